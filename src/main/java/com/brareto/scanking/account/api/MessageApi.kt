/*
 * Suspend GET calls for a message count and a message list, each wrapped in BaseBean, built and
 * run by mineApi.
 */
package com.brareto.scanking.account.api

import com.brareto.scanking.common.bean.BaseBean
import com.brareto.scanking.mine.bean.MsgBean
import com.brareto.scanking.mine.bean.MsgCountBean

import java.util.ArrayList

import retrofit2.http.GET

interface MessageApi {
    @GET("user/msgCount")
    suspend fun getMsgCount(): BaseBean<MsgCountBean>

    @GET("user/msgList")
    suspend fun getMsgList(): BaseBean<ArrayList<MsgBean>>
}
