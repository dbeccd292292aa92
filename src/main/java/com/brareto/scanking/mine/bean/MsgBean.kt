package com.brareto.scanking.mine.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * module：        com.brareto.scanking.mine.bean
 * class:          MsgBean.kt
 * description:    消息
 */

@Parcelize
data class MsgBean(
    val id: Int = 0,
    val read: Boolean = false,
    val title: String = "",
    val created: String = "",
    val content: MsgContent? = null
): Parcelable
