package com.brareto.utils_standard.util

import com.brareto.architecture.base.AppContextHolder

object DensityUtils {
    /** dp in pixels of this screen, rounded. */
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * AppContextHolder.application.resources.displayMetrics.density + 0.5f).toInt()
}
