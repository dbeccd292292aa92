/*
 * Supplies data-binding adapters that show or hide views, and that animate a view's margins, scale
 * or text colour when a bound value changes. The margin and text-colour adapters keep their
 * running ValueAnimator in a view tag under a resource id. A new binding therefore cancels the
 * previous animation and starts from the view's current state. updateMargins and updateTextColor
 * are the per-frame listeners, and lerp does the interpolation.
 */
package com.brareto.architecture.extens

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.databinding.BindingAdapter
import com.brareto.architecture.R

/**
 * @describe 公共的BindingAdapter适配器
 */
object ViewBindingAdapters {
    @JvmStatic
    @BindingAdapter("showOrGone")
    fun bindShowOrGone(view: View, show: Boolean?) {
        // A null binding value counts as false, so the view stays GONE unless the value is exactly
        // true.
        view.setVisibility(if (show == true) View.VISIBLE else View.GONE)
    }

    @JvmStatic
    @BindingAdapter("showOrInvisible")
    fun bindShowOrInvisible(view: View, show: Boolean?) {
        // As with showOrGone, null hides the view, but INVISIBLE keeps its space in the layout.
        view.setVisibility(if (show == true) View.VISIBLE else View.INVISIBLE)
    }

    @JvmStatic
    @BindingAdapter("marginAnim")
    fun bindMarginAnim(view: View, @DimenRes marginId: Int) {
        val animKey = R.id.base_marginAnimKey
        // Any previous margin animation is cancelled first, so two animators never write one
        // view's margins at once; the new one starts from wherever the old one stopped.
        val oldAnimation = view.getTag(animKey) as? ValueAnimator
        oldAnimation?.cancel()
        val newMargin = view.resources.getDimension(marginId).toInt()
        // The cast throws ClassCastException unless the parent gives this view margin layout
        // params.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        val startLeftMarginInPx = layoutParams.leftMargin.toFloat()
        val startTopMarginInPx = layoutParams.topMargin.toFloat()
        val startRightMarginInPx = layoutParams.rightMargin.toFloat()
        val startBottomMarginInPx = layoutParams.bottomMargin.toFloat()
        // All four margins end at this same value; only their starting values differ.
        val endMarginInPx = newMargin.toFloat()

        val valueAnim = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { valueAnimator ->
                updateMargins(
                    view,
                    startLeftMarginInPx, endMarginInPx,
                    startRightMarginInPx,
                    startTopMarginInPx, startBottomMarginInPx,
                    valueAnimator
                )
            }
        }
        valueAnim.start()
        // Stored after start so that the next binding of this view can find and cancel it.
        view.setTag(animKey, valueAnim)
    }

    private fun updateMargins(
        view: View,
        startLeftMarginInPx: Float,
        endMarginInPx: Float,
        startRightMarginInPx: Float,
        startTopMarginInPx: Float,
        startBottomMarginInPx: Float,
        valueAnimator: ValueAnimator
    ) {
        // The animator runs from 0 to 1, so a left margin going from 0 to 16px is 8px at a
        // fraction of 0.5.
        val fraction = valueAnimator.animatedValue as Float
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = lerp(startLeftMarginInPx, endMarginInPx, fraction).toInt()
        params.rightMargin = lerp(startRightMarginInPx, endMarginInPx, fraction).toInt()
        params.topMargin = lerp(startTopMarginInPx, endMarginInPx, fraction).toInt()
        params.bottomMargin = lerp(startBottomMarginInPx, endMarginInPx, fraction).toInt()
        // Reassigning the params is what requests a new layout; changing the fields alone would
        // not.
        view.layoutParams = params
    }

    private fun lerp(a: Float, b: Float, t: Float): Float {
        return a + (b - a) * t
    }

    @JvmStatic
    @BindingAdapter("scaleAnim")
    fun bindScaleAnim(targetView: View, scaleValue: Float) {
        // Scales from the current scale; a new animate() on the same properties replaces a running
        // one, so no tag is needed.
        targetView.animate()
            .scaleX(scaleValue)
            .scaleY(scaleValue)
            .start()
    }

    @JvmStatic
    @BindingAdapter("textColorAnim")
    fun bindTextColorAnim(view: TextView, @ColorRes targetColor: Int) {
        // Starts from the default colour of the current ColorStateList, which is the last frame's
        // colour if an animation was interrupted.
        val oldColor = view.textColors.defaultColor
        val newColor = view.resources.getColor(targetColor)

        val animKey = R.id.base_textColorAnimKey
        
        val oldAnimation = view.getTag(animKey) as? ValueAnimator
        oldAnimation?.cancel()

        // ofArgb interpolates each ARGB channel separately, so the frames pass through real
        // intermediate colours.
        val colorAnimation = ValueAnimator.ofArgb(oldColor, newColor).apply {
            addUpdateListener { animator ->
                updateTextColor(view, animator)
            }
        }
        colorAnimation.start()
        view.setTag(animKey, colorAnimation)
    }

    private fun updateTextColor(view: TextView, animator: ValueAnimator) {
        val animatedValue = animator.getAnimatedValue() as Int
        view.setTextColor(animatedValue)
    }
}
