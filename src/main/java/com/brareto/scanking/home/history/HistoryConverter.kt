/*
 * Converts history records both ways between HistoryListBean and HistoryEntityBean, copying id,
 * image URL, title, update time and content unchanged.
 */
package com.brareto.scanking.home.history

import com.brareto.scanking.common.provider.histroy.HistoryListBean

/**
 * Arguments are passed by position, so this relies on HistoryEntityBean's constructor listing the
 * fields in this order.
 */
fun HistoryListBean.toEntity(): HistoryEntityBean =
    HistoryEntityBean(
        id,
        imageUrl,
        title,
        updateTime,
        content
    )

fun HistoryEntityBean.toListBean(): HistoryListBean =
    HistoryListBean(
        id = id,
        imageUrl = imageUrl,
        title = title,
        updateTime = updateTime,
        content = content
    )
