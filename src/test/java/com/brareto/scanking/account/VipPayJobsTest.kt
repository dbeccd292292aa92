/*
 * Robolectric tests that drive the VIP purchase screens and the pay provider against a BackendStub
 * that is started before each test and stopped after it. Before each test the provider registry is
 * cleared and the debounce is reset, so providers are built again for the current application and
 * taps from one test can't block the next. The helpers load the remote config through
 * SplashViewModel. They open VipActivity from the intent AccountProvider starts, wait for its four
 * products, and select a row only after scrolling it into view. Each test then taps through the UI
 * and asserts on shown text, toasts, started intents and the stored user info.
 */
package com.brareto.scanking.account

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.alipay.sdk.app.PayTask
import com.brareto.architecture.manager.ActivityStack
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.backend.BackendStub
import com.brareto.scanking.account.bean.ReqThirdLoginBody
import com.brareto.scanking.account.databinding.AccountDialogDetainBinding
import com.brareto.scanking.account.ui.DelAccountActivity
import com.brareto.scanking.account.ui.LoginActivity
import com.brareto.scanking.account.ui.SubManagerActivity
import com.brareto.scanking.account.ui.VipActivity
import com.brareto.scanking.account.ui.VipDiscountDialog
import com.brareto.scanking.account.ui.VipExitDialog
import com.brareto.scanking.account.vm.DetainViewModel
import com.brareto.scanking.account.vm.LoginViewModel
import com.brareto.scanking.common.AppPreferences
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.bean.CompareBean
import com.brareto.scanking.common.provider.account.AccountProvider
import com.brareto.scanking.common.provider.pay.NewProductListBean
import com.brareto.scanking.common.provider.pay.PayProvider
import com.brareto.scanking.common.provider.pay.PayResult
import com.brareto.scanking.idle
import com.brareto.scanking.logIn
import com.brareto.scanking.main.ui.aty.MainActivity
import com.brareto.scanking.main.vm.SplashViewModel
import com.brareto.scanking.pay.ui.RenewDialog
import com.brareto.scanking.pay.ui.RuleDialog
import com.brareto.scanking.resetDebounce
import com.brareto.scanking.started
import com.brareto.scanking.str
import com.brareto.scanking.tap
import com.brareto.scanking.texts
import com.brareto.scanking.toast
import com.brareto.scanking.waitFor
import com.brareto.scanner.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.runBlocking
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** The VIP page, its purchase path and dialogs, and the pay provider, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class VipPayJobsTest {
    /**
     * Assigned in start and stopped in stop, so each test talks to its own backend.
     */
    private lateinit var stub: BackendStub
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so this lazy lookup first runs inside the test
     * body, after start has cleared the registry, and never returns a provider made for an earlier
     * application.
     */
    private val account by lazy { ProviderLazy(AccountProvider::class.java).value }

    @Before
    fun start() {
        ProviderRegistry.providers.clear() // as in a new process: no store made for an earlier test's application
        stub = BackendStub.start()
        // Called here and again in stop, so each test begins and ends with the same debounce
        // state.
        resetDebounce()
    }

    @After
    fun stop() {
        stub.stop()
        resetDebounce()
    }

    /**
     * getOtherConfig reports back through a callback, so waitFor spins the looper until it has
     * run; the subscription link and the retain texts asserted later depend on this config.
     */
    private fun loadConfig() {
        var done = false
        SplashViewModel().getOtherConfig { done = true }
        waitFor { done }
    }

    /** The VIP page as AccountProvider opens it, with its products loaded. */
    private fun vipPage(from: String, fromUninstall: Boolean = false): VipActivity {
        // A running activity is set up first so that toVipPage has something to start from; the
        // intent it starts is then read back through started().
        Robolectric.buildActivity(DelAccountActivity::class.java).setup()
        account.toVipPage(Bundle().apply { putString("from", from); putBoolean("fromUninstall", fromUninstall) })
        // Building the page from that intent hands it the from and fromUninstall extras exactly as
        // the provider packed them.
        val page = Robolectric.buildActivity(VipActivity::class.java, started().last()).setup().get()
        // The tests rely on the stub's four products in order: position 0 is the monthly
        // auto-renew product, 1 is the quarterly renew product and 2 is the yearly one.
        waitFor { page.binding.vm!!.allProducts.size == 4 }
        return page
    }

    private fun pick(page: VipActivity, position: Int) {
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
        // the scroll and idle must come before it or the !! throws.
        page.binding.rvVip.scrollToPosition(position)
        idle()
        tap(page.binding.rvVip.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /**
     * The banner's first child is its ViewPager, and the adapter's count is the number of pages
     * loaded so far.
     */
    private fun pages(banner: View) = ((banner as ViewGroup).getChildAt(0) as ViewPager)

    /**
     * The default selection is the auto-renew product, the only one shown here with the agreement
     * row llSub visible; selecting the yearly product makes that row INVISIBLE and changes the
     * red-envelope title and description.
     */
    @Test
    fun vipPageListsProductsFollowsSelectionAndPayTypeAndShowsBannersTestimonialsCountdownAndLinks() {
        loadConfig()
        val page = vipPage("mine")
        val b = page.binding
        val vm = b.vm!!
        assertEquals(4, b.rvVip.adapter!!.itemCount)
        assertEquals("vip_month_auto", vm.currentProductLiveData.value!!.productId)
        assertEquals("连续包月红包", b.tvDiscountTitle.text.toString())
        assertEquals("12.0", b.tvDiscountPrice.text.toString())
        assertEquals(View.VISIBLE, b.llSub.visibility)

        pick(page, 2)
        assertEquals("年度会员红包", b.tvDiscountTitle.text.toString())
        assertEquals("满198.0减100.0红包", b.tvDiscountDesc.text.toString())
        assertEquals(View.INVISIBLE, b.llSub.visibility)

        // WeChat lists no auto-renew product and moves such a selection to the first other one
        pick(page, 0)
        tap(b.llPayTypeWx)
        // After the switch to WeChat only two of the four products stay visible, and the selection
        // moves from the auto-renew row to vip_year.
        assertEquals(listOf("vip_year", "vip_forever"), vm.visibleProducts.map { it.productId })
        assertEquals("vip_year", vm.currentProductLiveData.value!!.productId)
        tap(b.llPayTypeAli)
        // Switching back to Alipay restores all four rows.
        assertEquals(4, b.rvVip.adapter!!.itemCount)

        // The order banner and the testimonials come from the stand-in
        waitFor { pages(b.xBannerVip).adapter!!.count == 1 && pages(b.xBannerUserDesc).adapter!!.count == 3 }
        val first = pages(b.xBannerUserDesc).getChildAt(0)
        assertEquals("王老师", first.findViewById<TextView>(R.id.tv_user_name)!!.text.toString())

        // The 30-minute countdown runs while the page is shown
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        // 200 ms into a 30-minute countdown the minute shown has already dropped from 30 to 29.
        assertEquals("29", vm.minuteLiveData.value)

        // The config turns the subscription management link on
        assertEquals(View.VISIBLE, b.tvSubManager.visibility)
        // Drains the intents started so far; the activity for result is then read from the page's
        // own shadow.
        started()
        tap(b.tvSubManager)
        assertEquals(SubManagerActivity::class.java.name, shadowOf(page).nextStartedActivityForResult.intent.component!!.className)
    }

    /**
     * A guest's pay tap only opens LoginActivity; after logIn, the same tap on the auto-renew
     * product stops at the agreement.
     */
    @Test
    fun purchaseAsksForLoginAndAgreementAndStaysNonVipUntilTheTestPays() {
        val guest = vipPage("home")
        tap(guest.binding.tvPay)
        assertEquals(LoginActivity::class.java.name, started().last().component!!.className)

        logIn("fay@example.com")
        val page = vipPage("home")
        val b = page.binding
        // The auto-renew product needs the agreement: the popup points at it, the tip's first words tick it
        tap(b.tvPay)
        assertTrue(shadowOf(app).latestPopupWindow.isShowing)
        val tip = b.tvSubTip.text as Spanned
        // getSpans(0, 1) returns the clickable span over the tip's first character, and single()
        // fails if there are none or several.
        tip.getSpans(0, 1, ClickableSpan::class.java).single().onClick(b.tvSubTip)
        idle()
        assertTrue(b.cbSub.isChecked)

        // The order goes to Alipay's stand-in, which answers cancelled
        tap(b.tvPay)
        // The payment answer arrives asynchronously, so the toast is polled instead of read at
        // once.
        waitFor { toast() == str(R.string.account_pay_cancel) }
        // No WeChat app takes a WeChat order
        tap(b.llPayTypeWx)
        tap(b.tvPay)
        waitFor { toast() == str(R.string.account_pay_failed) + "无法打开微信" }
        // With WeChat there, the order goes to it and its answer (cancelled) comes back through the pay entry
        val sdkClass = javaClass.classLoader!!.getResourceAsStream("com/tencent/mm/opensdk/openapi/WXApiImplComm.class")!!
        // The installed package is signed with the first hex run of at least 600 characters found
        // in the SDK's WXApiImplComm class file; reading it as ISO-8859-1 turns each byte into
        // exactly one character.
        val certificate = Regex("3082[0-9a-f]{600,}").find(String(sdkClass.readBytes(), Charsets.ISO_8859_1))!!.value
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"; signatures = arrayOf(Signature(certificate))
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                // The meta-data names the pay entry class of the installed package.
                metaData = Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntryUI") }
            }
        })
        // Drained so that the wait below only sees intents started by this tap.
        started()
        tap(b.tvPay)
        waitFor { started().any { it.component?.packageName == "com.tencent.mm" } }
        // A PayResp with the user-cancel code is written into a Bundle, which becomes the extras
        // of the intent delivered to WXPayEntryActivity.
        val answer = Bundle().also { PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }.toBundle(it) }
        // Besides the response, the intent carries the message extras given with it, with the app
        // package matching the package installed above.
        Robolectric.buildActivity(WXPayEntryActivity::class.java, Intent(app, WXPayEntryActivity::class.java).putExtras(answer)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", "weixin://sendresp").putExtra("_mmessage_sdkVersion", 0x26000000)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a("weixin://sendresp", 0x26000000, "com.tencent.mm"))).setup()
        waitFor { toast() == str(R.string.account_pay_cancel) }
        // After the refresh the status is waited for until it is stored, so that isVip below reads
        // refreshed data: neither cancelled order granted VIP.
        runBlocking { account.refreshUserInfoByServer() }
        waitFor { !UserInfoPreferences.getUserInfo()?.vip?.status.isNullOrEmpty() }
        assertFalse(UserInfoPreferences.isVip())

        // The test pays the order in Alipay: the user info is refreshed and the page closes
        tap(b.llPayTypeAli)
        // The next PayTask payment gets this lambda's answer: it takes orderNo from the order
        // string, marks that order paid on the stub, and returns the status "9000".
        PayTask.answerNextPay { order ->
            stub.payOrder(Regex("orderNo=(\\w+)").find(order)!!.groupValues[1])
            "9000"
        }
        tap(b.tvPay)
        // A paid order closes the page, so its finishing marks the end of the flow before the
        // toast and the VIP flag are checked.
        waitFor { page.isFinishing }
        assertEquals(str(R.string.account_pay_success), toast())
        assertTrue(UserInfoPreferences.isVip())
    }

    /**
     * The retention offer for the yearly product is 68.0 against 98.0, so the dialog shows a cut
     * of 30.0; on the uninstall route the price is 58.0, a cut of 40.0.
     */
    @Test
    fun exitDialogOffersTheRetentionProductOnBackAndOnTheUninstallRoute() {
        logIn("gus@example.com")
        val page = vipPage("mine")
        // The exit dialog builds its offer from the selected product, so back is pressed only once
        // a product is selected.
        waitFor { page.binding.vm!!.selectedProduct != null }
        page.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        val dialog = page.supportFragmentManager.findFragmentByTag("exit") as VipExitDialog
        val shown = texts(dialog.binding.root)
        assertTrue(shown.toString(), shown.containsAll(listOf("年度会员", "挽留专享价", "直降\n30.0", "68.0", "仅此一次", "29")))
        tap(dialog.binding.btnPay)
        waitFor { toast() == "支付取消" }
        // Closing the dialog keeps the page open; only the second back press finishes it.
        tap(dialog.binding.btnClose)
        assertFalse(page.isFinishing)
        page.onBackPressed()
        assertTrue(page.isFinishing)

        // Recreated (a rotation) with the dialog shown, the fragment manager restores it with its offer
        val rotated = vipPage("mine")
        waitFor { rotated.binding.vm!!.selectedProduct != null }
        rotated.onBackPressed()
        idle()
        // recreate makes a new VipActivity, so the wait looks for a top activity other than the
        // old one whose restored "exit" fragment has a view.
        rotated.recreate()
        waitFor { (ActivityStack.getTopActivity() as? VipActivity)?.takeIf { it !== rotated }?.supportFragmentManager?.findFragmentByTag("exit")?.view != null }
        val restored = (ActivityStack.getTopActivity() as VipActivity).supportFragmentManager.findFragmentByTag("exit") as VipExitDialog
        assertTrue(texts(restored.binding.root).containsAll(listOf("直降\n30.0", "68.0")))

        val uninstall = vipPage("卸载", fromUninstall = true)
        waitFor { uninstall.supportFragmentManager.findFragmentByTag("exit") != null }
        val offer = uninstall.supportFragmentManager.findFragmentByTag("exit") as VipExitDialog
        assertTrue(texts(offer.binding.root).containsAll(listOf("直降\n40.0", "58.0")))
        val locale = Locale.getDefault()
        // Under a comma-decimal locale, originPrice 9800 and price 6850 still give "直降\n29.5",
        // that is (9800 − 6850) / 100 = 29.5 with a dot.
        Locale.setDefault(Locale.GERMANY) // a comma-decimal locale
        val cents = VipExitDialog("卸载", NewProductListBean(productId = "x", originPrice = 9800f, price = 6850f))
        cents.show(uninstall.supportFragmentManager, "cents")
        idle()
        // The default locale is process-wide, so it is restored right after the dialog has drawn,
        // before the assertion can fail and carry the locale into later tests.
        Locale.setDefault(locale)
        assertTrue(texts(cents.binding.root).contains("直降\n29.5"))

        // A product without id, then a login without user info, are refused
        val invalid = VipExitDialog("卸载", NewProductListBean(productId = ""))
        invalid.show(uninstall.supportFragmentManager, "invalid")
        idle()
        tap(invalid.binding.btnPay)
        waitFor { toast() == "无效的套餐" }
        UserInfoPreferences.setUserInfo(null)
        tap(offer.binding.btnPay)
        waitFor { toast() == "用户信息无效" }
    }

    /**
     * A login that ends in a first-login offer stores the red-envelope product; the logout then
     * makes the dialog's pay tap require logging in again.
     */
    @Test
    fun discountDialogFollowsTheFirstLoginOfferOnMainAndLeadsToTheVipPage() {
        // A first login makes the offer: the red-envelope product is kept for the discount dialog
        val login = LoginViewModel()
        login.thirdLogin(ReqThirdLoginBody().apply { email = "hal@example.com"; password = "secret1"; login_type = "5" })
        waitFor { login.vipItem.value != null && AppPreferences.hotVipInfo != null }
        account.logout()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MainActivity shows the "vipDiscount" dialog only after some main-looper time, and
        // showing it clears showVipDiscountDlg.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        val dialog = main.supportFragmentManager.findFragmentByTag("vipDiscount") as VipDiscountDialog
        assertTrue(texts(dialog.binding.root).containsAll(listOf("年度会员限时红包", "30.0", "98.0", "29")))
        assertFalse(AppPreferences.showVipDiscountDlg)
        started()
        tap(dialog.binding.btnPay)
        // single() fails if the tap started anything besides LoginActivity.
        assertEquals(LoginActivity::class.java.name, started().single().component!!.className)

        logIn("hal@example.com")
        tap(dialog.binding.btnPay)
        assertEquals(VipActivity::class.java.name, started().single().component!!.className)
        // Either the dismiss is still running or the dialog is already gone.
        assertTrue(dialog.isRemoving || dialog.dialog == null)
    }

    /**
     * The detain layout is inflated directly; the lifecycleOwner lets its bindings follow the view
     * model's LiveData, and CompareBean.retainBean holds the texts that loadConfig fetched.
     */
    @Test
    fun detainLayoutShowsTheRetainTextsOfTheConfig() {
        loadConfig()
        val host = Robolectric.buildActivity(DelAccountActivity::class.java).setup().get()
        val binding = DataBindingUtil.inflate<AccountDialogDetainBinding>(host.layoutInflater, R.layout.account_dialog_detain, null, false)
        binding.lifecycleOwner = host
        val vm = DetainViewModel()
        binding.vm = vm
        vm.getDetainLiveData().value = CompareBean.retainBean
        idle()
        assertEquals(listOf("确定要离开吗？", "限时优惠，开通会员即可使用全部功能", "继续开通", "残忍离开"),
            listOf(binding.tvTitle, binding.tvDesc, binding.tvPay, binding.tvCancel).map { it.text.toString() })
    }

    /**
     * The quarterly renew product goes from RenewDialog to RuleDialog, which asks for the
     * agreement again on its own checkbox.
     */
    @Test
    fun renewProductPaysThroughTheRenewAndRuleDialogsWhichAskForTheAgreement() {
        logIn("ivy@example.com")
        val page = vipPage("mine")
        pick(page, 1)
        tap(page.binding.tvPay)
        val renew = page.supportFragmentManager.findFragmentByTag("RenewDialog") as RenewDialog
        assertTrue(texts(renew.binding.root).containsAll(listOf("连续包季", "45.0", "次季45元/季")))

        // The product asks to remind: the rule dialog shows the expiry date and the agreement
        tap(renew.binding.tvPay)
        val rule = page.supportFragmentManager.findFragmentByTag("RuleDialog") as RuleDialog
        // 92L keeps the arithmetic in Long: 92 × 24 × 3600 × 1000 = 7,948,800,000 ms, which would
        // overflow Int; only the date part is compared.
        val expiry = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis() + 92L * 24 * 3600 * 1000))
        assertTrue(texts(rule.binding.root).containsAll(listOf("连续包季", "45.0", expiry)))
        assertTrue(rule.binding.tvSubTip.text.contains("每季到期前一天自动扣费"))
        // With the box unchecked the pay tap only toasts the agree-first message; the span on the
        // tip's first character ticks it again.
        rule.binding.cbSub.isChecked = false
        tap(rule.binding.tvPay)
        assertEquals(str(com.brareto.scanking.pay.R.string.pay_agree_first), toast())
        val tip = rule.binding.tvSubTip.text as Spanned
        tip.getSpans(0, 1, ClickableSpan::class.java).single().onClick(rule.binding.tvSubTip)
        idle()
        assertTrue(rule.binding.cbSub.isChecked)

        // Alipay's stand-in answers cancelled: the VIP page hears it and both dialogs close
        tap(rule.binding.tvPay)
        waitFor { toast() == str(R.string.account_pay_cancel) }
        // The cancelled answer reaches the VIP page, which removes both dialogs, and the user
        // stays non-VIP.
        assertNull(page.supportFragmentManager.findFragmentByTag("RuleDialog"))
        assertNull(page.supportFragmentManager.findFragmentByTag("RenewDialog"))
        assertFalse(UserInfoPreferences.isVip())
    }

    /**
     * googlePay, showPreSubDialog and recoverLostProduct are asserted right after the calls, so
     * their Fail results must come back before they return; aliPay with an unknown product answers
     * asynchronously as a fourth result.
     */
    @Test
    fun payProviderOtherMembersAnswerFailureOrFalseAndABadOrderFails() {
        logIn("jon@example.com")
        val pay = ProviderLazy(PayProvider::class.java).value
        val results = mutableListOf<PayResult>()
        pay.googlePay("vip_year", 98f, false, "", 0) { results += it }
        pay.showPreSubDialog("vip_year", 98f, "", 0) { results += it }
        pay.recoverLostProduct { results += it }
        assertEquals(3, results.count { it is PayResult.Fail })
        // The assertion passes only when both calls return false: if consumePurchase returned true
        // the expression would be true.
        assertFalse(runBlocking { pay.consumePurchase() || pay.recoverPurchase() })

        pay.aliPay("no_such_product", 0) { results += it }
        waitFor { results.size == 4 }
        assertEquals("无效的套餐或支付方式", (results.last() as PayResult.Fail).msg)
    }
}
