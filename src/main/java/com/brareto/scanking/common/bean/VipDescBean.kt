package com.brareto.scanking.common.bean

/**
 * A product's descJson: renewal opens the renew dialog, remind asks before paying again.
 */
data class VipDescBean(
    var renewal: Boolean? = null,
    var remind: Boolean? = null
)
