package com.brareto.scanking.pay

import androidx.lifecycle.Observer
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.scanking.common.provider.pay.PayResult
import com.brareto.scanking.common.provider.wechat_entry.WeChatEntryProvider
import com.brareto.utils_standard.util.ResourceUtils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

/**
 * Hands an order (the server's JSON of WeChat's pay fields) to WeChat through the WeChat SDK.
 * WeChat's answer comes to the app's WXPayEntryActivity, which posts it on the pay event: errCode 0
 * is paid, -2 cancelled by the user, any other a failure.
 */
class WeChatPayTool {
    private val weChatEntry by ProviderLazy(WeChatEntryProvider::class.java)

    fun pay(orderInfo: String, callback: (PayResult) -> Unit) {
        val api = WXAPIFactory.createWXAPI(AppContextHolder.application, "YOUR_WECHAT_APP_ID", true)
        api.registerApp("YOUR_WECHAT_APP_ID")
        val order = JSONObject(orderInfo)
        val request = PayReq()
        request.appId = "YOUR_WECHAT_APP_ID"
        request.partnerId = order.optString("partnerid")
        request.prepayId = order.optString("prepayid")
        request.nonceStr = order.optString("noncestr")
        request.timeStamp = order.optString("timestamp")
        request.packageValue = order.optString("package")
        request.sign = order.optString("sign")

        val payEvent = weChatEntry.getPayEvent<BaseResp>()
        val observer = object : Observer<BaseResp> {
            override fun onChanged(value: BaseResp) {
                payEvent.removeObserver(this)
                when (value.errCode) {
                    BaseResp.ErrCode.ERR_OK -> callback(PayResult.onSuccess(value))
                    BaseResp.ErrCode.ERR_USER_CANCEL -> callback(PayResult.onCancel())
                    else -> callback(PayResult.onFail(value.errStr ?: ""))
                }
            }
        }
        payEvent.observeForever(observer)
        // WeChat missing (or not the genuine app) takes no request
        if (!api.sendReq(request)) {
            payEvent.removeObserver(observer)
            callback(PayResult.onFail(ResourceUtils.getString(R.string.pay_open_wechat_failed)))
        }
    }
}
