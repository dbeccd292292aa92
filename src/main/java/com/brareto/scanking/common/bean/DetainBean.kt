package com.brareto.scanking.common.bean

/** The retention offer from the app config (config/app retainBean, JSON). */
data class DetainBean(
    var productid: String? = null,
    var Title: String? = null,
    var Describe: String? = null,
    var Confirm: String? = null,
    var Cancel: String? = null,
)
