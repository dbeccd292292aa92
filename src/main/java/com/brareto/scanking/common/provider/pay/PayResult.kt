/*
 * Models a payment outcome as success with a value of any type, the single Cancel object, or
 * failure with a message.
 */
package com.brareto.scanking.common.provider.pay

/**
 * 支付结果密封类, 用于统一支付结果的返回
 */
sealed class PayResult {
    /**
     * 支付成功
     */
    class Success<T>(val result: T) : PayResult()

    /**
     * 支付取消
     */
    object Cancel : PayResult()

    /**
     * 支付失败
     */
    class Fail(val msg: String) : PayResult()

    companion object {
        /**
         * T is inferred from the argument, so onSuccess(1) gives Success<Int>.
         */
        fun <T> onSuccess(result: T) = Success(result)
        fun onCancel() = Cancel
        fun onFail(msg: String) = Fail(msg)
    }
}
