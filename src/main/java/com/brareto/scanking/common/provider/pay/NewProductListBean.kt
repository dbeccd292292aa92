package com.brareto.scanking.common.provider.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 商品列表项
 */
@Parcelize
data class NewProductListBean(
    var id: Int? = -1,
    var title: String? = "", //标题
    var subTitle: String? = "",//副标题
    var price: Float = 0F, //现价
    var originPrice: Float = 0F,//原价
    var dayNum: Int? = -1, //天数
    var desc: String? = "", //描述
    var popText: String? = "",
    var productId: String? = "", //商品ID
    var isAutoSub: Boolean = false, //是否是自动订阅
    var isHot: Boolean = false,
    var accord: String? = "",
    var descJson: String? = "",//描述json
    var isPreSub: Boolean = false, //是否是预续费 true是预续费 false不是
    var desc2: String = "",
    var retentionPopup: List<String>? = null, //挽留弹窗
) : Parcelable
