package com.brareto.utils_standard.util

import com.brareto.architecture.base.AppContextHolder

object AppUtils {
    /** The app's label from its manifest. */
    @JvmStatic
    fun getAppName(): String = AppContextHolder.application.let { it.applicationInfo.loadLabel(it.packageManager).toString() }
}
