/*
 * Shows a horizontally scrolling row of text tabs built from tabList, with curIndex as the only
 * selection state. Taps, sideways swipes and selectNext/selectPrevious all just assign curIndex.
 * Its setter notifies data binding and onTabChangeListener, restyles the tabs and animates the
 * scroll so the chosen tab sits at the view's centre. The first and last tabs get edge margins
 * that are re-applied on every inner layout, so either end can reach the centre. Neither touch
 * override calls super, so the scroll view's own drag scrolling never runs.
 */
package com.brareto.scanking.camera.ui.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.core.view.children
import androidx.databinding.InverseBindingListener
import androidx.databinding.InverseBindingMethod
import androidx.databinding.InverseBindingMethods
import com.brareto.architecture.extens.dpToPx
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

@InverseBindingMethods(
    InverseBindingMethod(
        type = CameraTabView::class,
        attribute = "curIndex",
    )
)
class CameraTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(
    context, attrs, defStyleAttr
) {

    // DataBinding 回调
    private var bindingListener: InverseBindingListener? = null
    var onTabChangeListener: ((tabIndex: Int, tabName: String) -> Unit)? = null

    /**
     * Each assignment throws away and recreates every tab view and resets the selection to index
     * 0.
     */
    var tabList: List<CameraFunctionListBean>? = null
        set(value) {
            field = value
            rebuildTabs()
        }

    /**
     * The new value is stored, and binding is notified, before any bounds check. An index at or
     * past the list size is kept but fires no callback, restyle or scroll, and assigning the
     * current value does nothing.
     */
    var curIndex: Int = 0
        set(value) {
            val oldIndex = field
            field = value
            if (oldIndex != value) {
                bindingListener?.onChange()
                val list = tabList
                if (list != null && list.size > field) {
                    onTabChangeListener?.invoke(value, list[value].name ?: "")
                    scrollToTab(field)
                }
            }
        }

    /**
     * The first access removes any existing children and installs this layout as the scroll view's
     * only child. The layout-change listener re-applies the edge margins because they depend on
     * this view's width, which is still 0 if tabs are built before the first layout.
     */
    private val rootLinearLayout by lazy {
        LinearLayout(context).also {
            removeAllViews()
            addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.gravity = Gravity.CENTER_VERTICAL
            it.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                val count = it.childCount
                for (i in 0 until count) {
                    applyMargins(it.getChildAt(i), i == 0, i == count - 1)
                }
            }
        }
    }

    private val normalTextColor = "#FAFAFA".toColorInt()
    private val selectedTextColor = "#5D77FF".toColorInt()
    private val tabTextSize = 14F
    private val tabSpacing = dpToPx(17)

    private var firstTabMargin = 0
    private var lastTabMargin = 0

    // 记录按下时的坐标
    private var touchDownX = 0f
    private var scrollAnimator: ValueAnimator? = null
    private var swipeHandled = false

    // 是否能够通过手势直接切换Tab
    var enableToSwitch: Boolean = true
        set(value) {
            field = value
            // Only the children present at this moment are updated. When switching is disabled,
            // every tab except the selected one becomes INVISIBLE, which keeps its space so
            // positions and margins do not move.
            rootLinearLayout.children.forEachIndexed { index, view ->
                if (value) {
                    view.visibility = VISIBLE
                } else {
                    view.visibility = if (curIndex == index) VISIBLE else INVISIBLE
                }
            }
            invalidate()
        }

    /**
     * The new tab is added to the row first and then styled against the current curIndex. Its
     * click only assigns curIndex, and that assignment drives every other effect.
     */
    private fun createTabView(index: Int, text: String): TextView {
        return TextView(this.context).apply {
            rootLinearLayout.addView(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            this.text = text
            textSize = this@CameraTabView.tabTextSize
            gravity = Gravity.CENTER
            setPadding(0, dpToPx(16), 0, dpToPx(16))
            setTextColor(this@CameraTabView.normalTextColor)
            updateTabStyle(this, index == curIndex)

            setDebouncedClick {
                curIndex = index
            }
        }
    }

    private fun measureViewWidth(view: View): Int {
        view.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        return view.measuredWidth
    }

    private fun updateTabStyle(view: View, isSelected: Boolean) {
        if (view is TextView) {
            if (isSelected) {
                view.setTypeface(null, Typeface.BOLD)
                view.setTextColor(selectedTextColor)
            } else {
                view.setTypeface(null, Typeface.NORMAL)
                view.setTextColor(normalTextColor)
            }
        }
    }

    private fun rebuildTabs() {
        curIndex = 0
        val list = tabList
        rootLinearLayout.removeAllViews()
        list?.forEachIndexed { index, item ->
            createTabView(index, item.name.orEmpty()).apply {
                applyMargins(this, index == 0, index == list.size - 1)
            }
        }
        invalidate()
    }

    private fun scrollToTab(tabIndex: Int) {
        rootLinearLayout.children.forEachIndexed { index, view -> updateTabStyle(view, index == tabIndex) }

        // 滚动到选中位置
        val selectedView = rootLinearLayout.getChildAt(tabIndex)
        // The scroll target puts the tab's centre at the view's centre. For example, a tab at
        // x=500 with width 100 in a 1000 px view gives 500+50-500 = 50. Any running animation is
        // cancelled first so two animators do not fight over scrollX.
        selectedView?.let { view ->
            // 计算目标scrollX值
            val targetScrollX = view.x + view.width / 2F - width / 2
            // 取消之前的动画
            scrollAnimator?.cancel()
            // 创建动画
            scrollAnimator = ValueAnimator.ofFloat(scrollX.toFloat(), targetScrollX).apply {
                duration = 400 // 设置动画时长
                addUpdateListener { animation -> scrollTo((animation.animatedValue as Float).toInt(), 0) }
                start()
            }
        }
    }

    /**
     * An edge margin is half the view width minus half the tab width: with a 1080 px view and a
     * 120 px tab it is 540-60 = 480, so the first tab is centred at scrollX 0. A single tab gets
     * both margins. Before layout the width is 0, so the margin is negative until the layout
     * listener runs this again.
     */
    private fun applyMargins(view: View, isFirst: Boolean, isLast: Boolean) {
        val originalWidth = measureViewWidth(view)
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
            val startMargin = if (isFirst) {
                firstTabMargin = (width / 2F - originalWidth / 2f).toInt()
                firstTabMargin
            } else {
                0
            }
            val endMargin = if (isLast) {
                lastTabMargin = (width / 2F - originalWidth / 2f).toInt()
                lastTabMargin
            } else {
                tabSpacing
            }
            // Writing layout params requests another layout, which fires the layout listener
            // again, so skipping unchanged values ends that loop.
            if (layoutParams.marginStart != startMargin || layoutParams.marginEnd != endMargin) {
                layoutParams.marginStart = startMargin
                layoutParams.marginEnd = endMargin
                view.layoutParams = layoutParams
            }
        }
    }

    fun setBindingListener(listener: InverseBindingListener) {
        this.bindingListener = listener
    }

    fun selectNext() {
        if (!enableToSwitch) return
        // The result is clamped to the last index. With 3 tabs and curIndex 2, min(2, 3) keeps 2;
        // with no tabs both bounds collapse to 0.
        curIndex = min(max(0, (tabList?.size ?: 0) - 1), curIndex + 1)
    }

    fun selectPrevious() {
        if (!enableToSwitch) return
        curIndex = max(0, curIndex - 1)
    }

    /**
     * Takes over the gesture only after the finger has moved more than 20dp sideways, so short
     * taps still reach a tab's click handler. The down position is recorded here because a child
     * that consumes the down event keeps it from onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!enableToSwitch) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x
                swipeHandled = false
            }

            MotionEvent.ACTION_MOVE -> {
                return abs(ev.x - touchDownX) > dpToPx(20)
            }
        }
        return false
    }

    /**
     * Returning true on down keeps the rest of the gesture coming to this method. Sideways travel
     * over 30dp switches tabs once: a rightward move (positive delta) selects the previous tab and
     * a leftward move selects the next.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x
                swipeHandled = false
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val currentX = ev.x
                val deltaX = currentX - touchDownX

                // 检查滑动距离是否超过阈值
                if (abs(deltaX) > dpToPx(30) && !swipeHandled) {
                    if (deltaX > 0) {
                        selectPrevious()
                    } else {
                        selectNext()
                    }
                    // 标记本次滑动已处理，避免重复触发
                    swipeHandled = true
                    return true
                }
            }
        }
        return false
    }
}
