package com.brareto.utils_standard.util

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

object StatusBarUtils {
    /** light true gives dark status bar icons (for a light bar), false light ones. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = light
    }

    /** Lays the content out under a status bar of the given colour (0: transparent). */
    @JvmStatic
    fun setImmersive(activity: Activity, color: Int) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.window.statusBarColor = color
    }
}

/** Draws the content under a transparent status bar, with dark icons when light is true. */
fun Activity.setTransparentStatusBar(light: Boolean) {
    StatusBarUtils.setImmersive(this, Color.TRANSPARENT)
    StatusBarUtils.setLightStatusBar(this, light)
}
