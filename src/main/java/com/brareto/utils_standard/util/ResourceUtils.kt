/*
 * Reads string resources through the application context, so callers need no Activity or Context.
 */
package com.brareto.utils_standard.util

import androidx.annotation.StringRes
import com.brareto.architecture.base.AppContextHolder

object ResourceUtils {
    @JvmStatic
    fun getString(@StringRes id: Int): String = AppContextHolder.application.getString(id)
}
