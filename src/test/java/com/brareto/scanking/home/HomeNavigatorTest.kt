/*
 * Drives HomeNavigator from a live MainActivity and pops each intent it starts. A web-type feature
 * opens WebActivity with its path as the url extra. A paid app feature opens login while logged
 * out, and VipActivity once a login is saved. A free app feature and an app banner become the scan
 * action, with their path or link as data. The saved login carries across the later calls, so the
 * steps must run in this order.
 */
package com.brareto.scanking.home

import android.content.Intent
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.backend.BackendStub
import com.brareto.scanking.account.ui.LoginActivity
import com.brareto.scanking.account.ui.VipActivity
import com.brareto.scanking.common.AppPreferences
import com.brareto.scanking.common.provider.account.LoginInfoRESP
import com.brareto.scanking.common.provider.account.UserData
import com.brareto.scanking.home.bean.FeatureBean
import com.brareto.scanking.home.bean.HomeBannerBeanRESP
import com.brareto.scanking.main.ui.aty.MainActivity
import com.brareto.scanking.main.ui.aty.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeNavigatorTest {
    private val stub = BackendStub.start() // the main screen behind loads its home tab from it

    @After
    fun stop() = stub.stop()

    /**
     * Property initializers and init blocks run in declaration order, so the stub is already up
     * when the registry is cleared.
     */
    init {
        ProviderRegistry.providers.clear() // as in a new process: logged out, a new store over this test's files
    }

    @Test
    fun featuresOpenTheWebPageOrAskForLoginThenVipBeforeSendingTheScanIntent() {
        val main = shadowOf(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        // Drops whatever setup started, so next() returns only what the navigator opens below.
        main.clearNextStartedActivities()
        // Pops one started intent, so each check reads only what the call just before it opened.
        fun next(): Intent = main.nextStartedActivity

        HomeNavigator.openFeature(FeatureBean(title = "Guide", type = "h5", path = "http://legal.example/Guide.html"))
        next().let {
            assertEquals(WebActivity::class.java.name, it.component?.className)
            assertEquals("http://legal.example/Guide.html", it.getStringExtra("url"))
        }
        val free = FeatureBean(title = "单张扫描", type = "app", path = "mcapp://scanner/camera?type=3", vip = false, bVip = false)
        // copy keeps the app type and changes the title, the path and both vip flags, so this
        // feature differs from free only in being paid.
        val paid = free.copy(title = "转Word", path = "mcapp://scanner/camera?type=5", vip = true, bVip = true)
        HomeNavigator.openFeature(paid)
        // No login is stored in the fresh registry, so the paid feature is routed to login.
        assertEquals(LoginActivity::class.java.name, next().component?.className)

        // A saved login response counts as logged in, so the same paid feature now opens the VIP
        // page with its title as the from extra.
        AppPreferences.saveUserLoginInfo(LoginInfoRESP(user = UserData(id = "42", accessToken = "token")))
        HomeNavigator.openFeature(paid)
        next().let {
            assertEquals(VipActivity::class.java.name, it.component?.className)
            assertEquals("转Word", it.getStringExtra("from"))
        }
        // With both vip flags false, the feature is sent as the scan action with its path as the
        // data URI.
        HomeNavigator.openFeature(free)
        next().let {
            assertEquals("com.brareto.scanking.SCAN", it.action)
            assertEquals("mcapp://scanner/camera?type=3", it.dataString)
        }
        // A banner is routed like a feature, with linkUrl taking the place of path.
        HomeNavigator.openBanner(HomeBannerBeanRESP(type = "app", linkUrl = "mcapp://scanner/camera?type=8", vip = false, bVip = false))
        assertEquals("mcapp://scanner/camera?type=8", next().dataString)
    }
}
