package com.brareto.utils_standard.util

import com.brareto.architecture.base.AppContextHolder

object AppUtils {
    /** The helpers read the app from AppContextHolder, which LibApplication sets: nothing more to set up. */
    @JvmStatic
    fun initUtils() = Unit

    /** The app's label from its manifest. */
    @JvmStatic
    fun getAppName(): String = AppContextHolder.application.let { it.applicationInfo.loadLabel(it.packageManager).toString() }
}
