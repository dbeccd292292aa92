package com.brareto.utils_standard.util

import android.content.res.Resources

object ScreenHelper {
    /**
     * The height of the screen's status bar (the system's status_bar_height, 0 where there is none):
     * what setHeightToStatusBar gives the status-bar spacers (vStatusBar) under an immersive window.
     */
    @JvmStatic
    fun getStatusBarHeight(): Int = Resources.getSystem().run {
        getIdentifier("status_bar_height", "dimen", "android").let { if (it > 0) getDimensionPixelSize(it) else 0 }
    }
}
