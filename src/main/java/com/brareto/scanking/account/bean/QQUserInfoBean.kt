package com.brareto.scanking.account.bean

/**
 * QQ's user info answer; ret below 0 is a failure.
 */
data class QQUserInfoBean(
    var ret: Int = -1,
    var gender: String = "",
    var figureurl_qq_1: String = "",
    var nickname: String = ""
)
