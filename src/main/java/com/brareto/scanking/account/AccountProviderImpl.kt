/*
 * Implements AccountProvider. The navigation methods start activities on the top activity from
 * ActivityStack and do nothing when there is none. Account state lives in UserInfoPreferences and
 * AppPreferences: logout and delAccount clear both stores before they invoke the callback, and
 * refreshUserInfoByServer reloads the user and updates the VIP shortcut.
 */
package com.brareto.scanking.account

import android.content.Context
import android.os.Bundle
import com.brareto.architecture.base.LibActivity
import com.brareto.architecture.extens.startActivity
import com.brareto.architecture.manager.ActivityStack
import com.brareto.scanking.account.api.aiDrawLoginApi
import com.brareto.scanking.account.ui.DelAccountActivity
import com.brareto.scanking.account.ui.LoginActivity
import com.brareto.scanking.account.ui.VipActivity
import com.brareto.scanking.account.ui.VipDiscountDialog
import com.brareto.scanking.account.vm.ShortcutHelper
import com.brareto.scanking.common.AppPreferences
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.provider.account.AccountProvider
import com.brareto.scanking.common.provider.account.UserInfo
import com.brareto.scanking.common.provider.pay.NewProductListBean

class AccountProviderImpl : AccountProvider {
    override fun init(context: Context) {
        super.init(context)

    }

    /**
     * 展示VipActivity页面
     */
    override fun toVipPage(ext: Bundle?) {
        // Only this method and toInPreSubPage forward ext to the started activity; the login and
        // delete-account pages ignore it.
        ActivityStack.getTopActivity()?.startActivity(VipActivity::class.java, ext)
    }

    override fun toLoginPage(ext: Bundle?) {
        ActivityStack.getTopActivity()?.startActivity(LoginActivity::class.java)
    }

    override fun toDelAccountPage(ext: Bundle?) {
        ActivityStack.getTopActivity()?.startActivity(DelAccountActivity::class.java)
    }

    /**
     * A null product shows no dialog; the fragment tag is "vipDiscount".
     */
    override fun showVipDiscountDlg(activity: LibActivity<*>, popupProduct: NewProductListBean?) {
        if (popupProduct != null){
            VipDiscountDialog(popupProduct).show(activity.supportFragmentManager, "vipDiscount")
        }
    }

    override fun toPreSubPage(ext: Bundle?) {

    }

    override fun toInPreSubPage(ext: Bundle?) {
        // Starts the same activity as toVipPage, but also passes a finishCallback lambda that sets
        // the showVipDiscountDlg preference to true.
        ActivityStack.getTopActivity()?.startActivity(VipActivity::class.java, ext,
            finishCallback = {
                AppPreferences.showVipDiscountDlg = true
            })
    }

    /**
     * Clears the stored user info and login info, then calls success on the same thread; this
     * method sends nothing to the server.
     */
    override fun logout(success: () -> Unit) {
        UserInfoPreferences.setUserInfo(null)
        AppPreferences.saveUserLoginInfo(null)
        success.invoke()
    }


    override fun delAccount( success: () -> Unit) {
        // The local account is cleared whether or not the server closed it.
        aiDrawLoginApi(onFinally = {
            UserInfoPreferences.setUserInfo(null)
            AppPreferences.saveUserLoginInfo(null)
            success.invoke()
        }) {
            logout()
        }
    }

    /**
     * The server is asked only when AppPreferences reports a login. runCatching keeps any request
     * failure inside, and the method then returns Result.success with whatever UserInfoPreferences
     * holds, which may be null or stale.
     */
    override suspend fun refreshUserInfoByServer(): Result<UserInfo?> {
        if (AppPreferences.isLoggedIn()){
            aiDrawLoginApi {
                runCatching {
                    val userInfo = getUserInfo()
                    UserInfoPreferences.setUserInfo(userInfo.data)
                    // Judged on the info just stored, a VIP user has the VIP shortcut removed and
                    // a non-VIP user has it added.
                    if (UserInfoPreferences.isVip()){
                        ShortcutHelper().removeVipShortcut()
                    }else{
                        ShortcutHelper().addVipShortcut()
                    }
                }
            }
        }
        return Result.success(UserInfoPreferences.getUserInfo())
    }

    /**
     * The privacy policy, user agreement and feedback addresses are fixed strings.
     */
    override fun getPpUrl(): String {
        return "http://legal.example/PrivacyPolicy.html"
    }

    override fun getUserUrl(): String {
        return "http://legal.example/UserAgreement.html"
    }

    override fun getFeedBack(): String {
        return  "https://webchat.7moor.com/wapchat.html?accessId=YOUR_7MOOR_ACCESS_ID&fromUrl=&urlTitle=&language=ZHCN"
    }

    override fun saveLoginCacheInfo() {
    }

}
