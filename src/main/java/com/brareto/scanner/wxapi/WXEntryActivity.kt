package com.brareto.scanner.wxapi

import com.brareto.scanner.wechat_entry.WxEventKey

/**
 * WeChat starts this activity (at <manifest package>.wxapi.WXEntryActivity) with its answer to a
 * request; the answer is posted on the login channel and the activity closes.
 */
class WXEntryActivity : WxAnswerActivity(WxEventKey.WX_LOGIN_EVENT)
