/*
 * Dims the whole view and cuts a centred rounded-rectangle hole out of that dimming, then outlines
 * the hole with a thin border. onLayout works out the hole from aspectRatio and margins and stores
 * it in hollowOutRectF. onDraw only reads that rectangle, so the hole appears only after a layout
 * pass. Subclasses reshape the hole by overriding the open properties, and they can read its
 * bounds through the protected rectangle.
 */
package com.brareto.scanking.camera.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.toColorInt
import com.brareto.architecture.extens.dpToPxFloat

/**
 * 区域遮罩View
 */
open class AreaMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    open val bgMaskColor = "#88000000".toColorInt()
    open val hollowOutBorderColor = Color.WHITE
    open val hollowOutRadius = dpToPxFloat(14)

    private val pathLazy = lazy { Path() }
    private val hollowOutRectFLazy = lazy { RectF() }
    open val aspectRatio = 0.6316832F
    open val margins = dpToPxFloat(40)
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

    private val paintLazy = lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.strokeWidth = dpToPxFloat(1)
            color = hollowOutBorderColor
            style = Paint.Style.STROKE
        }
    }

    private val paint: Paint by paintLazy

    private val path: Path by pathLazy

    protected val hollowOutRectF: RectF by hollowOutRectFLazy

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 创建一个新的绘图层，应用遮罩
        canvas.saveLayer(null, null)
        // 绘制背景（带透明镂空）
        canvas.drawColor(bgMaskColor)
        // 应用PorterDuff模式来创建镂空
        paint.xfermode = xfermode
        // Filling under DST_OUT erases the mask wherever the rounded rectangle covers it. This
        // happens inside the offscreen layer, so only the mask is cleared and whatever lies
        // beneath the view shows through.
        paint.style = Paint.Style.FILL
        canvas.drawRoundRect(
            hollowOutRectF,
            hollowOutRadius,
            hollowOutRadius,
            paint
        )
        // 重置PorterDuff模式
        paint.xfermode = null
        // The border is stroked after the erase because, if drawn before it, the inner half of the
        // stroke would be cleared with the hole.
        paint.style = Paint.Style.STROKE
        canvas.drawRoundRect(
            hollowOutRectF,
            hollowOutRadius,
            hollowOutRadius,
            paint
        )
        // 恢复保存的图层
        canvas.restore()
    }

    /**
     * The hole fills the limiting axis minus one margin on each side, and the other side comes
     * from aspectRatio. For example, a view of 1000x2000 px with 100 px margins gives 0.5 <
     * 0.6316832, so the width is 800 and the height is 800/0.6316832 ≈ 1266.4. The hole is then
     * placed at x=100, y≈366.8.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val width = (right - left).toFloat()
        val height = (bottom - top).toFloat()
        val finalH: Float
        val finalW: Float
        if (width / height >= this.aspectRatio) {
            finalH = height - margins * 2
            finalW = finalH * this.aspectRatio
        } else {
            finalW = width - margins * 2
            finalH = finalW / this.aspectRatio
        }
        val x = (width - finalW) / 2
        val y = (height - finalH) / 2
        hollowOutRectF.set(x, y, x + finalW, y + finalH)
        // 初始化Path
        path.reset()
        path.addRect(hollowOutRectF, Path.Direction.CCW)
    }
}
