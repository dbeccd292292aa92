package com.brareto.utils_standard.util

import com.brareto.architecture.base.AppContextHolder

object AppUtils {
    /** The helpers read the app from AppContextHolder, which LibApplication sets: nothing more to set up. */
    @JvmStatic
    fun initUtils() = Unit

    /** The app's label from its manifest. */
    @JvmStatic
    fun getAppName(): String = AppContextHolder.application.let { it.applicationInfo.loadLabel(it.packageManager).toString() }

    /** True when a package of this name is installed. */
    @JvmStatic
    fun isAppInstalled(packageName: String): Boolean = try {
        AppContextHolder.application.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
        false
    }
}
