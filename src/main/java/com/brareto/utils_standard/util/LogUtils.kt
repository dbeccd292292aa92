/*
 * Writes messages to logcat at info level under one tag; a null message is logged as "null".
 */
package com.brareto.utils_standard.util

import android.util.Log

object LogUtils {
    private const val TAG = "Scanner"

    @JvmStatic
    fun print(message: String?) {
        Log.i(TAG, message.toString())
    }
}
