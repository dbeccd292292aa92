/*
 * Runs MainActivity with its home tab against the backend stub and checks what the home fragment
 * shows. It covers the features and banners loaded into HomeViewModel and the empty view while the
 * history is empty. It also covers the history list as entries are saved while the screen is shown
 * or paused, and where the history row and the VIP icon lead. Each test builds a new activity and
 * calls settle() to pump the main looper until the loads finish. The registry is cleared and the
 * debounce is reset for each instance, so no store or earlier tap carries over.
 */
package com.brareto.scanking.home.ui.frag

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.backend.BackendStub
import com.brareto.scanking.common.provider.histroy.HistoryListBean
import com.brareto.scanking.common.provider.histroy.HistoryProvider
import com.brareto.scanking.account.ui.LoginActivity
import com.brareto.scanking.account.ui.VipActivity
import com.brareto.scanking.common.AppPreferences
import com.brareto.scanking.common.provider.account.LoginInfoRESP
import com.brareto.scanking.common.provider.account.UserData
import com.brareto.scanking.edit.ui.act.ExportActivity
import com.brareto.scanking.home.vm.HomeViewModel
import com.brareto.scanking.main.ui.aty.MainActivity
import com.brareto.scanking.resetDebounce
import com.brareto.scanking.texts
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val stub = BackendStub.start()

    init { // as in a new process: a new history store over this test's files, no click before
        ProviderRegistry.providers.clear()
        resetDebounce()
    }

    @After
    fun stop() = stub.stop()

    /** The main screen with its home tab, the looper run until the loads settle. */
    private fun showHome(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        return activity
    }

    /**
     * Forty rounds of 50 ms of looper time plus 25 ms of real sleep, about a second in all. The
     * looper time runs delayed main-thread posts, and the sleep gives other threads time to post
     * back.
     */
    private fun settle() = repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        Thread.sleep(25)
    }

    @Test
    fun loadsFeaturesAndHomeBannersFromTheBackend() {
        val activity = showHome()
        val vm = ViewModelProvider(activity)[HomeViewModel::class.java]
        // Each of the first two features has its own LiveData, and the stub's data yields these
        // titles.
        assertEquals(listOf("单张扫描", "转Word"), listOf(vm.firstFeature.value?.title, vm.secondFeature.value?.title))
        assertEquals(listOf("老照片修复", "使用指南"), vm.banners.value?.map { it.title })
        val shown = texts(activity.window.decorView)
        // Every loaded feature's title must appear somewhere in the text of the view tree.
        vm.features.value!!.forEach { assert(it.title in shown) { "${it.title} not shown in $shown" } }
    }

    @Test
    fun aFailedLoadLeavesTheScreenUsableAndTheHistoryListFollowsChanges() = runBlocking {
        // With the stub stopped before the screen opens, the home loads fail.
        stub.stop()
        val activity = showHome()
        val vm = ViewModelProvider(activity)[HomeViewModel::class.java]
        // No feature arrives, and the empty view shows because the history store is still empty.
        assertNull(vm.firstFeature.value)
        val empty = activity.findViewById<View>(com.brareto.scanking.home.R.id.layout_empty)!!
        assertEquals(View.VISIBLE, empty.visibility)

        // The screen follows the store while it is up. The content carries the type that the row's
        // click routes on.
        ProviderLazy(HistoryProvider::class.java).value.saveHistory(HistoryListBean("Receipt", content = """{"type":"3"}"""))
        settle()
        assertEquals(View.GONE, empty.visibility)
        assert("Receipt" in texts(activity.window.decorView))

        // the row opens the entry through EditProvider.editHistory: a single scan goes to the export page
        shadowOf(activity).clearNextStartedActivities()
        // Clicking the first row opens that entry, and the intent carries the whole bean as a
        // parcelable extra.
        activity.findViewById<RecyclerView>(com.brareto.scanking.home.R.id.rvHistoryContent)!!.getChildAt(0).performClick()
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(ExportActivity::class.java.name, it.component?.className)
            assertEquals("Receipt", it.getParcelableExtra<HistoryListBean>("history")?.title)
        }
    }

    @Test
    fun changesMadeWhileHomeIsBehindListEachDocumentOnceOnReturn() = runBlocking {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        val history = ProviderLazy(HistoryProvider::class.java).value
        // Entries saved while the activity is paused must appear once it resumes.
        main.pause()
        history.saveHistory(HistoryListBean("Older", content = """{"type":"3"}"""))
        history.saveHistory(HistoryListBean("Newer", content = """{"type":"3"}"""))
        main.resume()
        settle()
        val vm = ViewModelProvider(main.get())[HomeViewModel::class.java]
        // Each document is listed once, newest first, so the changes missed while paused are not
        // added twice on resume.
        assertEquals(listOf("Newer", "Older"), vm.history.map { it.title })
    }

    @Test
    fun theVipIconOpensLoginWhenLoggedOutAndTheVipPageOtherwise() {
        val activity = showHome()
        val main = shadowOf(activity)
        main.clearNextStartedActivities()
        val vip = activity.findViewById<View>(com.brareto.scanking.home.R.id.ivVip)!!
        // Logged out, since the registry was cleared and no login was saved, so the icon opens
        // login.
        vip.performClick()
        assertEquals(LoginActivity::class.java.name, main.nextStartedActivity.component?.className)

        AppPreferences.saveUserLoginInfo(LoginInfoRESP(user = UserData(id = "42", accessToken = "token")))
        settle() // past the click debounce
        vip.performClick()
        main.nextStartedActivity.let {
            assertEquals(VipActivity::class.java.name, it.component?.className)
            // The VIP page receives the home screen's label as its from extra.
            assertEquals("首页", it.getStringExtra("from"))
        }
    }
}
