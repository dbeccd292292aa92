/*
 * Keeps app-wide settings and the signed-in user's login data as properties backed by key-value
 * delegates in the store named by kvName. Login state is derived rather than stored on its own:
 * getUserId, getAccessToken and isLoggedIn all read the saved LoginInfoRESP, which
 * saveUserLoginInfo replaces. A few values are reached only through explicit getter and setter
 * functions. PreSub is read and written by key directly through kvProvider.
 */
package com.brareto.scanking.common

import com.brareto.provider.center.kv.KVObject
import com.brareto.provider.center.kv.KVOwner
import com.brareto.provider.center.kv.kvBoolean
import com.brareto.provider.center.kv.kvLong
import com.brareto.provider.center.kv.kvString
import com.brareto.scanking.common.provider.account.LoginInfoRESP
import com.brareto.scanking.common.provider.pay.NewProductListBean

object AppPreferences : KVOwner {
    private var deviceToken: String? by kvString("")// 设备 token
    var protocol: Boolean by kvBoolean(false)// 隐私政策和服务协议
    var firstOpen: Boolean by kvBoolean(true)// 第一次打开
    private var firstLogin: Boolean by kvBoolean(true)
    var oaid: String? by kvString("")
    /**
     * 用户登录的信息 保存在了这里
     * accessToken = LoginInfo->User->accessToken
     * userId = LoginInfo->User->id
     */
    @get:JvmName("userLoginInfoKv") @set:JvmName("userLoginInfoKv") // not to clash with the get/set functions
    private var userLoginInfo: LoginInfoRESP? by KVObject(LoginInfoRESP::class.java)

    private var deviceId: String? by kvString(null)

    @get:JvmName("lastWaterPrintKv") @set:JvmName("lastWaterPrintKv") // not to clash with the get/set functions
    private var lastWaterPrint: String? by kvString("")
    @get:JvmName("vipPriceReduceEndTimeMsKv") @set:JvmName("vipPriceReduceEndTimeMsKv") // not to clash with the get/set functions
    private var vipPriceReduceEndTimeMs: Long by kvLong(0)


    var vipPriceDiscountEndTimeMs: Long by kvLong(0)

    var uninstallVipTitle: String? by kvString("")

    var hotVipInfo: NewProductListBean? by KVObject(NewProductListBean::class.java)

    /**
     * 是否显示会员折扣弹窗
     */
    var showVipDiscountDlg: Boolean by kvBoolean(true)

    fun setLastWaterPrint(value: String?) {
        lastWaterPrint = value
    }

    fun getLastWaterPrint() = lastWaterPrint

    fun setVipPriceReduceEndTimeMs(value: Long) {
        vipPriceReduceEndTimeMs = value
    }

    fun getVipPriceReduceEndTimeMs() = vipPriceReduceEndTimeMs

    /**
     * 存储文件的名称
     */
    override val kvName = "ScanKingSys"

    fun getUserId(): String? = getUserLoginInfo()?.user?.id

    fun getAccessToken(): String? = getUserLoginInfo()?.user?.accessToken

    fun getUserLoginInfo() = userLoginInfo

    private fun setUserLoginInfo(userLoginInfo: LoginInfoRESP?) {
        this.userLoginInfo = userLoginInfo
    }


    /**
     * With no login info the chain yields null, and null == false is false; an empty token gives
     * true == false, also false; only a non-empty token returns true.
     */
    fun isLoggedIn() = (getUserLoginInfo()?.user?.accessToken?.isEmpty() == false)

    /**
     * Passing null clears the saved login, after which getUserId and getAccessToken return null
     * and isLoggedIn returns false.
     */
    fun saveUserLoginInfo(loginInfoRESP: LoginInfoRESP?) {
        setUserLoginInfo(loginInfoRESP)
    }

    /**
     * Stored under the literal key PreSub in the same kvName store, outside the delegated
     * properties.
     */
    fun getPreSub() : Boolean = kvProvider.getBoolean("PreSub",false,kvName)

    fun setPreSub(value: Boolean){
        kvProvider.putBoolean("PreSub",value,kvName)
    }
}
