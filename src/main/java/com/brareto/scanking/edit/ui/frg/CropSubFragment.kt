/*
 * Edits one EditItemData page by showing its small original bitmap and a boundView that holds the
 * four crop corners. Corner edits flow back into quadPoints when a drag ends. After imPic's first
 * layout, an observer on the item re-applies the corners and reloads the bitmap on every update.
 * The adapter must call setParentViewPager before initData reads it. onDestroy drops that
 * reference, and onDetach recycles the item's original bitmap.
 */
package com.brareto.scanking.edit.ui.frg

import android.graphics.Bitmap
import android.graphics.PointF
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.brareto.scanking.common.ui.BaseBindingFragment
import com.brareto.scanking.edit.R
import com.brareto.scanking.edit.bean.EditItemData
import com.brareto.scanking.edit.databinding.EditFrgEditMultiChildBinding
import com.brareto.utils_standard.util.LogUtils
import kotlinx.coroutines.launch

class CropSubFragment(private val editItemData: EditItemData) : BaseBindingFragment<EditFrgEditMultiChildBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.edit_frg_edit_multi_child
    }

    override fun initView() {
    }

    private var parentViewPager: ViewPager2? = null

    override fun initData() {
        binding.boundView.parentViewPager2 = parentViewPager
        // The list's contents are replaced in place, so any holder of the same quadPoints list
        // sees the new corners.
        binding.boundView.setMoveEndCallback {
            editItemData.quadPoints.clear()
            editItemData.quadPoints.addAll(it)
        }

        lifecycleScope.launch {
            // 准备预览小位图数据
            val item = editItemData
            // Loaded inside lifecycleScope, so the work is cancelled with the fragment's
            // lifecycle.
            val smallOriBitmap = item.getSmallOriBitmap()
            showBitmap(smallOriBitmap)
            binding.imPic.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself on the first layout change, so the observer is
                    // registered only once, after imPic has laid out with the bitmap's ratio.
                    view.removeOnLayoutChangeListener(this)
                    // 处理四点坐标
                    editItemData.onUpdateObserver(
                        this@CropSubFragment,
                        Observer {
                            applyQuadPoints()
                        })
                }
            })
        }
    }

    override fun onDestroy() {
        parentViewPager = null
        binding.boundView.parentViewPager2 = null
        super.onDestroy()
    }

    override fun onDetach() {
        // Recycles the item's original bitmap when the page leaves its host, for example when the
        // pager drops a page beyond the offscreen limit.
        editItemData.recycleOriBitmap()
        super.onDetach()
    }

    fun setParentViewPager(viewPager2: ViewPager2) {
        parentViewPager = viewPager2
    }

    private fun applyQuadPoints() {
        val points = editItemData.quadPoints
        val size = points.size
        // Exactly four points are read in right-top, left-top, left-bottom, right-bottom order. Any
        // other count, including empty, falls back to a quad inset by 0.1 that is written back into
        // quadPoints.
        if (size == 4) {
            updatePoints(points[0], points[1], points[2], points[3])
        } else {
            updatePoints(PointF(0.9f, 0.1f), PointF(0.1f, 0.1f), PointF(0.1f, 0.9f), PointF(0.9f, 0.9f))
        }

        // Every update also reloads and re-displays the small bitmap, which resets the image's
        // aspect ratio.
        lifecycleScope.launch {
            // 准备预览小位图数据
            showBitmap(editItemData.getSmallOriBitmap())
        }
    }

    private fun showBitmap(oriBitmap: Bitmap?) {
        // A null bitmap leaves the image view unchanged.
        oriBitmap ?: return
        val imView = binding.imPic
        val layoutParams = imView.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            // For example, a 3000 by 4000 bitmap gives the ratio "3000:4000", so imPic keeps the
            // image's shape.
            layoutParams.dimensionRatio = oriBitmap.width.toString() + ":" + oriBitmap.height.toString()
        }
        binding.imPic.setImageBitmap(oriBitmap)
        // Assigning the params back asks for a new layout, so the new dimensionRatio takes effect.
        imView.layoutParams = layoutParams
    }

    private fun updatePoints(rightTop: PointF, leftTop: PointF, leftBottom: PointF, rightBottom: PointF) {
        LogUtils.print("updatePoints:(${rightTop.x},${rightTop.y})(${leftTop.x},${leftTop.y})(${leftBottom.x},${leftBottom.y})(${rightBottom.x},${rightBottom.y})")
        // When called with the list's own four points, they are already held as arguments before
        // clear(), so refilling in the same order is safe. quadPoints is updated before boundView
        // so both hold the same corners.
        editItemData.quadPoints.clear()
        editItemData.quadPoints.add(rightTop)
        editItemData.quadPoints.add(leftTop)
        editItemData.quadPoints.add(leftBottom)
        editItemData.quadPoints.add(rightBottom)
        binding.boundView.setPoints(rightTop, leftTop, leftBottom, rightBottom)
    }
}
