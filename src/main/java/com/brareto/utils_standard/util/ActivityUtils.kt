package com.brareto.utils_standard.util

import android.app.Activity

object ActivityUtils {
    /** Activities are tracked by ActivityStack (LibActivity adds each one): nothing to keep here. */
    @JvmStatic
    fun init(activity: Activity) = Unit
}
