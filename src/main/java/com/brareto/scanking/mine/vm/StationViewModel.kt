/*
 * Loads station messages through mineApi into an observable list and reports the outcome through a
 * callback.
 */
package com.brareto.scanking.mine.vm

import androidx.databinding.ObservableArrayList
import com.brareto.scanking.account.api.mineApi
import com.brareto.scanking.common.ui.BaseViewModel
import com.brareto.scanking.mine.bean.MsgBean

class StationViewModel: BaseViewModel() {

    /**
     * 内容列表
     */
    val msgList = ObservableArrayList<MsgBean>()

    /**
     * 获取消息列表
     */
    fun fetchMsgList(callback: (String?) -> Unit){
        mineApi(onError = {
            callback.invoke(this.toString())
        }){
            val data = it.getMsgList().data ;
            // Clearing first makes each successful fetch replace the list, and null data leaves it
            // empty; the callback then gets null, meaning success.
            msgList.clear()
            data?.apply{ msgList.addAll(this) }
            callback.invoke(null)
        }
    }

}
