/*
 * Drives the mine tab of MainActivity and the message centre under Robolectric against
 * BackendStub. Each test gets a fresh backend and a logged-out account from start, and stop shuts
 * that backend down. Tests log in with logIn, use buy to make a purchase and wait for the stored
 * VIP term to change, then build the page with minePage and tap its views. nextStarted reads the
 * intents those taps queued, so each test reads them back in the order the taps started them.
 */
package com.brareto.scanking.mine

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.backend.BackendStub
import com.brareto.scanking.account.ui.DelAccountActivity
import com.brareto.scanking.account.ui.LoginActivity
import com.brareto.scanking.account.ui.VipActivity
import com.brareto.scanking.buy
import com.brareto.scanking.common.AppPreferences
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.provider.AppProvider
import com.brareto.scanking.common.provider.account.AccountProvider
import com.brareto.scanking.logIn
import com.brareto.scanking.main.ui.aty.MainActivity
import com.brareto.scanking.main.ui.aty.WebActivity
import com.brareto.scanking.mine.databinding.MineFragmentMineBinding
import com.brareto.scanking.mine.databinding.MineItemStationBinding
import com.brareto.scanking.mine.ui.aty.StationActivity
import com.brareto.scanking.mine.ui.frag.MineFragment
import com.brareto.scanking.mine.vm.MineViewModel
import com.brareto.scanking.refreshUserInfo
import com.brareto.scanking.resetDebounce
import com.brareto.scanking.str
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

/** The profile (mine tab) and message centre jobs, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    /**
     * Started in start and stopped in stop, so no test sees another test's backend data.
     */
    private lateinit var stub: BackendStub
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Resolved on first use through ProviderLazy and kept for the rest of this test instance.
     */
    private val account by lazy { ProviderLazy(AccountProvider::class.java).value }

    @Before
    fun start() {
        stub = BackendStub.start()
        // Both preferences are set before any activity is built, so every screen made later reads
        // the same values.
        AppPreferences.protocol = true
        AppPreferences.firstOpen = false
        account.logout {} // no account left from an earlier test
        // Called in both start and stop, so each test begins without debounce state left by
        // another.
        resetDebounce()
    }

    @After
    fun stop() {
        stub.stop()
        resetDebounce()
    }

    /**
     * Each call removes one intent from Robolectric's queue of started activities, so two calls
     * never return the same start.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    /** The test's own purchase (AppTestKit's buy), then the app's refresh. */
    private fun buy(productId: String) {
        // The VIP end before the purchase; refreshUserInfo then waits until the stored end differs
        // from it, so later reads see the bought term.
        val end = UserInfoPreferences.getUserInfo()?.vip?.endUnix
        buy(stub, productId)
        refreshUserInfo { UserInfoPreferences.getUserInfo()?.vip?.endUnix != end }
    }

    /** The main screen on its mine tab, with the fragment that MineProvider gives; the fragment's binding. */
    private fun minePage(): Pair<ActivityController<MainActivity>, MineFragmentMineBinding> {
        // setup carries the activity through create, start and resume before the tab is tapped;
        // the fragment must then be a MineFragment in fcvContent whose view was inflated through
        // data binding, or the !! fails.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        tap(main.get().binding.tvTabMine)
        val fragment = main.get().supportFragmentManager.findFragmentById(com.brareto.scanking.main.R.id.fcvContent)
        assertTrue(fragment is MineFragment)
        return main to DataBindingUtil.getBinding<MineFragmentMineBinding>(fragment!!.requireView())!!
    }

    @Test
    fun profileShowsIdVipExpiryVersionAndUnreadCountAndCopiesTheId() {
        logIn("ann@example.com")
        buy("vip_year")
        val (main, page) = minePage()
        val fragment = main.get().supportFragmentManager.findFragmentById(com.brareto.scanking.main.R.id.fcvContent)!!
        // The MineViewModel stored for this fragment, whose msgCount is polled below.
        val vm = ViewModelProvider(fragment)[MineViewModel::class.java]
        waitFor { vm.msgCount.value == "2" } // the welcome and the purchase messages, unread
        // The unread dot is taken to be the one child without an id in the message icon's row;
        // single fails if there is none or more than one.
        val dot = (page.ivMessageLogo.parent as ViewGroup).let { row -> (0 until row.childCount).map(row::getChildAt) }
            .single { it.id == View.NO_ID }
        assertEquals(View.VISIBLE, dot.visibility)
        assertEquals(AppPreferences.getUserId(), page.tvId.text.toString())
        // A yearly VIP is expected to end 366 days from now, formatted as yyyy-MM-dd with the
        // default time zone. The label is mine_time_limit, a space, then that date.
        val end = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis() + 366 * 24 * 3600 * 1000L))
        assertEquals(str(R.string.mine_time_limit) + " " + end, page.tvVipContent.text.toString())
        assertEquals(str(R.string.mine_RenewalVipBtn), page.btnJoinVip.text.toString())
        assertEquals(ProviderLazy(AppProvider::class.java).value.getAppVersion(), page.tvVersion.text.toString())

        // Copying puts the user id on the system clipboard as its first item and shows the
        // mine_id_copy toast.
        tap(page.ivCopy)
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(AppPreferences.getUserId(), clip.getItemAt(0).text.toString())
        assertEquals(str(R.string.mine_id_copy), ShadowToast.getTextOfLatestToast())

        buy("vip_forever")
        // The lifetime term is checked only after a pause and resume. The page must therefore
        // reread the VIP state when the activity resumes.
        main.pause().resume()
        assertEquals("超级会员永久有效", page.tvVipContent.text.toString())
    }

    @Test
    fun agreementPrivacyFeedbackDeleteAccountAndVipOpenTheirPages() {
        logIn("bob@example.com")
        val (_, page) = minePage()
        // Each of the four rows must open WebActivity with the matching AccountProvider URL in its
        // url extra; clFeedback and layoutFeedback both lead to getFeedBack.
        for ((row, url) in listOf(page.clUser to account.getUserUrl(), page.clPp to account.getPpUrl(),
                page.clFeedback to account.getFeedBack(), page.layoutFeedback to account.getFeedBack())) {
            tap(row)
            val web = nextStarted()
            assertEquals(WebActivity::class.java.name, web.component!!.className)
            assertEquals(url, web.getStringExtra("url"))
        }
        tap(page.clDeleteAccount)
        assertEquals(DelAccountActivity::class.java.name, nextStarted().component!!.className)
        tap(page.btnJoinVip)
        val vip = nextStarted()
        assertEquals(VipActivity::class.java.name, vip.component!!.className)
        // The VIP page is told it was opened from the profile through the from extra.
        assertEquals("个人中心", vip.getStringExtra("from"))
    }

    @Test
    fun logoutClearsTheAccountAndTheLoggedOutProfileOffersLogin() {
        logIn("cat@example.com")
        val (_, page) = minePage()
        assertEquals(str(R.string.mine_login_out), page.tvLoginOut.text.toString())

        // The checks that follow run without waiting. Logout must therefore clear the login, the
        // stored user info and the page text before the tap returns.
        tap(page.clLoginout)
        assertFalse(AppPreferences.isLoggedIn())
        assertNull(UserInfoPreferences.getUserInfo())
        assertEquals("已退出账号", ShadowToast.getTextOfLatestToast())
        assertEquals(str(R.string.mine_login_in), page.tvLoginOut.text.toString())
        assertEquals("", page.tvId.text.toString())
        assertEquals(str(R.string.mine_JoinVipHintText), page.tvVipContent.text.toString())
        // Logging out also opens LoginActivity, which is the first intent queued after the tap.
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)

        // While logged out, each of these five views opens LoginActivity instead of its own page,
        // including clLoginout, which now reads mine_login_in.
        for (offer in listOf(page.btnJoinVip, page.ivCopy, page.clFeedback, page.clDeleteAccount, page.clLoginout)) {
            tap(offer)
            assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        }
    }

    @Test
    fun messageCentreListsTheUsersOwnMessagesUnderTheTitleBarAndNoneWhenThereAreNone() {
        // Builds a fresh main page on each call, taps into the message centre and builds
        // StationActivity from the intent that tap started.
        fun station(): List<MineItemStationBinding> {
            val (_, page) = minePage()
            tap(page.layoutStation)
            val open = nextStarted()
            assertEquals(StationActivity::class.java.name, open.component!!.className)
            val screen = Robolectric.buildActivity(StationActivity::class.java, open).setup().get()
            assertEquals(str(R.string.mine_station_information), screen.binding.titleBar.headerText.text.toString())
            val list: RecyclerView = screen.binding.rvContent
            // The loading dialog's closing is taken as the sign that the list data has arrived.
            waitFor { !ShadowDialog.getLatestDialog().isShowing } // the loading dialog closes when the list has come
            // The list is measured and laid out at 1080 by 1920 so that RecyclerView creates its
            // row views; only rows that fit in that height are returned.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            return (0 until list.childCount).map { DataBindingUtil.getBinding<MineItemStationBinding>(list.getChildAt(it))!! }
        }
        // With nobody logged in, the list has no rows.
        assertEquals(0, station().size)

        // Dan logs in and out first so the backend holds a welcome message for another user; Eve
        // must then see exactly one row, her own welcome, naming her id and not Dan's.
        logIn("dan@example.com")
        val dan = AppPreferences.getUserId()
        account.logout {}
        logIn("eve@example.com")
        val rows = station()
        assertEquals(1, rows.size)
        assertEquals("欢迎使用", rows[0].tvTitle.text.toString())
        assertTrue(rows[0].tvContent.text.contains(AppPreferences.getUserId()!!))
        assertFalse(rows[0].tvContent.text.contains(dan!!))
        assertTrue(rows[0].tvTime.text.isNotEmpty())
    }
}
