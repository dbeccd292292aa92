/*
 * Backs the personal page by holding login info, user info and an unread-message count as
 * LiveData, each seeded from stored preferences when the model is built. reloadUserInfo re-reads
 * both preference values, and formatExpireTime turns a VIP expiry timestamp into display text.
 * logout resolves an AccountProvider through ProviderRegistry and posts a success event to
 * uiEvents once that provider finishes. requestMsgCount fills msgCount from mineApi.
 */
package com.brareto.scanking.mine.vm

import androidx.lifecycle.MutableLiveData
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.base.ResultEvents
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.account.api.mineApi
import com.brareto.scanking.common.AppPreferences
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.provider.account.AccountProvider
import com.brareto.scanking.common.provider.account.LoginInfoRESP
import com.brareto.scanking.common.provider.account.UserInfo
import com.brareto.scanking.common.ui.BaseViewModel
import com.brareto.scanking.mine.R
import com.brareto.scanking.mine.bean.MsgCountBean
import com.brareto.utils_standard.util.ResourceUtils
import com.brareto.utils_standard.util.ToastUtils
import java.text.SimpleDateFormat
import java.util.Date

class MineViewModel : BaseViewModel() {
    /**
     * Read from AppPreferences only once, at construction; reloadUserInfo is what refreshes it
     * later.
     */
    private val _loginInfo = MutableLiveData<LoginInfoRESP>(AppPreferences.getUserLoginInfo())

    /**
     * Like _loginInfo, this is seeded from UserInfoPreferences at construction and only refreshed
     * by reloadUserInfo.
     */
    val userInfo = MutableLiveData<UserInfo>(UserInfoPreferences.getUserInfo())


    /**
     * Holds the unread count as text, where an empty string covers both zero and not yet loaded.
     */
    val msgCount = MutableLiveData<String>("")

    /**
     * 格式化vip过期时间
     */
    fun formatExpireTime(vipExpireTime: Long?): String {
        // Null, zero and past timestamps all count as not a member and get the join prompt text.
        if (vipExpireTime == null || vipExpireTime == 0L || vipExpireTime <= System.currentTimeMillis()) {
            return ResourceUtils.getString(R.string.mine_JoinVipHintText)
        }
        // The 20-year threshold is 365L*20*24*3600*1000 = 630,720,000,000 ms, and the leading 365L
        // keeps the product in Long so it cannot overflow Int.
        val currentTime = Date(System.currentTimeMillis())
        val expireDate = Date(vipExpireTime)
        // 超过20年视为永久
        return if (expireDate.time - currentTime.time > (365L * 20) * 24 * 3600 * 1000) {
            "超级会员永久有效"
        } else {
            // SimpleDateFormat built from a pattern alone formats with the device's default locale
            // and time zone.
            ResourceUtils.getString(R.string.mine_time_limit) + " " + SimpleDateFormat("yyyy-MM-dd").format(Date(vipExpireTime))
        }
    }

    /**
     * 退出登录
     */
    fun logout() {
        // 先取已创建的实现，没有则根据注册的实现类创建并初始化
        val provider = synchronized(ProviderRegistry) {
            // Locking ProviderRegistry makes lookup and lazy creation one step, so concurrent
            // callers cannot both create an instance.
            var found = ProviderRegistry.providers[AccountProvider::class.java] as? AccountProvider
            if (found == null) {
                val implClass = ProviderRegistry.providerClasses[AccountProvider::class.java]
                if (implClass != null) {
                    var created: AccountProvider? = null
                    try {
                        // The new instance is put in the registry before init runs, and an
                        // exception from either step leaves created null.
                        val instance = implClass.newInstance() as AccountProvider
                        ProviderRegistry.providers[AccountProvider::class.java] = instance
                        instance.init(AppContextHolder.application.applicationContext)
                        created = instance
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    found = created
                }
            }
            found
        } ?: throw NullPointerException("not found provider impl : ${AccountProvider::class.java.simpleName} , please check @Provider")
        // The callback runs when the provider finishes logging out; it posts a success event for
        // the view and shows a toast.
        provider.logout {
            uiEvents.setValue(ResultEvents.success());
            ToastUtils.show("已退出账号")
        }
    }

    /**
     * 重新获取用户信息
     */
    fun reloadUserInfo(){
        // Needed after login or profile changes elsewhere, because the LiveData values above are
        // otherwise read only at construction.
        _loginInfo.setValue(AppPreferences.getUserLoginInfo())
        userInfo.setValue(UserInfoPreferences.getUserInfo())
    }


    fun requestMsgCount(){
        mineApi {
            // A null response body or null unread count returns from the lambda without touching
            // msgCount, so the previous text stays.
            val msgCount = (it.getMsgCount().data as MsgCountBean?)?.unread ?:return@mineApi
            // Zero maps to an empty string and any other count to its decimal text, e.g. 5 becomes
            // "5".
            this@MineViewModel.msgCount.setValue(if (msgCount==0) "" else "$msgCount")
        }
    }

}
