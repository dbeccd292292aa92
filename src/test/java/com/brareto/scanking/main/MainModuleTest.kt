/*
 * Tests the main module's screens with Robolectric against the backend stub: the first-open guide,
 * WebActivity with its file chooser and link handling, the permission flow with its rationale
 * dialog, the camera tab and the user refresh on opening. Before each test the stub starts,
 * consent is stored, the first-open flag is cleared, the user is logged out and the debounce is
 * reset, so every test begins from the same state. Started activities are popped from the
 * application's shadow. answer() plays both the rationale dialog and the system request, so the
 * permission provider's callback runs.
 */
package com.brareto.scanking.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.webkit.ValueCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.backend.BackendStub
import com.brareto.scanking.account.ui.LoginActivity
import com.brareto.scanking.account.ui.VipActivity
import com.brareto.scanking.common.AppPreferences
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.dialog.DoubleDialog
import com.brareto.scanking.common.provider.account.AccountProvider
import com.brareto.scanking.common.provider.main.MainProvider
import com.brareto.scanking.common.provider.permission.PermissionData
import com.brareto.scanking.common.provider.permission.PermissionProvider
import com.brareto.scanking.common.provider.permission.PermissionResult
import com.brareto.scanking.idle
import com.brareto.scanking.main.ui.aty.GuideActivity
import com.brareto.scanking.main.ui.aty.MainActivity
import com.brareto.scanking.main.ui.aty.WebActivity
import com.brareto.scanking.resetDebounce
import com.brareto.scanking.tap
import com.brareto.scanking.waitFor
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
import org.robolectric.shadows.ShadowToast

/** The main module's jobs: guide pages, in-app web page, runtime permissions and the main screen's actions. */
@RunWith(RobolectricTestRunner::class)
class MainModuleTest {
    private lateinit var stub: BackendStub
    /**
     * A getter, so each use returns the running test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * lazy, so the provider is looked up on first use, inside start().
     */
    private val account by lazy { ProviderLazy(AccountProvider::class.java).value }

    @Before
    fun start() {
        stub = BackendStub.start()
        // Consent is stored and firstOpen is cleared, so MainActivity opens no guide unless a test
        // sets firstOpen back.
        AppPreferences.protocol = true
        AppPreferences.firstOpen = false
        // Logging out here makes each test start logged out, and the callback is ignored.
        account.logout {}
        resetDebounce()
    }

    @After
    fun stop() {
        stub.stop()
        // Reset again, so a debounce window left by this test does not reach the next one.
        resetDebounce()
    }

    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    private fun logIn(email: String) {
        com.brareto.scanking.logIn(email)
        // Drains everything the login opened, so later reads see only what the test itself causes.
        while (nextStarted() != null) Unit // what the login itself opened
    }

    /** Answers the rationale dialog with OK, then the system request as the test says. */
    private fun answer(activity: Activity, grant: Boolean, rationale: Boolean) {
        // The dialog is found by its tag, and the cast fails if the flow never showed it.
        val dialog = (activity as AppCompatActivity).supportFragmentManager.findFragmentByTag("DoubleDialog") as DoubleDialog
        tap(dialog.binding.tvOk)
        // Tapping OK sends the permission request, which is recorded as an activity started for a
        // result.
        val request = shadowOf(activity).nextStartedActivityForResult // the system's request screen
        // The same request also shows up as a plain start, so draining it keeps later
        // nextStarted() reads clean.
        while (nextStarted() != null) Unit
        val names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        // A denial with rationale false is the case the permission test treats as denied for good.
        names.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, rationale) }
        // Granting in the shadow as well means a later check finds the permission already held.
        if (grant) shadowOf(app).grantPermissions(*names)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Delivers the result as the system would: every requested name with the same grant code.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { result }))
        idle()
    }

    @Test
    fun guideOpensOnFirstOpenOnlyAndStepsThroughItsThreePagesToLogin() {
        // firstOpen true makes the first MainActivity open the guide and clear the flag, so the
        // second MainActivity opens nothing.
        AppPreferences.firstOpen = true
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val guideIntent = nextStarted()!!
        assertEquals(GuideActivity::class.java.name, guideIntent.component!!.className)
        assertFalse(AppPreferences.firstOpen)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertNull(nextStarted())

        val guide = Robolectric.buildActivity(GuideActivity::class.java, guideIntent).setup().get()
        val banner = guide.binding.xbannerGuide
        // The banner's first child is its ViewPager, which holds three pages.
        assertEquals(3, (banner.getChildAt(0) as ViewPager).adapter!!.count)
        tap(guide.binding.tvNext)
        tap(guide.binding.tvNext)
        // Two taps of next move from page 0 to page 2. Back on page 2 returns to page 1 and keeps
        // the guide open.
        assertEquals(2, banner.bannerCurrentItem)
        guide.onBackPressed()
        assertEquals(1, banner.bannerCurrentItem)
        assertFalse(guide.isFinishing)
        tap(guide.binding.tvNext)
        // On page 1, next only turns the page. On the last page it opens login and finishes the
        // guide.
        assertNull(nextStarted())
        tap(guide.binding.tvNext)
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun webPageLoadsItsUrlAsksStorageBeforeTheChooserAndHandsApkAndChatFilesOn() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // toWebPage starts WebActivity with the url and the title as extras.
        ProviderLazy(MainProvider::class.java).value.toWebPage("${stub.url()}/help.html", "Help")
        val intent = nextStarted()!!
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        assertEquals("Help", intent.getStringExtra("title"))
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val view = shadowOf(web.binding.webView)
        assertEquals("${stub.url()}/help.html", view.lastLoadedUrl)

        var denied = false // the storage permission refused, the page's chooser is answered with nothing
        // The chooser first asks for storage through the rationale dialog, and the callback gets
        // null when storage is refused.
        view.webChromeClient!!.onShowFileChooser(web.binding.webView, ValueCallback { denied = it == null }, null)
        idle()
        answer(web, grant = false, rationale = true)
        assertTrue(denied)

        var chosen: Array<Uri>? = null
        view.webChromeClient!!.onShowFileChooser(web.binding.webView, ValueCallback { chosen = it }, null)
        idle()
        // Nothing starts before the permission is answered.
        assertNull(nextStarted())
        answer(web, grant = true, rationale = false)
        // The chooser is started for a result, and its plain copy is popped on the next line to
        // keep the queue empty.
        val chooser = shadowOf(web).nextStartedActivityForResult
        nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        // Cancelling the chooser hands the page's callback null.
        shadowOf(web).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null)
        assertTrue(chosen == null)

        // A link ending in .apk and a file link with an attname query are both handed to
        // ACTION_VIEW. Returning true keeps the WebView from loading them.
        for (link in listOf("${stub.url()}/app.apk", "https://fs-im-kefu.7moor-fs1.com/a/b.pdf?attname=b.pdf")) {
            assertTrue(view.webViewClient.shouldOverrideUrlLoading(web.binding.webView, link))
            val viewIntent = nextStarted()!!
            assertEquals(Intent.ACTION_VIEW, viewIntent.action)
            assertEquals(link, viewIntent.dataString)
        }
        // Any other link loads in the WebView and starts nothing.
        view.webViewClient.shouldOverrideUrlLoading(web.binding.webView, "${stub.url()}/next.html")
        assertEquals("${stub.url()}/next.html", view.lastLoadedUrl)
        assertNull(nextStarted())
    }

    @Test
    fun permissionShowsItsRationaleFirstThenGivesSuccessOrToastAndFailureOrTheSettingsPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get() // the top activity of the app
        val permissions = ProviderLazy(PermissionProvider::class.java).value
        val results = mutableListOf<PermissionResult>()
        // Each request reports into results. The title feeds the dialog, and deniedContent feeds
        // the denial toast.
        fun ask(vararg names: String) = permissions.requestPermission(
            PermissionData(title = "Camera", content = "To scan", deniedContent = "No access", permissions = arrayListOf(*names))) {
            results += it
        }

        ask(Manifest.permission.CAMERA)
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("DoubleDialog") as DoubleDialog
        assertEquals("Camera", dialog.binding.tvTitle.text.toString())
        answer(activity, grant = true, rationale = false)
        assertEquals(listOf(PermissionResult.SUCCESS), results)
        ask(Manifest.permission.CAMERA) // granted and remembered: no dialog, no request
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("DoubleDialog"))
        assertEquals(listOf(PermissionResult.SUCCESS, PermissionResult.SUCCESS), results)

        results.clear()
        // Denied while a rationale may still be shown: FAIL, deniedContent as a toast, and no
        // settings page.
        ask(Manifest.permission.RECORD_AUDIO)
        idle()
        answer(activity, grant = false, rationale = true)
        assertEquals(listOf(PermissionResult.FAIL), results)
        assertEquals("No access", ShadowToast.getTextOfLatestToast())
        assertNull(nextStarted())

        ask(Manifest.permission.RECORD_AUDIO) // denied for good
        idle()
        // Denied with no rationale: FAIL, and the app's details settings page opens with a
        // package: URI.
        answer(activity, grant = false, rationale = false)
        assertEquals(listOf(PermissionResult.FAIL, PermissionResult.FAIL), results)
        val settings = nextStarted()!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
    }

    @Test
    fun cameraTabScansWhenLoggedInAndLogsInOtherwise() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Logged out, the camera tab opens login.
        tap(main.binding.vTabCamera)
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)

        logIn("dan@example.com")
        tap(main.binding.vTabCamera)
        val scan = nextStarted()!!
        assertEquals("com.brareto.scanking.SCAN", scan.action)
        // Only the scheme, host and path are checked, and the query after ? is left open.
        assertEquals("mcapp://scanner/camera", scan.dataString!!.substringBefore('?'))
    }

    @Test
    fun openingRefreshesTheUserFromTheBackendAndOffersPreSubscriptionFromTheSplash() {
        logIn("eve@example.com")
        // The stored user is cleared so the test can see whether opening main fills it again from
        // the stub.
        UserInfoPreferences.setUserInfo(null)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { UserInfoPreferences.getUserInfo() != null }
        assertNull(nextStarted()) // not from the splash

        // needOpenPreSub marks an opening from the splash. Only then does the VIP page open, with
        // the pre-subscription label as from.
        val fromSplash = Intent(app, MainActivity::class.java).putExtra("needOpenPreSub", true)
        Robolectric.buildActivity(MainActivity::class.java, fromSplash).setup()
        // The VIP page opens later, so the check peeks without popping until something starts.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val vip = nextStarted()!!
        assertEquals(VipActivity::class.java.name, vip.component!!.className)
        assertEquals("前置", vip.getStringExtra("from"))
    }
}
