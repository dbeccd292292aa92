package com.brareto.scanking.common.provider.wechat_entry

import com.brareto.architecture.provider.Provider
import com.jeremyliao.liveeventbus.core.Observable

/**
 * The answers WeChat hands to the app's entry activities, as event-bus channels.
 */
interface WeChatEntryProvider : Provider {

    /** WeChat's answers to sign-in (and share) requests. */
    fun <T> getLoginEvent(): Observable<T>

    /** WeChat's answers to payment requests. */
    fun <T> getPayEvent(): Observable<T>
}
