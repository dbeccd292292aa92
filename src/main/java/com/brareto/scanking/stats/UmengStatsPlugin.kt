/*
 * Forwards statistics calls to the Umeng SDK through UMConfigure and MobclickAgent. preInit turns
 * on SDK logging and pre-initializes with the app channel. init then performs full initialization
 * and sets automatic page collection. Both read the channel from an AppProvider that is resolved
 * on first use. getOaid fetches the device OAID asynchronously and stores it in AppPreferences,
 * and the remaining methods pass events straight through to MobclickAgent.
 */
package com.brareto.scanking.stats

import android.app.Application
import android.content.Context
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.scanking.common.AppPreferences
import com.brareto.scanking.common.provider.AppProvider
import com.brareto.scanking.common.provider.stats.IStatsPlugin
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

object UmengStatsPlugin : IStatsPlugin {

    /**
     * AppProvider is resolved on first access, when preInit or init first reads the app channel.
     */
    private val appProviderLazy = ProviderLazy(AppProvider::class.java)

    private val appProvider: AppProvider
        get() = appProviderLazy.value

    /**
     * Uses the same app key and channel as preInit.
     */
    override fun init(application: Application) {
        // 友盟统计分析平台配置(必须调用)
        UMConfigure.init(
            application,
            "YOUR_UMENG_APP_KEY",
            appProvider.getAppChannel(),
            UMConfigure.DEVICE_TYPE_PHONE,
            "YOUR_UMENG_MESSAGE_SECRET"
        )

        UMConfigure.setProcessEvent(false)
        // AUTO mode lets the SDK record Activity page views by itself.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    override fun getOaid(application: Application) {
        // The OAID arrives later through this callback, not as a return value.
        UMConfigure.getOaid(application) { oaid ->
            saveOaid(oaid)
        }
    }

    override fun onKillProcess(context: Context) {
        MobclickAgent.onKillProcess(context)
    }

    override fun preInit(application: Application) {
        // 友盟统计分析日志开启
        UMConfigure.setLogEnabled(true)
        // 友盟统计分析平台配置(必须调用)
        UMConfigure.preInit(
            application,
            "YOUR_UMENG_APP_KEY",
            appProvider.getAppChannel()
        )
    }

    override fun uploadMapMessage(
        application: Application,
        str: String,
        map: HashMap<String, Any>
    ) {
        // The map entries are sent as attributes of the event named by str.
        MobclickAgent.onEventObject(application, str, map)
    }

    override fun uploadMessage(application: Application, str: String) {
        MobclickAgent.onEvent(application, str)
    }


    private fun saveOaid(value: String?) {
        // A null OAID is stored as an empty string, so readers of AppPreferences.oaid always get a
        // non-null value.
        AppPreferences.oaid = value?: ""
    }

}
