/*
 * Runs third-party login and prepares the subscription offer shown afterwards. thirdLogin sends
 * the fields of ReqThirdLoginBody to the login API and saves the response. For new registrations
 * it reports an event to StatsProvider, then calls getUser with the same API handle. getUser
 * stores the user info and either finishes through loginResult or, for a non-VIP user whose
 * pre-subscription flag is unset, calls getVipItem. getVipItem fills vipItem, retainMatched and
 * preference fields from two product lists. The screen observes loginResult and vipItem to decide
 * between finishing and showing an offer.
 */
package com.brareto.scanking.account.vm

import androidx.lifecycle.MutableLiveData
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.base.ResultEvent
import com.brareto.architecture.base.ResultEvents
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.account.api.UserApi
import com.brareto.scanking.account.api.aiDrawLoginApi
import com.brareto.scanking.account.bean.ReqThirdLoginBody
import com.brareto.scanking.common.AppPreferences
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.bean.CompareBean
import com.brareto.scanking.common.provider.pay.NewProductListBean
import com.brareto.scanking.common.provider.pay.PayProvider
import com.brareto.scanking.common.provider.stats.StatsProvider
import com.brareto.scanking.common.ui.BaseViewModel

class LoginViewModel : BaseViewModel() {

    private val loginState = MutableLiveData<ResultEvent<*>>()

    /**
     * Receives a success when login needs no offer; it is never set to an error in this class.
     */
    val loginResult = MutableLiveData<ResultEvent<*>>()


    /**
     * Holds the last product of the default-type list, which the screen can show as the offer.
     */
    val vipItem = MutableLiveData<NewProductListBean>()

    val retainMatched = MutableLiveData(false)

    /**
     * Resolved through ProviderLazy on first access, not when the view model is created.
     */
    private val payProvider: PayProvider by ProviderLazy(PayProvider::class.java)

    /**
     * Runs inside the aiDrawLoginApi block, so it suspends while the user info request completes.
     */
    private suspend fun getUser(api: UserApi) {
        val userInfo = api.getUserInfo().data
        UserInfoPreferences.setUserInfo(userInfo)
        CompareBean.needRefresh = true
        if (!UserInfoPreferences.isVip()) {
            // The flag is set right after the fetch, so the offer path runs once while the stored
            // flag stays true; later non-VIP logins go straight to success.
            if (!AppPreferences.getPreSub()) {
                getVipItem()
                AppPreferences.setPreSub(true)
            } else {
                loginResult.value = ResultEvents.success()
            }
        } else {
            // VIP users get the VIP shortcut removed and finish at once.
            ShortcutHelper().removeVipShortcut()
            loginResult.value = ResultEvents.success()
        }
    }

    private fun getVipItem() {
        payProvider.getNewProductListByType { list ->
            var payInfoBO: NewProductListBean? = null
            if (list != null) {
                // payInfoBO ends as the last item, e.g. a list of three products gives the third
                // one.
                for (item in list) {
                    payInfoBO = item
                    // retainMatched is only ever set to true here, never back to false.
                    if (item.productId == CompareBean.retainBean?.productid) {
                        retainMatched.value = true
                    }
                    val retentionPopup = item.retentionPopup
                    if (retentionPopup != null) {
                        for (re in retentionPopup) {
                            if (re == "redenvelope") {
                                // A later item marked "redenvelope" overwrites an earlier one, so
                                // the last match wins.
                                AppPreferences.hotVipInfo = item
                            }
                        }
                    }
                }
            }
            // A null or empty list still completes login with success instead of leaving the
            // screen waiting.
            if (payInfoBO != null) {
                this@LoginViewModel.vipItem.value = payInfoBO
            } else {
                loginResult.value = ResultEvents.success()
            }
        }
        // The type 1 list only updates preferences and shortcuts; it never touches vipItem or
        // loginResult.
        payProvider.getNewProductListByType(type = 1) { list ->
            if (list != null) {
                for (item in list) {
                    val retentionPopup = item.retentionPopup
                    if (retentionPopup != null) {
                        for (re in retentionPopup) {
                            if (re == "uninstall") {
                                AppPreferences.uninstallVipTitle = ("￥${item.price / 100}${item.title}")
                                ShortcutHelper().addVipShortcut()
                                // The remaining check in this iteration can't match, since re is
                                // "uninstall".
                                continue
                            }
                            if (re == "redenvelope") {
                                AppPreferences.hotVipInfo = item
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * onFinally resets baseEvents to false, so the loading state is cleared whether login succeeds
     * or fails.
     */
    fun thirdLogin(body: ReqThirdLoginBody) {
        aiDrawLoginApi(onFinally = {
            baseEvents.value = ResultEvents.of(false)
        }) {
            // login_type defaults to 3 when null; a non-numeric value makes toInt throw inside the
            // request block.
            val loginInfoRESP = it.login(
                    body.login_type?.toInt() ?: 3,
                    "",
                    body.source_id ?: "",
                    "",
                    body.name ?: "",
                    body.image ?: "",
                    body.gender ?: "",
                    body.city ?: "",
                    "",
                    "",
                    "",
                    body.email ?: "",
                    body.password ?: "Oye"
            ).data
            // The response is saved before the register check, so both new and returning users
            // have their login info stored.
            AppPreferences.saveUserLoginInfo(loginInfoRESP)

            if (null != loginInfoRESP && loginInfoRESP.register) {
                val params: HashMap<String, Any> = HashMap()
                // Only a login_type of exactly "3" is labelled QQ; null or any other value is
                // reported as wechat.
                params["type"] = if ("3" == body.login_type) "QQ" else "wechat"
                // Resolve the registered provider, creating and initializing it on first use
                val statsProvider = synchronized(ProviderRegistry) {
                    var registered = ProviderRegistry.providers[StatsProvider::class.java] as? StatsProvider
                    if (registered == null) {
                        val providerClass = ProviderRegistry.providerClasses[StatsProvider::class.java]
                        if (providerClass != null) {
                            registered = try {
                                val instance = providerClass.newInstance() as StatsProvider
                                ProviderRegistry.providers[StatsProvider::class.java] = instance
                                instance.init(AppContextHolder.application.applicationContext)
                                instance
                            } catch (e: InstantiationException) {
                                e.printStackTrace()
                                null
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                                null
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                    }
                    registered
                } ?: throw NullPointerException("not found provider impl : " + StatsProvider::class.java.simpleName
                        + " , please check @Provider")
                statsProvider.uploadMapMessage(AppContextHolder.application, "app_register", params)
            }
            // Called for both new and existing accounts, so the VIP and offer handling follows
            // every successful login.
            getUser(it)
        }
    }


}
