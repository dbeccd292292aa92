/*
 * Draws a small filled tab shape hanging from the top centre of the view. onLayout rebuilds the
 * path from the view width: a 40dp top edge at y=0 curving in to a bottom edge 6dp lower and 12dp
 * narrower. onDraw only draws that path.
 */
package com.brareto.scanking.camera.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.toColorInt
import com.brareto.architecture.extens.dpToPxFloat

class CenterIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val indicatorWidth = dpToPxFloat(40)
    private val curveInset = dpToPxFloat(6)
    private val indicatorPaintLazy = lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = "#5D77FF".toColorInt()
            style = Paint.Style.FILL
        }
    }
    private val indicatorPaint: Paint by indicatorPaintLazy
    private val indicatorPath = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // Cancels out the scroll translation the canvas already carries, so the shape stays at the
        // visible centre even when scrollX changes.
        canvas.translate(scrollX.toFloat(), 0f)
        canvas.drawPath(indicatorPath, indicatorPaint)
        canvas.restore()
    }

    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        indicatorPath.reset()
        val centerX = (right - left) / 2f
        val centerY = 0f
        // With 1 px per dp and a 1000 px wide view, the points are (480,0), (520,0), (514,6) and
        // (486,6). Each quadTo bends a corner using a control point at the outer x and the inset
        // y.
        val leftPoint = PointF(centerX - indicatorWidth / 2, centerY)
        val rightPoint = PointF(centerX + indicatorWidth / 2, centerY)
        val leftPoint2 = PointF(leftPoint.x + curveInset, curveInset)
        val rightPoint2 = PointF(rightPoint.x - curveInset, curveInset)
        indicatorPath.apply {
            moveTo(leftPoint.x, leftPoint.y)
            lineTo(rightPoint.x, rightPoint.y)
            quadTo(rightPoint.x, rightPoint2.y, rightPoint2.x, rightPoint2.y)
            lineTo(leftPoint2.x, leftPoint2.y)
            quadTo(leftPoint.x, leftPoint2.y, leftPoint.x, leftPoint.y)
            close()
        }
    }
}
