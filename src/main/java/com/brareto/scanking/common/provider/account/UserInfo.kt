/*
 * Serializable model pairing a nullable user profile with nullable VIP details, so callers must
 * check each one before reading its fields.
 */
package com.brareto.scanking.common.provider.account

import java.io.Serializable

class UserInfo : Serializable {
    var user: User? = null
    var vip: Vip? = null

    class User : Serializable {
        var id: String = ""
        var avatar: String = ""
        var name: String = ""
        var created: String = ""
        var accessToken: String = ""
        var expiresIn: String = ""
    }

    class Vip : Serializable {
        var begin: String = ""
        /**
         * Begin and end are each stored twice as text, once as-is and once as a Unix value.
         */
        var beginUnix: String = ""
        var end: String = ""
        var endUnix: String = ""
        var status: String = ""
    }
}
