/*
 * Supplies app-level setup and metadata for AppProvider. getAppChannel tries the HumeSDK channel
 * first, then the UMENG_CHANNEL meta-data with a cache, and returns an empty string if the lookup
 * fails. onAppStart initializes NoHttp, loads the msaoaidsec library and sets up Bugly once per
 * instance. Every method reads AppContextHolder.application, so that must be set before any of
 * them is called.
 */
package com.brareto.scanking

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import com.brareto.architecture.base.AppContextHolder
import com.brareto.scanking.common.provider.AppProvider
import com.brareto.utils_standard.util.AppUtils
import com.tencent.bugly.crashreport.CrashReport
import com.yanzhenjie.nohttp.NoHttp

class AppProviderImpl: AppProvider {
    /**
     * Guards CrashReport initialization, so that repeat onAppStart calls on this instance skip it.
     */
    private var crashInitialized = false

    override fun getAppChannel(): String {
        val channel = com.bytedance.hume.readapk.HumeSDK.getChannel(AppContextHolder.application)
        if (!TextUtils.isEmpty(channel)) {
            return channel
        }

        // Fall back to the UMENG_CHANNEL meta-data, cached after the first lookup
        if (!TextUtils.isEmpty(channelCache)){
            return channelCache
        }
        try {
            val appInfo = AppContextHolder.application.packageManager.getApplicationInfo(
                AppContextHolder.application.packageName, PackageManager.GET_META_DATA
            )
            // When the metaData bundle or the key is missing, an empty string is stored, so the
            // cache stays empty and the package manager is queried again on the next call.
            channelCache = appInfo.metaData?.getString("UMENG_CHANNEL") ?: ""
            return channelCache
        } catch (e: Exception) {
            return ""
        }
    }

    private var channelCache: String = ""
    override fun getAppVersion(): String = "1.0.1"

    override fun onAppStart() {
        NoHttp.initialize(AppContextHolder.application)
        System.loadLibrary("msaoaidsec")

        if (!crashInitialized) {
            CrashReport.initCrashReport(AppContextHolder.application,"YOUR_BUGLY_APP_ID",  false)
            crashInitialized = true
        }
    }

    override fun init(context: Context) {
        // AppContextHolder is set by LibApplication before initUtils runs; the context parameter
        // itself is not used.
        AppUtils.initUtils()
    }
}
