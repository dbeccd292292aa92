/*
 * Starts the app the way Robolectric does, with App from the manifest and then SplashActivity. It
 * checks the consent dialog, the config fetch and the tab bar. A stats plugin registered in
 * @Before records which stats steps have run, so consent shows in the list: only preInit before
 * agreeing, then init and getOaid after. The fetch fills CompareBean, whose needWater is reset to
 * false before each test. The polling helpers pump the main looper with real sleeps for up to ten
 * seconds, because the fetch and the splash delay finish in their own time.
 */
package com.brareto.scanking.main

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.backend.BackendStub
import com.brareto.scanking.common.AppPreferences
import com.brareto.scanking.common.bean.CompareBean
import com.brareto.scanking.common.dialog.ProDialog
import com.brareto.scanking.common.provider.AppProvider
import com.brareto.scanking.common.provider.account.AccountProvider
import com.brareto.scanking.common.provider.stats.IStatsPlugin
import com.brareto.scanking.common.provider.stats.StatsProvider
import com.brareto.scanking.home.ui.frag.HomeFragment
import com.brareto.scanking.main.ui.aty.MainActivity
import com.brareto.scanking.main.ui.aty.SplashActivity
import com.brareto.scanking.main.ui.aty.WebActivity
import com.brareto.scanking.mine.ui.frag.MineFragment
import com.brareto.scanking.resetDebounce
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app's start: App from the manifest, then the launcher activity, with the backend stand-in up. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var backend: BackendStub
    /**
     * Names of the stats calls the plugin has heard, in order.
     */
    private val heard = ArrayList<String>()

    @Before
    fun start() {
        backend = BackendStub.start()
        // Reset to false so each test can tell whether a fetch set it.
        CompareBean.needWater = false
        resetDebounce()
        // hears the stats calls made so far (a late plugin is caught up) and from now on
        ProviderLazy(StatsProvider::class.java).value.registerPlugin(object : IStatsPlugin {
            override fun preInit(application: Application) { heard += "preInit" }
            override fun init(application: Application) { heard += "init" }
            override fun getOaid(application: Application) { heard += "getOaid" }
            override fun onKillProcess(context: Context) = Unit
            override fun uploadMapMessage(application: Application, str: String, map: HashMap<String, Any>) = Unit
            override fun uploadMessage(application: Application, str: String) = Unit
        })
    }

    @After
    fun end() {
        backend.stop()
        ProviderRegistry.providers.clear() // the process ends: the next start makes its providers anew
    }

    /** Runs the main looper until the app has started an activity, 10 s at most. */
    private fun nextStarted(): Intent? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Both are needed: looper time runs delayed main-thread posts, and the real sleep
            // gives other threads time to post back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /**
     * Polls the same way for the splash's consent dialog by its tag, and throws if it never shows.
     */
    private fun consentDialog(splash: SplashActivity): ProDialog {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            (splash.supportFragmentManager.findFragmentByTag("ProDialog") as ProDialog?)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no consent dialog")
    }

    /**
     * Checks the started component and returns the intent for more checks. A null intent fails the
     * assertEquals before the !!.
     */
    private fun assertOpens(activity: Class<out Activity>, intent: Intent?): Intent {
        assertEquals(activity.name, intent?.component?.className)
        return intent!!
    }

    @Test
    fun firstStartFetchesTheConfigAndAgreeingStoresConsentStartsTheAppAndOpensMain() {
        assertEquals(listOf("preInit"), heard) // App.onCreate without consent: the stats pre-init only
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = consentDialog(splash)
        // Checked as soon as the dialog shows, so the fetched config is already applied by then.
        assertTrue(CompareBean.needWater)
        assertEquals(listOf("扫描全能", "文档扫描"), CompareBean.shareTopic)
        assertEquals("继续开通", CompareBean.retainBean?.Confirm)

        val text = dialog.binding.tvDesc
        val account = ProviderLazy(AccountProvider::class.java).value
        // The consent text carries clickable spans. The first two are paired in order with the
        // user agreement and privacy URLs, and each opens WebActivity with its URL.
        val links = (text.text as Spanned).getSpans(0, text.length(), ClickableSpan::class.java)
        for ((link, url) in links.zip(listOf(account.getUserUrl(), account.getPpUrl()))) {
            link.onClick(text)
            assertEquals(url, assertOpens(WebActivity::class.java, nextStarted()).getStringExtra("url"))
        }

        // Agreeing stores protocol, runs the rest of the stats setup and opens main flagged to
        // offer pre-subscription.
        dialog.binding.tvAgree.performClick()
        assertTrue(assertOpens(MainActivity::class.java, nextStarted()).getBooleanExtra("needOpenPreSub", false))
        assertTrue(AppPreferences.protocol)
        assertEquals(listOf("preInit", "init", "getOaid"), heard)
        val app = ProviderLazy(AppProvider::class.java).value // onAppStart: crash reports set up
        // crashInitialized is private, so it is read by reflection.
        assertTrue(app.javaClass.getDeclaredField("crashInitialized").apply { isAccessible = true }.getBoolean(app))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun disagreeingOpensMainAndStoresNoConsent() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Disagreeing still opens main, but stores no consent and leaves stats at preInit.
        consentDialog(splash).binding.tvDisagree.performClick()
        assertOpens(MainActivity::class.java, nextStarted())
        assertFalse(AppPreferences.protocol)
        assertEquals(listOf("preInit"), heard)
    }

    @Test
    fun withConsentStoredTheSplashOpensMainAfterTheFetchAndItsDelay() {
        AppPreferences.protocol = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Nothing starts at once. Main opens only after the fetch and the splash's delay, and no
        // consent dialog is shown.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertOpens(MainActivity::class.java, nextStarted())
        assertTrue(CompareBean.needWater)
        assertNull(splash.supportFragmentManager.findFragmentByTag("ProDialog"))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun whenTheConfigFetchFailsTheSplashStillGoesOn() {
        // With the stub down the fetch fails, needWater stays false from @Before, and the splash
        // still opens main.
        backend.stop()
        AppPreferences.protocol = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertOpens(MainActivity::class.java, nextStarted())
        assertFalse(CompareBean.needWater)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun mainTabBarSwitchesBetweenHomeAndMine() {
        AppPreferences.protocol = true
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Main is built from the intent the splash started.
        val main = Robolectric.buildActivity(MainActivity::class.java, assertOpens(MainActivity::class.java, nextStarted())).setup().get()
        fun shown() = main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass }
        assertEquals(listOf(HomeFragment::class.java), shown())
        main.binding.tvTabMine.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // taps a second apart: clicks are debounced
        assertEquals(listOf(MineFragment::class.java), shown())
        main.binding.tvTabHome.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(HomeFragment::class.java), shown())
        main.binding.tvTabHome.performClick() // the tab already shown stays
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(HomeFragment::class.java), shown())
    }
}
