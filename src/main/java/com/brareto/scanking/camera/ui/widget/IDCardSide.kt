/*
 * Tells apart the two faces of an identity card for capture.
 */
package com.brareto.scanking.camera.ui.widget

enum class IDCardSide {

    // 正面
    PORTRAIT,

    // 背面
    NATIONAL_EMBLEM;
}
