/*
 * Draws a white dashed horizontal line across the vertical middle of the hollow-out rectangle
 * provided by AreaMaskView. Subclasses change only the aspectRatio or margins values they
 * override, and the line follows whatever rectangle results.
 */
package com.brareto.scanking.camera.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import com.brareto.architecture.extens.dpToPxFloat

/**
 * 用于给一些证件用作卡片提示用户对齐边框
 */
open class ScanCardDoublePageTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AreaMaskView(context, attrs, defStyleAttr) {

    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = dpToPxFloat(2)
            // Dashes alternate 4 dp drawn and 4 dp gap, starting at phase 0, with a 2 dp stroke.
            pathEffect = DashPathEffect(
                floatArrayOf(dpToPxFloat(4), dpToPxFloat(4)), 0f
            )
            color = Color.WHITE
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rect = hollowOutRectF
        // A zero or negative width or height draws no line.
        if (rect.width() > 0 && rect.height() > 0) {
            canvas.drawLine(
                rect.left, rect.centerY(), rect.right, rect.centerY(), paint
            )
        }
    }
}
