package com.brareto.scanking.mine.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * module：        com.brareto.scanking.mine.bean
 * class:          MsgContent.kt
 * description:    消息内容
 */

@Parcelize
data class MsgContent(
    val type: String = "",
    val text: String = ""
):Parcelable
