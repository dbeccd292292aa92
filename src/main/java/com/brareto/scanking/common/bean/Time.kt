package com.brareto.scanking.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One time entry of Detail. */
@Parcelize
class Time : Parcelable
