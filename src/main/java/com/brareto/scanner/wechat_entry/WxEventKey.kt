/*
 * Channel names shared by the posters and observers of WeChat login and pay events on
 * LiveEventBus.
 */
package com.brareto.scanner.wechat_entry

internal object WxEventKey {

    const val WX_LOGIN_EVENT = "wxLoginEvent"
    const val WX_PAY_EVENT = "wxPayEvent"

}
