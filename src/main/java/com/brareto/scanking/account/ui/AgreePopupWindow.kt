/*
 * Wraps an inflated layout in a popup that is neither focusable nor closed by outside touches, and
 * can shake that layout sideways on request. The view is inflated in a field initializer, which
 * runs before the init block, so the init block can hand it to contentView. Each startShake call
 * builds a new animator on that same view and starts it.
 */
package com.brareto.scanking.account.ui

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.brareto.scanking.account.R

class AgreePopupWindow(
    private val context: Context
) : PopupWindow() {
    private var popupView: View? = LayoutInflater.from(context).inflate(R.layout.account_pop_agree, null)

    init {
        contentView = popupView
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = false
        isOutsideTouchable = false
        animationStyle = R.style.account_PopAnimation
    }

    fun createShakeAnimator(view: View): ObjectAnimator {

        // 关键帧定义：X轴偏移序列（单位：px）
        val kf0 = Keyframe.ofFloat(0f, 0f)
        // Offsets alternate between -2 and +2 px at fractions 0.16 apart, which is 80 ms per swing
        // over the 500 ms run. The last frame returns to 0, so the view ends where it started.
        val kf1 = Keyframe.ofFloat(0.1f, -2f)
        val kf2 = Keyframe.ofFloat(0.26f, 2f)
        val kf3 = Keyframe.ofFloat(0.42f, -2f)
        val kf4 = Keyframe.ofFloat(0.58f, 2f)
        val kf5 = Keyframe.ofFloat(0.74f, -2f)
        val kf6 = Keyframe.ofFloat(0.9f, 2f)
        val kf7 = Keyframe.ofFloat(1f, 0f)

        // 将关键帧转换为属性持有者
        val translateX = PropertyValuesHolder.ofKeyframe(
            View.TRANSLATION_X, kf0, kf1, kf2, kf3, kf4, kf5, kf6, kf7
        )

        return ObjectAnimator.ofPropertyValuesHolder(view, translateX).setDuration(500)
    }

    fun startShake() {
        createShakeAnimator(popupView!!).start()
    }
}
