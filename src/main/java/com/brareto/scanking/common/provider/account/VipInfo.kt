/*
 * Serializable bundle of an access token, a VIP token, nullable UmengData and a nullable union
 * profile; text fields default to empty strings.
 */
package com.brareto.scanking.common.provider.account

import java.io.Serializable

class VipInfo : Serializable {
    var accessToken: String = ""
    var umeng: UmengData? = null
    var userUnionInfo: UserUnionInfo? = null
    var vipToken: String = ""

    class UserUnionInfo : Serializable {
        var ageLevel: String = ""
        var birthday: String = ""
        var city: String = ""
        var coverImage: String = ""
        var desc: String = ""
        var email: String = ""
        var gender: String = ""
        var id: String = ""
        var image: String = ""
        var lastLogin: String = ""
        var name: String = ""
        var registerTime: String = ""
        /**
         * The VIP start and end dates are Longs defaulting to 0, unlike the profile's text fields.
         */
        var vipEndDate: Long = 0
        var vipLevel: String = ""
        var vipStartDate: Long = 0
    }
}
