/*
 * Exposes the WeChat login and pay events as LiveEventBus channels named by WxEventKey. T is
 * chosen by the caller and is not checked, so it must match the type that posters send.
 */
package com.brareto.scanner.wechat_entry

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import com.brareto.scanking.common.provider.wechat_entry.WeChatEntryProvider

class WeChatEntryProviderImpl : WeChatEntryProvider {

    override fun <T> getLoginEvent(): Observable<T> {
        return LiveEventBus.get(WxEventKey.WX_LOGIN_EVENT)
    }

    override fun <T> getPayEvent(): Observable<T> {
        return LiveEventBus.get(WxEventKey.WX_PAY_EVENT)
    }
}
