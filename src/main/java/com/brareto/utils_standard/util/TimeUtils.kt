package com.brareto.utils_standard.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    /** The time as "yyyy-MM-dd HH:mm:ss" in the device's zone, e.g. "2024-05-01 09:30:00". */
    @JvmStatic
    fun formatMillis(millis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(millis))
}
