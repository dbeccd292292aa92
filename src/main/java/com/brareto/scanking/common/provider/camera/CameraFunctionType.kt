/*
 * Processing categories for camera features, with LOCAL_EDIT as the default.
 */
package com.brareto.scanking.common.provider.camera

enum class CameraFunctionType() {
    AR,
    AI,
    OCR,
    LOCAL_EDIT
}
