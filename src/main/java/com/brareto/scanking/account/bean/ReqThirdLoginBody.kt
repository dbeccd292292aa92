package com.brareto.scanking.account.bean

/**
 * What a sign-in (QQ, WeChat or e-mail) hands to the backend login; login_type is "3" QQ, "4" WeChat,
 * "5" e-mail.
 */
class ReqThirdLoginBody {
    var email: String? = null
    var password: String? = null
    var login_type: String? = null
    var gender: String? = null
    var image: String? = null
    var name: String? = null
    var source_id: String? = null
    var city: String? = null
    var union_id: String? = null
}
