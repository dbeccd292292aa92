package com.brareto.scanking

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.backend.BackendStub
import com.brareto.scanking.account.bean.ReqThirdLoginBody
import com.brareto.scanking.account.vm.LoginViewModel
import com.brareto.scanking.common.AppPreferences
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.provider.account.AccountProvider
import com.brareto.utils_standard.util.ClickHelper
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

// The helpers that the UI tests share: the main looper, clicks, toasts, and a login or purchase at the backend stand-in.

/** Forgets the shared click debounce's last click: its uptime outlives a test, the clock starts again with each. */
fun resetDebounce() =
    ClickHelper::class.java.getDeclaredField("lastGlobalClick").apply { isAccessible = true }.setLong(null, 0)

/** Runs the main looper's tasks that are due. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until cond holds, at most ms (requests answer on OkHttp's threads); a step > 0 moves its clock so far each round. */
fun waitFor(ms: Long = 10_000, step: Long = 0, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + ms
    while (!cond()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        if (step > 0) shadowOf(Looper.getMainLooper()).idleFor(step, TimeUnit.MILLISECONDS) else idle()
        Thread.sleep(10)
    }
}

/** A click past the app's shared debounce: a second later on the looper's clock, or at once after resetDebounce. */
fun tap(view: View, reset: Boolean = false) {
    if (reset) resetDebounce() else shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    view.performClick()
    idle()
}

/** The text of the latest toast. */
fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

/** The app's string of that id. */
fun str(id: Int) = RuntimeEnvironment.getApplication().getString(id)

/** The activities started since the last call, oldest first. */
fun started(): List<Intent> = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList().reversed()

/** Every text shown under view. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Logs in through the app's login view model (pre-subscription offer already made). */
fun logIn(email: String, password: String = "secret1", wait: (() -> Boolean) -> Unit = { waitFor(cond = it) }) {
    AppPreferences.setPreSub(true)
    LoginViewModel().thirdLogin(ReqThirdLoginBody().apply {
        this.email = email; this.password = password; login_type = "5"
    })
    wait { UserInfoPreferences.getUserInfo() != null }
}

/** The test's own purchase: an order at the stand-in, paid by the stand-in's test hook. */
fun buy(stub: BackendStub, productId: String, payType: String = "alipay") {
    val order = OkHttpClient().newCall(Request.Builder().url(stub.url() + "/v4/aidraw/pay/order")
        .header("Authorization", "Bearer " + AppPreferences.getAccessToken())
        .post(FormBody.Builder().add("productId", productId).add("payType", payType).add("payItem", "1").build())
        .build()).execute().body!!.string()
    stub.payOrder(Regex("orderNo=(\\w+)").find(order)!!.groupValues[1])
}

/** The app's refresh of the user info from the server, waited for until done holds. */
fun refreshUserInfo(wait: (() -> Boolean) -> Unit = { waitFor(cond = it) }, done: () -> Boolean) {
    runBlocking { ProviderLazy(AccountProvider::class.java).value.refreshUserInfoByServer() }
    wait(done)
}
