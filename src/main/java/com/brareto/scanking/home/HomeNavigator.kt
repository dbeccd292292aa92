/*
 * Routes taps on home feature icons and banners to a web page or an in-app screen. Both entry
 * points take the target from the bean (path or linkUrl) and return silently when the bean or
 * target is null. Web targets open at once. Native targets first need a login, then a membership
 * unless vip or bVip is false. Only then is an implicit SCAN intent carrying the URL started from
 * the top activity. The two providers come from ProviderLazy delegates.
 */
package com.brareto.scanking.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.brareto.architecture.manager.ActivityStack
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.scanking.common.AppPreferences
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.provider.account.AccountProvider
import com.brareto.scanking.common.provider.main.MainProvider
import com.brareto.scanking.home.bean.FeatureBean
import com.brareto.scanking.home.bean.HomeBannerBeanRESP

/**
 * 首页服务跳转工具类
 * 在此处判断 isAppNativePage / isWebPage
 */
object HomeNavigator {

    private val mainProvider: MainProvider by ProviderLazy(MainProvider::class.java)
    private val accountProvider: AccountProvider by ProviderLazy(AccountProvider::class.java)

    /**
     * 打开首页分类图标（[FeatureBean]）
     */
    fun openFeature(bean: FeatureBean?) {
        bean ?: return
        val url = bean.path ?: return
        val title = bean.title.orEmpty()
        // The order of the branches matters: a bean flagged as both web and native opens as a web
        // page, and a bean with neither flag does nothing.
        when {
            bean.isWebPage -> {
                mainProvider.toWebPage(url, title)
            }
            bean.isAppNativePage -> {
                if (!AppPreferences.isLoggedIn()) {
                    accountProvider.toLoginPage()
                    return
                }
                // 仅当 vip 与 bVip 都未标记为 false 时才需要会员
                if (!UserInfoPreferences.isVip() && (bean.vip != false && bean.bVip != false)) {
                    // For a non-VIP user, vip = null with bVip = true lands here, while vip = true
                    // with bVip = false skips ahead to the launch.
                    val bundle = Bundle().apply { putString("from", title) }
                    accountProvider.toVipPage(bundle)
                    return
                }
                // When no activity is on the stack, the tap is dropped without feedback.
                val activity = ActivityStack.getTopActivity() ?: return
                val uri = Uri.parse(url)
                // Failures from startActivity, such as no activity handling the SCAN action for
                // this URI, are swallowed, so the tap does nothing instead of crashing.
                kotlin.runCatching {
                    val scanIntent = Intent("com.brareto.scanking.SCAN")
                    scanIntent.addCategory(Intent.CATEGORY_DEFAULT)
                    scanIntent.data = uri
                    activity.startActivity(scanIntent)
                }
            }
        }
    }

    /**
     * 打开首页 Banner（[HomeBannerBeanRESP]）
     */
    fun openBanner(resp: HomeBannerBeanRESP?) {
        // Same flow as openFeature, except the target comes from linkUrl.
        resp ?: return
        val url = resp.linkUrl ?: return
        val title = resp.title.orEmpty()
        when {
            resp.isWebPage -> {
                mainProvider.toWebPage(url, title)
            }
            resp.isAppNativePage -> {
                if (!AppPreferences.isLoggedIn()) {
                    accountProvider.toLoginPage()
                    return
                }
                // 仅当 vip 与 bVip 都未标记为 false 时才需要会员
                if (!UserInfoPreferences.isVip() && (resp.vip != false && resp.bVip != false)) {
                    val bundle = Bundle().apply { putString("from", title) }
                    accountProvider.toVipPage(bundle)
                    return
                }
                val activity = ActivityStack.getTopActivity() ?: return
                val uri = Uri.parse(url)
                kotlin.runCatching {
                    val scanIntent = Intent("com.brareto.scanking.SCAN")
                    scanIntent.addCategory(Intent.CATEGORY_DEFAULT)
                    scanIntent.data = uri
                    activity.startActivity(scanIntent)
                }
            }
        }
    }
}
