package com.brareto.scanking.account.bean

/**
 * The user's Alipay renewal agreement: its number, the package and price, when it was paid and the
 * period it covers.
 */
data class SubManagerBean(
    var agreementNo: String? = null,
    var title: String? = null,
    var price: String? = null,
    var payTime: String? = null,
    var startTime: String? = null,
    var endTime: String? = null
)
