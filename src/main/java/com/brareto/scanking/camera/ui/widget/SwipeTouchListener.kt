/*
 * Turns a view's touch stream into at most one left or right swipe callback per gesture, plus a
 * tap callback on release if the finger stayed near where it went down. ACTION_DOWN resets the
 * position and flags that later MOVE and UP events read, so each gesture relies on its down event
 * arriving first.
 */
package com.brareto.scanking.camera.ui.widget

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.brareto.architecture.extens.dpToPx
import kotlin.math.abs

class SwipeTouchListener(
    private var onSwipeLeft: (() -> Unit)? = null,
    private var onSwipeRight: (() -> Unit)? = null,
    private var onTap: ((MotionEvent) -> Unit)? = null
) : View.OnTouchListener {

    private var downX = 0f
    private var downY = 0f
    private var moved = false
    private var swipeFired = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                moved = false
                swipeFired = false
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                // The swipe fires during the move, as soon as horizontal travel passes 30 dp, not
                // at release. Positive dx calls onSwipeRight; swipeFired then blocks a second call
                // until the next down.
                if (abs(dx) > dpToPx(30) && !swipeFired) {
                    if (dx > 0) onSwipeRight?.invoke() else onSwipeLeft?.invoke()
                    swipeFired = true
                }
                // Travel beyond 20 dp on either axis cancels the tap. Any swipe, which needs more
                // than 30 dp horizontally, therefore also cancels it.
                if (abs(ev.x - downX) > dpToPx(20) || abs(ev.y - downY) > dpToPx(20)) {
                    moved = true
                }
            }

            MotionEvent.ACTION_UP -> {
                if (!moved) {
                    onTap?.invoke(ev)  // 没有明显移动 -> 视为点击
                }
            }
        }
        return true
    }
}
