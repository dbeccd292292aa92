package com.brareto.scanner.wxapi

import com.brareto.scanner.wechat_entry.WxEventKey

/**
 * WeChat starts this activity (at <manifest package>.wxapi.WXPayEntryActivity) with its answer to a
 * payment request; the answer is posted on the pay channel and the activity closes.
 */
class WXPayEntryActivity : WxAnswerActivity(WxEventKey.WX_PAY_EVENT)
