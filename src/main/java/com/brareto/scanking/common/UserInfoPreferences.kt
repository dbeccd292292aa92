/*
 * Persists UserInfo through a KVObject delegate and derives isVip from it; kvName is a getter, so
 * it follows AppPreferences' saved login instead of being fixed.
 */
package com.brareto.scanking.common

import com.brareto.provider.center.kv.KVObject
import com.brareto.provider.center.kv.KVOwner
import com.brareto.scanking.common.provider.account.UserInfo

object UserInfoPreferences : KVOwner {

    @get:JvmName("userInfoKv") @set:JvmName("userInfoKv") // not to clash with the get/set functions
    private var userInfo: UserInfo? by KVObject(UserInfo::class.java)

    /**
     * Requires vip status to equal the string 1; missing user info or vip data gives false.
     */
    fun isVip() = getUserInfo()?.vip?.status == "1"

    fun getUserInfo() = userInfo

    fun setUserInfo(userInfo: UserInfo?) {
        this.userInfo = userInfo
    }

    /**
     * 存储文件的名称，按用户 id 区分，未登录时为“游客”
     */
    override val kvName: String
        get() = AppPreferences.getUserId() ?: "游客"
}
