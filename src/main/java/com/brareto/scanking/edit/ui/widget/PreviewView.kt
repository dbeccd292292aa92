/*
 * Draws one or two bitmaps, fitted inside fractional margins on a white background, then tiles an
 * optional rotated text watermark over them. setPictures and setWatermark store state and by
 * default request a redraw; onDraw reads that state on every pass. renderToBitmap runs the same
 * drawing into an offscreen bitmap, and because all layout comes from the canvas size rather than
 * the view size, the preview and the export share one code path.
 */
package com.brareto.scanking.edit.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ToastUtils

class PreviewView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Picks both the drawing routine and the margins; it stays SingleMarginCenter until
     * setPictures is called.
     */
    private var arrange: PreviewArrange = PreviewArrange.SingleMarginCenter
    /**
     * Single layouts draw only index 0 and DoubleV only indices 0 and 1; extra entries are kept
     * but never drawn.
     */
    private val bitmaps = ArrayList<Bitmap>()
    private var watermarkText: String = ""
    private val bitmapPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    // 硬编码水印配置
    private val watermarkAlpha = 25
    private val watermarkTextSize = 40f
    private val watermarkColor = Color.BLACK
    private val watermarkAngle = 30f
    private val watermarkSpacingH = 0.1f
    private val watermarkSpacingV = 0.15f

    private val textPaint = Paint().apply {
        isAntiAlias = true
        textSize = watermarkTextSize
        color = watermarkColor
        // Alpha is assigned after color because setting color also replaces the paint's alpha; 25
        // out of 255 keeps the text faint.
        alpha = watermarkAlpha
        textAlign = Paint.Align.LEFT
    }

    /**
     * Margins are fractions of the canvas: marginV of its height above and below, marginH of its
     * width on each side, and marginInterval of its height between the two DoubleV slots.
     */
    enum class PreviewArrange(
        val count: Int,
        val marginV: Float,
        val marginH: Float,
        val marginInterval: Float
    ) {
        SingleMarginCenter(1, 0.10000001f, 0.1f, 0f),
        SingleFullscreen(1, 0f, 0f, 0f),
        DoubleV(2, 0.10000001f, 0.1f, 0.1f / 1.5f),
    }

    private fun drawBitmaps(canvas: Canvas) {
        when (arrange) {
            PreviewArrange.SingleMarginCenter, PreviewArrange.SingleFullscreen -> drawSingle(canvas)
            PreviewArrange.DoubleV -> drawDouble(canvas)
        }
    }

    private fun drawSingle(
        canvas: Canvas
    ) {
        if (bitmaps.isEmpty()) return
        val canvasWidth = canvas.width.toFloat()
        val canvasHeight = canvas.height.toFloat()
        
        // 计算可用区域
        val availableHeight = canvasHeight - 2 * arrange.marginV * canvasHeight
        // With a 1000x2000 canvas in SingleMarginCenter, availableHeight is about 1600 and
        // availableWidth is 800.
        val availableWidth  = canvasWidth* (1 - 2 * arrange.marginH)
        
        bitmaps.getOrNull(0)?.let { bitmap ->
            val bitmapWidth = bitmap.width.toFloat()
            val bitmapHeight = bitmap.height.toFloat()
            
            // 按比例缩放图片以适应可用区域
            val scale = if (bitmapWidth / bitmapHeight > availableWidth / availableHeight) {
                availableWidth / bitmapWidth
            } else {
                availableHeight / bitmapHeight
            }
            
            val scaledWidth = bitmapWidth * scale
            val scaledHeight = bitmapHeight * scale
            
            // 计算居中位置
            val left = (canvasWidth - scaledWidth) / 2
            val top = arrange.marginV * canvasHeight + (availableHeight - scaledHeight) / 2
            
            val destRect = RectF(
                left,
                top,
                left + scaledWidth,
                top + scaledHeight
            )
            canvas.drawBitmap(bitmap, null, destRect, bitmapPaint)
        }
    }

    private fun drawDouble(
        canvas: Canvas
    ) {
        if (bitmaps.isEmpty()) return
        val canvasWidth = canvas.width.toFloat()
        val canvasHeight = canvas.height.toFloat()
        
        // 计算可用区域
        val spacing = (arrange.marginInterval) * canvasHeight
        // The height left after both outer margins and the gap is split into two equal slots; a
        // 1000x1500 canvas gives spacing 100 and slots of (1500 - 300 - 100) / 2 = 550.
        val availableHeight = (canvasHeight - 2 * arrange.marginV * canvasHeight - spacing) / 2

        val availableWidth  = canvasWidth* (1 - 2 * arrange.marginH)
        
        bitmaps.getOrNull(0)?.let { bitmap ->
            val bitmapWidth = bitmap.width.toFloat()
            val bitmapHeight = bitmap.height.toFloat()
            
            // 按比例缩放图片以适应可用区域
            val scale = if (bitmapWidth / bitmapHeight > availableWidth / availableHeight) {
                availableWidth / bitmapWidth
            } else {
                availableHeight / bitmapHeight
            }
            
            val scaledWidth = bitmapWidth * scale
            val scaledHeight = bitmapHeight * scale
            
            // 计算居中位置
            val left = (canvasWidth - scaledWidth) / 2
            val top = arrange.marginV * canvasHeight + (availableHeight - scaledHeight) / 2
            
            val destRect = RectF(
                left,
                top,
                left + scaledWidth,
                top + scaledHeight
            )
            canvas.drawBitmap(bitmap, null, destRect, bitmapPaint)
        }
        
        // The second bitmap is fitted to the same slot size on its own, so the two images can end
        // up with different scales.
        bitmaps.getOrNull(1)?.let { bitmap ->
            val bitmapWidth = bitmap.width.toFloat()
            val bitmapHeight = bitmap.height.toFloat()
            
            // 按比例缩放图片以适应可用区域
            val scale = if (bitmapWidth / bitmapHeight > availableWidth / availableHeight) {
                availableWidth / bitmapWidth
            } else {
                availableHeight / bitmapHeight
            }
            
            val scaledWidth = bitmapWidth * scale
            val scaledHeight = bitmapHeight * scale
            
            // 计算居中位置
            val left = (canvasWidth - scaledWidth) / 2
            // The second slot starts below the top margin, the first slot and the gap, so in the
            // example above it begins at 150 + 550 + 100 = 800 before centering.
            val top = arrange.marginV * canvasHeight + availableHeight + spacing + (availableHeight - scaledHeight) / 2
            
            val destRect = RectF(
                left,
                top,
                left + scaledWidth,
                top + scaledHeight
            )
            canvas.drawBitmap(bitmap, null, destRect, bitmapPaint)
        }
    }

    private fun drawWatermark(canvas: Canvas) {
        if (watermarkText.isEmpty()) return
        // 使用静态水印配置
        val width = canvas.width
        val height = canvas.height
        // 调整字体大小适应视图
        textPaint.textSize = width/50f
        // 计算文字边界
        val bounds = android.graphics.Rect()
        textPaint.getTextBounds(watermarkText, 0, watermarkText.length, bounds)
        val textWidth = bounds.width().toFloat()
        val textHeight = bounds.height().toFloat()
        // 计算间距
        val horizontalGap = width * watermarkSpacingH
        val verticalGap = height * watermarkSpacingV
        // 计算起始位置（考虑旋转后的偏移）
        val startX = -width * 0.5f
        val startY = -height * 0.5f
        // save/restore keeps the rotation confined to the watermark.
        canvas.save()
        // 以画布中心旋转
        canvas.rotate(-watermarkAngle, width/2f, height/2f)
        var y = startY
        var x = startX
        var rowCount = 0
        while (y < height * 1.5f) {
            while (x < width * 1.5f) {
                canvas.drawText(watermarkText, x, y, textPaint)
                x += textWidth + horizontalGap
            }
            // 半拍错位布局
            rowCount++
            x = if (rowCount % 2 == 0) startX else startX - textWidth / 2 - horizontalGap / 2
            y += textHeight + verticalGap
        }
        canvas.restore()
    }

    /**
     * Uses View.draw, which calls onDraw, to paint into a new bitmap of the given size; the layout
     * follows that size, not the view's.
     */
    fun renderToBitmap(width: Int = 2479, height: Int = 3508): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        LogUtils.print("onDraw")
        canvas.drawColor(Color.parseColor("#FFFFFF"))
        // 先绘制图片（最底层）
        drawBitmaps(canvas)
        // 再绘制水印（最上层）
        drawWatermark(canvas)
    }

    // API方法
    fun setPictures(bitmaps: ArrayList<Bitmap>, arrange: PreviewArrange,invalidate: Boolean = true) {
        this.arrange = arrange
        // The list is replaced even when a warning toast is shown, so an empty list blanks the
        // preview.
        this.bitmaps.clear()
        this.bitmaps.addAll(bitmaps)
        if (bitmaps.isEmpty()) {
            ToastUtils.show("没有可显示的图片")
        } else if (bitmaps.size > arrange.count) {
            ToastUtils.show("图片数量超出配置范围:${arrange.count}")
        }

        if (invalidate) {
            invalidate()
        }
    }

    /**
     * With invalidate false, the text is stored but appears only on the next redraw triggered
     * elsewhere.
     */
    fun setWatermark(text: String, invalidate: Boolean = true) {
        this.watermarkText = text

        if (invalidate) {
            invalidate()
        }
    }
}
