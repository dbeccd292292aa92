/*
 * Shows short toasts with the application context, moving any call made off the main thread onto
 * it.
 */
package com.brareto.utils_standard.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.brareto.architecture.base.AppContextHolder

object ToastUtils {
    /** A short toast; callable from any thread. */
    @JvmStatic
    fun show(text: CharSequence?) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The repost runs show again on the main looper, where this check passes.
            Handler(Looper.getMainLooper()).post { show(text) }
            return
        }
        Toast.makeText(AppContextHolder.application, text, Toast.LENGTH_SHORT).show()
    }
}
