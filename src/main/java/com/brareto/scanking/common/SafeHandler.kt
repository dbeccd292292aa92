/*
 * Catches Exception but not Error around the standard dispatch, so a failing callback never
 * reaches the looper.
 */
package com.brareto.scanking.common

import android.os.Handler
import android.os.Message

/**
 * 分发消息时抛出的异常会被忽略
 */
open class SafeHandler : Handler() {
    override fun dispatchMessage(msg: Message) {
        try {
            super.dispatchMessage(msg)
        } catch (handleException: Exception) {
        }
    }
}
