/*
 * Draws an image and, on top of it, closed outlines, each a list of [x, y] points in the source
 * image's pixel coordinates. setCircleInfo stores the outlines with the source size. onDraw first
 * draws the image, then scales every point into the drawing area. setViewSize fixes that area;
 * while a dimension is zero, the canvas's own dimension is used.
 */
package com.brareto.scanking.edit.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.brareto.architecture.extens.dpToPxFloat
import com.brareto.architecture.extens.spToPx

internal class AICountView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    var viewCanvasWidth = 0
    var viewCanvasHeight = 0
    private var sourceWidth  = 0
    private var sourceHeight = 0

    private val textPaint = Paint().apply {
        isAntiAlias = true
        textSize = spToPx(6).toFloat()
        color = Color.WHITE
        textAlign = Paint.Align.LEFT
        setShadowLayer(dpToPxFloat(4), dpToPxFloat(2), dpToPxFloat(2), Color.BLACK)
    }

    private val linePaint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#4B68FF")
        style = Paint.Style.STROKE
        textAlign = Paint.Align.LEFT
        setShadowLayer(dpToPxFloat(4), dpToPxFloat(2), dpToPxFloat(2), Color.BLACK)
    }

    //每组为一个闭合轮廓的顶点（原图坐标）
    private val countList = ArrayList<List<List<Float>>>()

    private fun drawCountLines(canvas: Canvas){
        // Zero means no size was set, so the canvas dimension is used.
        val w = if(viewCanvasWidth==0) canvas.width else viewCanvasWidth
        val h = if(viewCanvasHeight==0) canvas.height else viewCanvasHeight
        countList.forEach {
            val path = Path()
            it.forEachIndexed { j, p ->
                val x = (p[0]  / sourceWidth) * w
                val y = (p[1] / sourceHeight) * h
                // The first point starts the path and the rest connect in order; close() then
                // joins the last point back to the first.
                if (j == 0){
                    path.moveTo(x, y)
                }else{
                    path.lineTo(x, y)
                }
            }
            path.close()
            canvas.drawPath(path, linePaint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //绘制计数轮廓线
        drawCountLines(canvas)
    }

    fun setCircleInfo(
        countList: List<List<List<Float>>>?,
        width: Int,
        height: Int
    ) {
        this.sourceWidth = width
        this.sourceHeight = height
        // Earlier outlines are always dropped; a null list leaves nothing to draw.
        this.countList.clear()
        if(countList!=null) this.countList.addAll(countList)
    }

    fun setViewSize(w: Int, h: Int) {
        viewCanvasWidth = w
        viewCanvasHeight = h
    }
}
