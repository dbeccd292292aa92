/*
 * Reports the display width and height in pixels, read from the application resources' display
 * metrics.
 */
package com.brareto.utils_standard.util

import com.brareto.architecture.base.AppContextHolder

object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(): Int = AppContextHolder.application.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = AppContextHolder.application.resources.displayMetrics.heightPixels
}
