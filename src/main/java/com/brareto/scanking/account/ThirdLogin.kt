/*
 * Runs three sign-in routes and turns each result into a ReqThirdLoginBody passed to the
 * LoginCallback: QQ through the Tencent SDK, WeChat through its OpenSDK authorization, and an
 * email screen. For QQ, loginWithQQ opens the SDK, the host forwards onActivityResult, and the SDK
 * reports back through this class's IUiListener methods. For WeChat, loginWithWeChat sends an auth
 * request and registers a LoginObserver. The observer hands a successful response to
 * handleWeChatResult, which exchanges the code for a token and then loads the profile in
 * loadWxUserInfo. The email screen is started with request code 11102, and its result is read back
 * in onActivityResult. The two SDK handles are created on first use and then reused by later
 * calls.
 */
package com.brareto.scanking.account

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Observer
import com.google.gson.GsonBuilder
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.account.api.accountApi
import com.brareto.scanking.account.bean.QQAuthBean
import com.brareto.scanking.account.bean.ReqThirdLoginBody
import com.brareto.scanking.account.bean.WxAcessTokenBean
import com.brareto.scanking.account.ui.EmailLoginActivity
import com.brareto.scanking.common.provider.wechat_entry.WeChatEntryProvider
import com.brareto.scanking.common.ui.BaseActivity
import com.brareto.utils_standard.util.AppUtils
import com.brareto.utils_standard.util.ResourceUtils
import com.brareto.utils_standard.util.ToastUtils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

/**
 * The instance passes itself to the Tencent SDK as the listener, so every QQ outcome ends in one
 * of the overrides below and then in callback.
 */
class ThirdLogin(val callback: LoginCallback) : IUiListener {
    /**
     * Created and registered with the app id on the first loginWithWeChat, then reused.
     */
    private var wxApi: IWXAPI? = null

    /**
     * Created on the first loginWithQQ and then reused.
     */
    private var tencent: Tencent? = null

    /**
     * The host activity must call this from its own onActivityResult; any request code other than
     * the two below is ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // QQ login result
            11101 -> {
                Tencent.onActivityResultData(requestCode, resultCode, data, this)
            }
            // Result of the email login screen
            11102 -> {
                // Only the presence of data is checked, so a screen closed without data triggers
                // no callback at all.
                data?.let {
                    val email = it.getStringExtra(
                        "email"
                    )
                    val password = it.getStringExtra("password")
                    val body = ReqThirdLoginBody()
                    // Missing extras become empty strings, so the body never carries null
                    // credentials.
                    body.email = email ?: ""
                    body.password = password ?: ""
                    body.login_type = "5"
                    callback.onEmailLogin(body)
                }
            }
        }
    }

    /**
     * Reached from LoginObserver only after an ERR_OK SendAuth.Resp. The loading dialog is
     * switched off here only on failure paths; on success it stays on after onThirdPartyLogin.
     */
    fun handleWeChatResult(resp: SendAuth.Resp, activity: BaseActivity<*>) {
        val code = resp.code
        if (!TextUtils.isEmpty(code)) {
            activity.setLoadingDialog(true)
            accountApi(onError = {
                activity.setLoadingDialog(false)
            }) {
                val bean = getWxAccessToken(
                    code,
                    "YOUR_WECHAT_APP_SECRET",
                    "YOUR_WECHAT_APP_ID",
                    "authorization_code"
                )
                // An empty access_token means the exchange failed, and the server's errcode is
                // shown as a toast instead.
                if (!TextUtils.isEmpty(bean.access_token)) {
                    loadWxUserInfo(bean, activity)
                } else {
                    activity.setLoadingDialog(false)
                    ToastUtils.show(bean.errcode)
                }
            }
        } else {
            activity.setLoadingDialog(false)
        }
    }

    /**
     * Second request in the WeChat chain, which uses the token and openid from the exchange; the
     * login continues only if the profile has a non-empty unionid.
     */
    private fun loadWxUserInfo(bean: WxAcessTokenBean, activity: BaseActivity<*>) {
        accountApi(onError = {
            activity.setLoadingDialog(false)
        }) {
            val userInfo =
                getWxUserInfo(bean.access_token, bean.openid)
            if (!TextUtils.isEmpty(userInfo.unionid)) {
                val body = ReqThirdLoginBody()
                body.gender = userInfo.sex
                body.image = userInfo.headimgurl
                body.name = userInfo.nickname
                body.source_id = userInfo.openid
                body.city = userInfo.city
                body.union_id = userInfo.unionid
                // Each route sets its own login_type: email uses "5", WeChat "4" and QQ "3".
                body.login_type = "4"
                callback.onThirdPartyLogin(body)
            } else {
                activity.setLoadingDialog(false)
            }
        }
    }

    /**
     * The result comes back through onActivityResult, so this request code must match the 11102
     * branch there.
     */
    fun startEmailLogin(activity: BaseActivity<*>) {
        activity.startActivityForResult(
            Intent(activity, EmailLoginActivity::class.java),
            11102
        )
    }

    /**
     * Returns true only when a login was actually started; with an already valid session it
     * returns false and no listener method fires.
     */
    fun loginWithQQ(activity: Activity): Boolean {
        Tencent.setIsPermissionGranted(true)
        if (tencent == null) {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.applicationContext)
        }
        // The property is copied into a local so the null check can smart-cast it.
        val tencent = this.tencent
        return if (tencent != null && !tencent.isSessionValid) {
            tencent.login(activity, "all", this)
            true
        } else false
    }

    fun loginWithWeChat(activity: BaseActivity<*>) {
        // Without the WeChat app installed, the method only shows a toast; no request is sent and
        // no observer is registered.
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            ToastUtils.show(ResourceUtils.getString(R.string.account_wechat_uninstall))
            return
        }
        wxApi ?: let {
            val wxApi = WXAPIFactory.createWXAPI(
                activity,
                "YOUR_WECHAT_APP_ID",
                true
            )
            this.wxApi = wxApi
            wxApi?.registerApp("YOUR_WECHAT_APP_ID")
        }
        // The answer does not come back from sendReq; it arrives later through the provider's
        // login event observed below.
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        wxApi?.sendReq(req)
        // Look up the cached WeChat entry provider, creating and initialising it on first use
        val registry = ProviderRegistry
        // Locking the registry stops two threads from each creating an instance. The new instance
        // is stored before init runs, and any construction failure is printed and leaves the
        // result null.
        val provider = synchronized(registry) {
            var cached = registry.providers[WeChatEntryProvider::class.java] as? WeChatEntryProvider
            if (cached == null) {
                val providerClass = registry.providerClasses[WeChatEntryProvider::class.java]
                if (providerClass != null) {
                    var created: WeChatEntryProvider? = null
                    try {
                        val instance = providerClass.newInstance() as WeChatEntryProvider
                        registry.providers[WeChatEntryProvider::class.java] = instance
                        instance.init(application.applicationContext)
                        created = instance
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    cached = created
                }
            }
            cached
        }
        // A missing or failed provider implementation ends the WeChat login with this exception.
        val weChatEntry = provider
            ?: throw NullPointerException(
                "not found provider impl : " + WeChatEntryProvider::class.java.simpleName + " , please check @Provider"
            )
        // observeForever has no lifecycle owner, so the observer has to remove itself. Each call
        // registers a fresh observer.
        weChatEntry.getLoginEvent<BaseResp>().observeForever(
            LoginObserver(
                weChatEntry, this, activity
            )
        )
    }

    /**
     * Cancellation gets its own code, unlike the errors and warnings below.
     */
    override fun onCancel() {
        Log.e("cancel", "cancel: ")
        callback.onLoginFailed(FAILED_LOGIN_CANCEL)
    }


    /**
     * The SDK payload is turned into text and parsed into QQAuthBean. A negative ret from the
     * profile request shows a toast and calls no callback. This accountApi call passes no onError
     * handler.
     */
    override fun onComplete(msg: Any?) {
        val gson = GsonBuilder().create()
        val bean = gson.fromJson(msg.toString(), QQAuthBean::class.java)
        accountApi {
            val userInfo =
                getQqUserInfo(
                    bean.access_token,
                    bean.openid,
                    "YOUR_QQ_APP_ID"
                )

            if (userInfo.ret >= 0) {
                val body = ReqThirdLoginBody()
                body.gender = userInfo.gender
                body.image = userInfo.figureurl_qq_1
                body.name = userInfo.nickname
                body.source_id = bean.openid
                body.union_id = bean.openid
                body.login_type = "3"
                callback.onThirdPartyLogin(body)
            } else {
                ToastUtils.show(ResourceUtils.getString(R.string.account_get_qq_message_failed))
            }
        }
    }

    override fun onError(uiError: UiError) {
        Log.e("error", "onError: ")
        callback.onLoginFailed(FAILED_LOGIN)
    }


    /**
     * Warnings are reported to the caller the same way as errors.
     */
    override fun onWarning(warningCode: Int) {
        callback.onLoginFailed(FAILED_LOGIN)
    }

    companion object {
        /**
         * Sent to onLoginFailed so callers can tell a user cancel (1) apart from any other failure
         * (2).
         */
        private const val FAILED_LOGIN_CANCEL = 1
        private const val FAILED_LOGIN = 2
    }

    /**
     * One-shot handler for a single WeChat auth response, holding the activity that the token
     * exchange needs for its loading dialog.
     */
    class LoginObserver(
        private val weChatEntry: WeChatEntryProvider,
        private val login: ThirdLogin,
        private val activity: BaseActivity<*>
    ) : Observer<BaseResp> {
        override fun onChanged(resp: BaseResp) {
            // Removing the observer before any branch runs means each login request handles
            // exactly one event.
            weChatEntry.getLoginEvent<BaseResp>().removeObserver(this)
            // For example, ERR_USER_CANCEL gives FAILED_LOGIN_CANCEL, while an error such as
            // ERR_AUTH_DENIED gives FAILED_LOGIN.
            if (resp?.errCode != BaseResp.ErrCode.ERR_OK) {
                if (resp != null && resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    login.callback.onLoginFailed(FAILED_LOGIN_CANCEL)
                } else {
                    login.callback.onLoginFailed(FAILED_LOGIN)
                }
            } else {
                // Only an authorization response goes on to the token exchange.
                if (resp is SendAuth.Resp) {
                    login.handleWeChatResult(resp, activity)
                } else if (resp is SendMessageToWX.Resp) {
                }
            }
        }
    }
}
