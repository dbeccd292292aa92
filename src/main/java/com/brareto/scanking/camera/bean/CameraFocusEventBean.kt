/*
 * Focus events: Start holds the touch coordinates, End whether focusing succeeded, and the
 * companion helpers construct each.
 */
package com.brareto.scanking.camera.bean

sealed class CameraFocusEventBean {
    class Start(val x: Float, val y: Float) : CameraFocusEventBean()
    class End(val success: Boolean) : CameraFocusEventBean()

    companion object {
        fun onStart(x: Float, y: Float) = Start(x, y)
        fun onEnd(success: Boolean) = End(success)
    }
}
