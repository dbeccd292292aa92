package com.brareto.scanking.mine.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * module：        com.brareto.scanking.mine.bean
 * class:          MsgCountBean.kt
 * description:    消息计数统计
 */

@Parcelize
data class MsgCountBean(
    var unread: Int = 0,
    var total: Int = 0
): Parcelable
