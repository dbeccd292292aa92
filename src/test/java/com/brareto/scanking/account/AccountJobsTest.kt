package com.brareto.scanking.account

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.ShortcutManager
import android.content.pm.Signature
import android.os.Bundle
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.pm.ShortcutManagerCompat
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.backend.BackendStub
import com.brareto.scanking.account.ui.DelAccountActivity
import com.brareto.scanking.account.ui.EmailLoginActivity
import com.brareto.scanking.account.ui.LoginActivity
import com.brareto.scanking.account.ui.ShortCutRouteActivity
import com.brareto.scanking.account.ui.SubManagerActivity
import com.brareto.scanking.account.ui.VipActivity
import com.brareto.scanking.buy
import com.brareto.scanking.common.AppPreferences
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.dialog.ProDialog
import com.brareto.scanking.common.provider.account.AccountProvider
import com.brareto.scanking.idle
import com.brareto.scanking.logIn
import com.brareto.scanking.main.ui.aty.MainActivity
import com.brareto.scanking.main.ui.aty.WebActivity
import com.brareto.scanking.resetDebounce
import com.brareto.scanking.started
import com.brareto.scanking.str
import com.brareto.scanking.tap
import com.brareto.scanking.toast
import com.brareto.scanking.waitFor
import com.brareto.scanner.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowShortcutManager
import org.robolectric.shadows.ShadowToast

/** The sign-in and account jobs, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private lateinit var stub: BackendStub
    private val app get() = RuntimeEnvironment.getApplication()
    private val account by lazy { ProviderLazy(AccountProvider::class.java).value }

    @Before
    fun start() {
        stub = BackendStub.start()
        AppPreferences.protocol = true
        account.logout {} // no account left from an earlier test
        // The last click is cleared so this test's first tap is not dropped as a repeat.
        resetDebounce()
    }

    @After
    fun stop() {
        stub.stop()
        resetDebounce()
    }

    /** Runs the main looper for a while, for answers that change nothing visible. */
    private fun settle() = repeat(50) {
        // Fifty rounds with 20 ms sleeps give other threads about a second to post answers, for
        // checks that nothing changed, where there is no condition to wait on.
        idle()
        Thread.sleep(20)
    }

    private fun loginPage(): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    @Test
    fun loginPageAsksConsentThenAgreementAndOpensLinks() {
        val top = Robolectric.buildActivity(DelAccountActivity::class.java).setup().get()
        account.toLoginPage()
        // toLoginPage must start exactly one activity, the login page; single() fails on none or
        // several.
        assertEquals(LoginActivity::class.java.name, started().single().component!!.className)

        val page = loginPage()
        // With consent off, the WeChat button opens the consent dialog instead of signing in. The
        // dialog is tagged with its class's simple name.
        AppPreferences.protocol = false
        tap(page.binding.rlLoginWechat)
        assertNotNull(page.supportFragmentManager.findFragmentByTag(ProDialog::class.java.simpleName))
        AppPreferences.protocol = true
        // With consent on but the agreement box not ticked, the QQ button only toasts the
        // please-read text.
        tap(page.binding.rlLoginQq)
        assertEquals(str(R.string.account_please_read), toast())

        val text = page.binding.tvAttention.text as Spanned
        // Every link span is clicked. Exactly two WebActivity starts are expected, with the urls
        // of getUserUrl and then getPpUrl.
        text.getSpans(0, text.length, ClickableSpan::class.java).forEach { it.onClick(page.binding.tvAttention) }
        val links = started()
        assertEquals(listOf(WebActivity::class.java.name, WebActivity::class.java.name), links.map { it.component!!.className })
        assertEquals(listOf(account.getUserUrl(), account.getPpUrl()), links.map { it.getStringExtra("url") })

        // The close button finishes the login page; the first activity is finished by hand.
        tap(page.binding.ivClose)
        assertTrue(page.isFinishing)
        top.finish()
    }

    @Test
    fun emailLoginChecksInputCreatesTheAccountAndRefusesAWrongPassword() {
        val form = Robolectric.buildActivity(EmailLoginActivity::class.java).setup().get()
        val b = form.binding
        b.cbAlreadyReading.isChecked = true
        // Each row sets one bad input and expects its own toast: an empty email, a malformed
        // address, an empty password, then a five-character password.
        for ((email, password, message) in listOf(
            Triple("", "secret1", R.string.account_email_not_null),
            Triple("nobody", "secret1", R.string.account_email_error),
            Triple("ann@example.com", "", R.string.account_password_not_null),
            Triple("ann@example.com", "12345", R.string.account_password_6))) {
            b.etEmail.setText(email); b.etPassword.setText(password)
            tap(b.tvLogin)
            assertEquals(str(message), toast())
        }
        // Valid input finishes the form; its result intent is delivered to the login page below.
        b.etPassword.setText("secret1")
        tap(b.tvLogin)
        assertTrue(form.isFinishing)

        // The login page hands the form's answer to ThirdLogin, which logs in at the backend
        AppPreferences.setPreSub(true)
        val page = loginPage()
        tap(page.binding.tvEmail)
        // The email button starts the form for a result, and the request is kept so a result can
        // be delivered back to it.
        val request = shadowOf(page).nextStartedActivityForResult
        assertEquals(EmailLoginActivity::class.java.name, request.intent.component!!.className)
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(form).resultIntent)
        waitFor { page.isFinishing }
        assertTrue(AppPreferences.isLoggedIn())
        assertEquals("ann", UserInfoPreferences.getUserInfo()!!.user!!.name)
        assertFalse(UserInfoPreferences.isVip())

        // After a logout the same address with another password is refused
        account.logout()
        val again = loginPage()
        // The same request gets a hand-made result with a wrong password. The refusal changes
        // nothing visible, so settle runs the looper in place of a wait.
        shadowOf(again).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra("email", "ann@example.com").putExtra("password", "wrong12"))
        settle()
        assertFalse(AppPreferences.isLoggedIn())
        assertFalse(again.isFinishing)
    }

    /** WeChat's answer to the sign-in request, as WeChat hands it to the app's entry activity. */
    private fun weChatAnswers(errCode: Int, code: String?) {
        val intent = Intent(app, WXEntryActivity::class.java)
        val extras = Bundle()
        SendAuth.Resp().apply { this.errCode = errCode; this.code = code }.toBundle(extras)
        val content = "weixin://sendresp"
        // Extras that imitate WeChat's message envelope, with the same content, SDK version and
        // package given to the checksum call.
        intent.putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", 0x26000000)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x26000000, "com.tencent.mm"))
        // Setting up the entry activity with this intent delivers the answer, as WeChat's start of
        // it would.
        Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup()
    }

    @Test
    fun weChatLoginNeedsWeChatExchangesTheCodeAndFailsOnCancel() {
        val page = loginPage()
        page.binding.cbAlreadyReading.isChecked = true
        tap(page.binding.rlLoginWechat)
        // No WeChat package is installed yet, so the tap only toasts that it is missing.
        assertEquals(str(R.string.account_wechat_uninstall), toast())

        // WeChat installed, signed with the certificate the SDK checks for
        val sdkClass = javaClass.classLoader!!.getResourceAsStream("com/tencent/mm/opensdk/openapi/WXApiImplComm.class")!!
        // The first run of 3082 followed by at least 600 hex digits in the SDK's class file
        // becomes the installed package's signature.
        val certificate = Regex("3082[0-9a-f]{600,}").find(String(sdkClass.readBytes(), Charsets.ISO_8859_1))!!.value
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"; signatures = arrayOf(Signature(certificate))
        })
        tap(page.binding.rlLoginWechat)
        // Now the tap starts an activity in WeChat's package, the sign-in request.
        assertEquals("com.tencent.mm", started().single().component!!.packageName)
        // A cancel with no code ends in the load-failed toast.
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null)
        assertEquals(str(R.string.account_load_failed), toast())

        AppPreferences.setPreSub(true)
        tap(page.binding.rlLoginWechat)
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "code-1")
        waitFor { page.isFinishing }
        assertTrue(UserInfoPreferences.getUserInfo()!!.user!!.name!!.startsWith("微信用户"))
    }

    @Test
    fun qqLoginEndsInTheBackendLoginAndFailsOnCancelAndError() {
        val page = loginPage()
        page.binding.cbAlreadyReading.isChecked = true
        // A null answer and an error both end in the load-failed toast. Resetting the toasts keeps
        // the second round from passing on the first one's toast.
        for (answer in listOf(null, UiError(-1, "denied", ""))) {
            Tencent.answerNextLogin(answer)
            tap(page.binding.rlLoginQq)
            assertEquals(str(R.string.account_load_failed), toast())
            ShadowToast.reset()
        }
        AppPreferences.setPreSub(true)
        Tencent.answerNextLogin("{\"openid\":\"QQ0001\",\"access_token\":\"t1\"}")
        tap(page.binding.rlLoginQq)
        waitFor { page.isFinishing }
        assertEquals("QQ用户0001", UserInfoPreferences.getUserInfo()!!.user!!.name)
    }

    /**
     * True once the dynamic shortcut with this id is published; a refresh as a non-VIP user adds
     * it.
     */
    private fun hasVipShortcut() = ShortcutManagerCompat.getDynamicShortcuts(app).any { it.id == "vip_shortcut_scan" }

    @Test
    fun userInfoRefreshFollowsTheVipStateWithTheShortcut() {
        logIn("bob@example.com")
        runBlocking { account.refreshUserInfoByServer() }
        waitFor { hasVipShortcut() }
        assertFalse(UserInfoPreferences.isVip())
        // The launcher pins it; Robolectric's shortcut manager records disabling for pinned ones only
        val shortcuts = app.getSystemService(ShortcutManager::class.java)!!
        shortcuts.requestPinShortcut(shortcuts.dynamicShortcuts.single(), null)

        // Buying the yearly product makes the next refresh report VIP and disable the pinned
        // shortcut. Robolectric records that in a private static map, read here by reflection.
        buy(stub, "vip_year")
        runBlocking { account.refreshUserInfoByServer() }
        waitFor { UserInfoPreferences.isVip() }
        val disabled = ShadowShortcutManager::class.java.getDeclaredField("disabledPinnedShortcuts")
            .apply { isAccessible = true }.get(null) as Map<*, *>
        assertTrue("vip_shortcut_scan" in disabled)
    }

    @Test
    fun logoutClearsTheLocalAccount() {
        logIn("cid@example.com")
        var called = false
        // logout runs its callback before returning, so called is already set when checked.
        account.logout { called = true }
        assertTrue(called)
        assertFalse(AppPreferences.isLoggedIn())
        assertNull(UserInfoPreferences.getUserInfo())
    }

    @Test
    fun deleteAccountClosesItAtTheBackendAndOpensTheLoginPage() {
        logIn("dan@example.com")
        val cancelled = Robolectric.buildActivity(DelAccountActivity::class.java).setup().get()
        tap(cancelled.binding.tvCancel)
        assertTrue(cancelled.isFinishing)

        account.toDelAccountPage()
        // The page is built from the intent toDelAccountPage started, so it gets the same extras.
        val page = Robolectric.buildActivity(DelAccountActivity::class.java, started().single()).setup().get()
        tap(page.binding.tvDestroy)
        waitFor { page.isFinishing }
        assertEquals("成功注销账号", toast())
        assertFalse(AppPreferences.isLoggedIn())
        assertEquals(LoginActivity::class.java.name, started().single().component!!.className)
        // The account is gone: the same address now registers anew, with any password
        logIn("dan@example.com", "another1")
        assertTrue(AppPreferences.isLoggedIn())
    }

    @Test
    fun subscriptionManagementShowsAndCancelsTheRenewalAgreement() {
        logIn("eve@example.com")
        val none = Robolectric.buildActivity(SubManagerActivity::class.java).setup().get()
        settle()
        // With no subscription yet, the button only finishes the page.
        tap(none.binding.tvButton)
        assertTrue(none.isFinishing)

        // After an auto-renewing monthly purchase, the page shows its content area instead of the
        // no-subscription view, and the button cancels the renewal.
        buy(stub, "vip_month_auto")
        val page = Robolectric.buildActivity(SubManagerActivity::class.java).setup().get()
        waitFor { page.binding.llContent.visibility == View.VISIBLE }
        assertEquals(View.GONE, page.binding.llNoSub.visibility)
        tap(page.binding.tvButton)
        waitFor { page.isFinishing }
        assertEquals(str(R.string.account_sub_cancel_success), toast())
        // A page opened after the cancel shows the no-subscription view again once settle has run
        // its request.
        val after = Robolectric.buildActivity(SubManagerActivity::class.java).setup().get()
        settle()
        assertEquals(View.VISIBLE, after.binding.llNoSub.visibility)
    }

    @Test
    fun shortcutRouteOpensTheVipPageFromTheUninstallShortcutOrToastsAnUnknownTarget() {
        val route = Robolectric.buildActivity(ShortCutRouteActivity::class.java,
            Intent(app, ShortCutRouteActivity::class.java).putExtra("target", "vip")).setup().get()
        // The vip target starts MainActivity and then VipActivity, in that order. The extras mark
        // the uninstall shortcut as the source, and the route page finishes.
        val (main, vip) = started()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(VipActivity::class.java.name, vip.component!!.className)
        assertEquals("卸载", vip.getStringExtra("from"))
        assertTrue(vip.getBooleanExtra("fromUninstall", false))
        assertTrue(route.isFinishing)

        val other = Robolectric.buildActivity(ShortCutRouteActivity::class.java,
            Intent(app, ShortCutRouteActivity::class.java).putExtra("target", "home")).setup().get()
        // Any other target, here home, toasts the unknown-target text and finishes.
        assertEquals("目标不存在", toast())
        assertTrue(other.isFinishing)
    }
}
