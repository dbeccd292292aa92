/*
 * Provider contract for account features: opening the login, VIP, pre-subscription and
 * account-deletion pages, logout and deletion with completion callbacks, refreshing user info from
 * the server, and the agreement, privacy and feedback URLs. Bundle arguments default to null and
 * callbacks default to a no-op lambda.
 */
package com.brareto.scanking.common.provider.account

import android.content.Context
import android.os.Bundle
import com.brareto.architecture.base.LibActivity
import com.brareto.architecture.provider.Provider
import com.brareto.scanking.common.provider.pay.NewProductListBean

interface AccountProvider : Provider {

    /**
     * This only forwards to the Provider default, so implementers get that setup unless they
     * override it.
     */
    override fun init(context: Context) {
        super.init(context)
    }

    /**
     * 跳转注销账号页面
     */
    fun toDelAccountPage(ext: Bundle? = null)
    /**
     * 跳转到预订阅页面
     */
    fun toPreSubPage(ext: Bundle? = null)

    /**
     * 跳转到现有会员的预订阅页面
     */
    fun toInPreSubPage(ext: Bundle? = null)

    /**
     * 跳转到vip
     */
    fun toVipPage(ext: Bundle? = null)

    /**
     * 跳转登录
     */
    fun toLoginPage(ext: Bundle? = null)

    /**
     * 注销账号
     */
    fun delAccount(callback: () -> Unit = {})

    /**
     * 退出登录
     */
    fun logout(callback: () -> Unit = {})

    /**
     * 更新用户信息
     */
    suspend fun refreshUserInfoByServer(): Result<UserInfo?>

    fun saveLoginCacheInfo()

    /**
     * 获取用户协议URL
     */
    fun getUserUrl():String
    /**
     * 获取隐私协议URL
     */
    fun getPpUrl():String

    /**
     * 获取意见反馈URL
     */
    fun getFeedBack():String

    //打开会员折扣 dialog
    fun showVipDiscountDlg(activity: LibActivity<*>, popupProduct: NewProductListBean?)
}
