/*
 * Groups four optional Time values, each null by default; @Parcelize generates the Parcelable
 * implementation.
 */
package com.brareto.scanking.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Detail(
    var time1: Time? = null,
    var time2: Time? = null,
    var time3: Time? = null,
    var time4: Time? = null,
) : Parcelable
