/*
 * Wraps a nullable list of VipUserDescBean items in a Serializable holder.
 */
package com.brareto.scanking.account.bean

import java.io.Serializable

class VipUserDescList: Serializable {
    var vipUserDescList: List<com.brareto.scanking.account.bean.VipUserDescBean>? = null
}
