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
}

/** Draws the content under a transparent status bar, with dark icons when light is true. */
fun Activity.setTransparentStatusBar(light: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
    StatusBarUtils.setLightStatusBar(this, light)
}
