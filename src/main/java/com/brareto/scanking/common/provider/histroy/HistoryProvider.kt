/*
 * Declares suspending storage operations for history records, where saving returns an Int and
 * listing pages through records by limit and offset.
 */
package com.brareto.scanking.common.provider.histroy

import android.content.Context
import com.brareto.architecture.provider.Provider

interface HistoryProvider : Provider {
    override fun init(context: Context) {
        super.init(context)
    }

    suspend fun saveHistory(bean: HistoryListBean) :Int
    suspend fun updateHistory(bean: HistoryListBean)
    /**
     * Calling this with the defaults of Int.MAX_VALUE and 0 asks for every record from the start.
     */
    suspend fun findList(limit:Int=Int.MAX_VALUE,offset:Int=0): List<HistoryListBean>
    suspend fun removeHistory(bean: HistoryListBean)
}
