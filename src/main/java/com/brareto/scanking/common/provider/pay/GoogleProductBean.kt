package com.brareto.scanking.common.provider.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Google支付要传的参数
 * @param productId 商品id
 * @param purchaseToken 订阅token
 * @param orderId 订单号
 * @param subscribe 是否是订阅
 */
@Parcelize
data class GoogleProductBean(
    var productId: String,
    var purchaseToken: String = "",
    var orderId: Int,

    var subscribe: Boolean
) : Parcelable
