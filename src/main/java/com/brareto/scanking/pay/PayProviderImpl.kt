/*
 * Implements the app's pay provider on top of a server API. Product lists and order creation run
 * inside payApi blocks, where onCall does the request and onError turns failures into an empty
 * result or a failed PayResult. WeChat and Alipay share one flow: create an order tagged with a
 * pay type, then hand the returned order data to a platform pay tool that reports through the
 * caller's callback. The renewal offer is shown as a RenewDialog fragment on the top activity, and
 * its callback is passed through a static setter instead of the fragment's arguments. Several
 * other operations answer at once with false or a failed result.
 */
package com.brareto.scanking.pay

import android.content.Context
import android.os.Bundle
import com.brareto.architecture.manager.ActivityStack
import com.brareto.architecture.network.RequestParams
import com.brareto.scanking.common.provider.pay.NewProductListBean
import com.brareto.scanking.common.provider.pay.PayProvider
import com.brareto.scanking.common.provider.pay.PayResult
import com.brareto.scanking.pay.api.payApi
import com.brareto.scanking.pay.ui.RenewDialog
import com.brareto.utils_standard.util.ResourceUtils

class PayProviderImpl : PayProvider {
    override fun init(context: Context) {
        super.init(context)
    }

    override fun getNewProductListByType(
        goodType: Int,
        type: Int,
        callback: (List<NewProductListBean>) -> Unit,
    ) {
        // A failed request gives the caller an empty list, so the callback gets a list on both
        // paths.
        payApi(onError = {
            callback.invoke(arrayListOf())
        }, onCall = {
            callback.invoke(getNewProductList(goodType, type).data)
        })
    }

    override suspend fun consumePurchase(): Boolean  = false


    override suspend fun recoverPurchase(): Boolean = false
    override fun releaseGoogleClient() {
    }


    override fun recoverLostProduct(callback: (PayResult) -> Unit) {
        callback(PayResult.onFail(""))
    }

    override fun showSubscribeDialog(
        productId: String,
        price: Float,
        desc: String,
        title: String,
        payItem: Int,
        callback: (PayResult) -> Unit,
    ) {
    }

    override fun showPaymentDialog(
        productId: String,
        price: Float,
        userId: String,
        autoRenew: Boolean,
        feeType: Int,
        payItem: Int,
        callback: (PayResult) -> Unit,
    ) {
    }

    override fun showPreSubDialog(
        productId: String,
        price: Float,
        desc: String,
        payItem: Int,
        callback: (PayResult) -> Unit,
    ) {
        callback(PayResult.onFail(""))
    }

    override fun wechatPay(
        productId: String,
        payItem: Int,
        callback: (PayResult) -> Unit,
    ) {
        // The order is created with payType "wx", while aliPay sends "alipay" for the same
        // productId and payItem fields. If the response carries no data, the server's msg is used
        // as the failure text. An empty or null msg falls back to the local create-order-failed
        // string.
        payApi(
            onError = { callback(PayResult.onFail(message ?: "")) },
            onCall = {
                val params = RequestParams()
                params.put("productId", productId)
                params.put("payType", "wx")
                params.put("payItem", payItem)
                val response = createOrder(params)
                val data = response.data
                if (data == null) {
                    callback(
                        PayResult.onFail(
                            response.msg.takeUnless { it.isNullOrEmpty() } ?: ResourceUtils.getString(
                                R.string.pay_create_order_failed
                            )
                        )
                    )
                    // Leaves the payApi block so WeChatPayTool is not started with null order
                    // data.
                    return@payApi
                }
                WeChatPayTool().pay(data, callback)
            })
    }

    override fun googlePay(
        productId: String?,
        price: Float,
        autoRenew: Boolean,
        feeType: String,
        payItem: Int,
        callback: (PayResult) -> Unit,
    ) {
        callback(PayResult.onFail(""))
    }

    override fun aliPay(productId: String, payItem: Int, callback: (PayResult) -> Unit) {
        payApi(
            onError = { callback(PayResult.onFail(message ?: "")) },
            onCall = {
                val params = RequestParams()
                params.put("productId", productId)
                params.put("payType", "alipay")
                params.put("payItem", payItem)
                val response = createOrder(params)
                response.data?.also {
                    // `also` returns the non-null data, so the run branch is reached only when
                    // data is null, not when paying fails.
                    AliPayTool().pay(it, callback)
                } ?: kotlin.run {
                    callback(
                        PayResult.onFail(
                            response.msg.takeUnless { it.isNullOrEmpty() }
                                ?: ResourceUtils.getString(R.string.pay_create_order_failed)
                        )
                    )
                }
            })

    }

    override fun showRenewDialog(bean: NewProductListBean?, callback: (PayResult) -> Unit) {
        // Without a top activity the method returns without invoking the callback.
        val activity = ActivityStack.getTopActivity() ?: return
        val fragment = RenewDialog()
        val bundle = Bundle()
        bundle.putParcelable("bean", bean)
        fragment.arguments = bundle
        // The callback is registered before the duplicate check, so it is set even when no new
        // dialog is added.
        RenewDialog.setCallback(callback)
        val manager = activity.supportFragmentManager
        // Only add the dialog when it is not already shown
        (manager.findFragmentByTag(fragment.javaClass.simpleName) as? RenewDialog)?.also {

        } ?: kotlin.run {
            // The tag is the class's simple name, the same one the lookup above searches. The
            // dialog slides in and out from the bottom.
            manager.beginTransaction()
                .setCustomAnimations(
                    com.brareto.scanking.common.R.anim.common_anim_translate_bottom_in,
                    com.brareto.scanking.common.R.anim.common_anim_translate_bottom_out
                )
                .add(fragment, fragment.javaClass.simpleName)
                .commit()
        }
    }

}
