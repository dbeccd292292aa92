/*
 * Builds a height-measurement result card from an inflated layout, showing the creation time, a
 * photo and a height text. It can be rendered to a bitmap, which needs the view to be laid out
 * first.
 */
package com.brareto.scanking.edit.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.brareto.scanking.edit.databinding.EditResultMeasureHeightBinding
import com.brareto.utils_standard.util.ScreenUtils
import com.brareto.utils_standard.util.DensityUtils
import java.text.SimpleDateFormat
import java.util.Date

class MeasureHeightResultView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val dateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm")
    private var binding = EditResultMeasureHeightBinding
        .inflate(LayoutInflater.from(context))

    fun getMBinding() = binding

    fun setMBinding(binding: EditResultMeasureHeightBinding) {
        this.binding = binding
    }

    /**
     * Draws the whole view at its current size; this needs a non-zero width and height.
     */
    fun getCanvasBitmap(): Bitmap {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            draw(Canvas(this))
        }
    }

    init {
        addView(binding.root)
        // The timestamp is fixed when the view is constructed, not when a result is set.
        binding.tvDate.text = dateFormat.format(Date(System.currentTimeMillis()))
    }


    fun setResultInfo(userBmp: Bitmap, result: String?) {
        binding.apply {
            tvResult.text  = "高度：$result cm"
            ivPic.setImageBitmap(userBmp)

            // The photo is fitted to the screen width minus 32dp while keeping its aspect ratio;
            // for example, an 800×600 bitmap with 1000px available gives 750.
            val scaledHeight = userBmp.height * (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(32f)) / userBmp.width

            // The new height is applied only when it stays below the screen height minus 222dp;
            // otherwise the layout's own height is kept.
            if (scaledHeight < ScreenUtils.getScreenHeight() - DensityUtils.dp2px(222f)){
                ivPic.layoutParams.height = scaledHeight
            }
        }


    }

}
