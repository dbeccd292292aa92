package com.brareto.scanking.account.bean

/**
 * The QQ SDK's sign-in answer.
 */
data class QQAuthBean(
    var access_token: String = "",
    var openid: String = ""
)
