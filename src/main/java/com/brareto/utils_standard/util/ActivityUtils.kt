package com.brareto.utils_standard.util

import android.app.Activity
import com.brareto.architecture.manager.ActivityStack

object ActivityUtils {
    /** Activities are tracked by ActivityStack (LibActivity adds each one): nothing to keep here. */
    @JvmStatic
    fun init(activity: Activity) = Unit

    /** True while an activity of this class is alive. */
    @JvmStatic
    fun isActivityExists(clazz: Class<out Activity>): Boolean = ActivityStack.contains(clazz)
}
