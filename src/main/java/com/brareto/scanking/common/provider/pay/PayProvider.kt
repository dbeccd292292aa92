package com.brareto.scanking.common.provider.pay

import android.content.Context
import com.brareto.architecture.provider.Provider

/**
 * Payment flows report their outcome through a PayResult callback instead of a return value. Only
 * consumePurchase and recoverPurchase suspend and return a Boolean. googlePay accepts a null
 * productId, unlike the dialog methods.
 */
interface PayProvider : Provider {

    /**
     * 获取NewProductList
     */
    fun getNewProductListByType(type: Int = 0, page: Int = 0, block: (List<NewProductListBean>) -> Unit)


    /**
     * 展示支付对话框
     * @param productId 商品 ID
     * @param price 商品价格
     * @param purchaseToken 订阅token
     * @param isSubscribe 是否是订阅
     * @param orderId 订单号
     */
    fun showPaymentDialog(
        productId: String,
        price: Float,
        purchaseToken: String,
        isSubscribe: Boolean = false,
        orderId: Int = 0,
        type: Int,
        block: (result: PayResult) -> Unit
    )

    /**
     * 展示订阅对话框
     */
    fun showSubscribeDialog(
        productId: String,
        price: Float,
        title: String,
        purchaseToken: String,
        type: Int,
        block: (result: PayResult) -> Unit
    )

    /**
     * 展示预续费弹窗
     */
    fun showPreSubDialog(
        productId: String,
        price: Float,
        title: String,
        type: Int,
        block: (result: PayResult) -> Unit
    )

    /**
     * 展示续费弹窗
     * @param item 商品
     */
    fun showRenewDialog(item: NewProductListBean?, block: (result: PayResult) -> Unit)

    /**
     * 耗尽托管订单
     */
    suspend fun consumePurchase(): Boolean

    /**
     * 耗尽所有托管订单
     */
    suspend fun recoverPurchase(): Boolean

    /**
     * 恢复丢失的商品
     */
    fun recoverLostProduct(block: (result: PayResult) -> Unit)

    /**
     * 支付 (Google 支付)
     * @param productId 商品ID
     * @param price 商品价格
     * @param isSubscribe 是否是订阅
     * @param purchaseToken 订阅token
     * @param orderId 订单号
     */
    fun googlePay(
        productId: String?,
        price: Float,
        isSubscribe: Boolean,
        purchaseToken: String,
        orderId: Int,
        block: (result: PayResult) -> Unit
    )

    /**
     * 释放 Google 支付 Client
     */
    fun releaseGoogleClient()

    /**
     * 支付宝支付
     * @param orderInfo 订单信息
     * @param type 类型
     */
    fun aliPay(orderInfo: String,type: Int, block: (result: PayResult) -> Unit)

    /**
     * 微信支付
     * @param request  微信支付参数
     * @param type 类型
     */
    fun wechatPay(request: String,type: Int, block: (result: PayResult) -> Unit)

    /**
     * 初始化
     */
    override fun init(context: Context) {
        // This only forwards to the Provider default body, so implementers that override init
        // still reach it through super.
        super.init(context)
    }
}
