package com.brareto.utils_standard.util

import android.os.SystemClock
import android.view.View

object ClickHelper {
    /** Time of the last click that passed any global listener. */
    private var lastGlobalClick = 0L

    fun prepareClick(view: View) {
        view.isClickable = true
    }

    /**
     * Lets a click through only when duration ms have passed since the last one that got through:
     * the last on any global listener when isGlobal, else the last on this listener.
     */
    abstract class DebouncingClickListener(private val isGlobal: Boolean, private val duration: Long) :
        View.OnClickListener {
        private var lastClick = 0L

        override fun onClick(v: View) {
            val now = SystemClock.uptimeMillis()
            val last = if (isGlobal) lastGlobalClick else lastClick
            if (last != 0L && now - last < duration) return
            if (isGlobal) lastGlobalClick = now else lastClick = now
            onDebouncingClick(v)
        }

        abstract fun onDebouncingClick(v: View)
    }
}
