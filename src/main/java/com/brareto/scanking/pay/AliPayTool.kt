package com.brareto.scanking.pay

import com.alipay.sdk.app.PayTask
import com.brareto.architecture.manager.ActivityStack
import com.brareto.scanking.common.provider.pay.PayResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pays an order with the Alipay SDK: resultStatus 9000 is paid, 6001 cancelled by the user, any
 * other a failure with Alipay's memo.
 */
class AliPayTool {
    suspend fun pay(orderInfo: String, callback: (PayResult) -> Unit) {
        val activity = ActivityStack.getTopActivity()
        if (activity == null) {
            callback(PayResult.onFail(""))
            return
        }
        // payV2 blocks until Alipay answers, so it runs off the main thread
        val result = withContext(Dispatchers.IO) {
            PayTask(activity).payV2(orderInfo, true)
        }
        when (result["resultStatus"]) {
            "9000" -> callback(PayResult.onSuccess(result["result"]))
            "6001" -> callback(PayResult.onCancel())
            else -> callback(PayResult.onFail(result["memo"] ?: ""))
        }
    }
}
