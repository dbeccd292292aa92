/*
 * Draws an image with a watermark in its bottom-right corner: the app name in bold, a small logo
 * to its left, and the current time below. The watermark is painted in onDraw after the image.
 * getCanvasBitmap draws the whole view into a new bitmap of its current size, so the result has
 * the watermark baked in. The time is formatted again on every draw.
 */
package com.brareto.scanking.edit.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.brareto.architecture.extens.dpToPxFloat
import com.brareto.architecture.extens.spToPx
import com.brareto.scanking.common.R
import java.text.SimpleDateFormat
import java.util.Date

internal class AINormalResultView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    /**
     * Decoded once per view and drawn scaled into the 16dp square of logoRect.
     */
    private val logoBitmap = BitmapFactory.decodeResource(resources, R.mipmap.common_logo)
    private val logoRect = RectF(0f, 0f, dpToPxFloat(16), dpToPxFloat(16))

    private val dateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm")

    private val timeColor = Color.parseColor("#FAFAFA")
    private val timeTextSize = spToPx(10).toFloat()
    private val titleColor = Color.WHITE
    private val titleTextSize = spToPx(12).toFloat()
    /**
     * Gap between the watermark and the right and bottom edges of the canvas.
     */
    private val padding = spToPx(16)

    private val titlePaint = Paint().apply {
        isAntiAlias = true
        textSize = titleTextSize
        color = titleColor
        textAlign = Paint.Align.LEFT
        setShadowLayer(dpToPxFloat(4), dpToPxFloat(2), dpToPxFloat(2), Color.GRAY)
        typeface = Typeface.DEFAULT_BOLD
    }

    private val timePaint = Paint().apply {
        isAntiAlias = true
        textSize = timeTextSize
        color = timeColor
        textAlign = Paint.Align.LEFT
        setShadowLayer(dpToPxFloat(4), dpToPxFloat(2), dpToPxFloat(2), Color.GRAY)
    }

    private fun drawWatermark(canvas: Canvas)  {
        // All positions are measured back from the right and bottom edges, so the watermark stays
        // in the corner at any size.
        val w = canvas.width.toFloat()
        val h = canvas.height.toFloat()
        val titleBounds = Rect()
        val text = context.getString(R.string.AppName)
        titlePaint.getTextBounds(text, 0, text.length, titleBounds)
        val timeBounds = Rect()
        val time = dateFormat.format(Date(System.currentTimeMillis()))
        timePaint.getTextBounds(time, 0, time.length, timeBounds)
        canvas.save()
        // The logo's right edge sits 4dp left of the title. Its bottom sits at the time's height
        // plus 4dp above the padding line, close to the title's baseline.
        canvas.drawBitmap(
            logoBitmap,
            null,
            RectF(
                (w - padding - titleBounds.width() - dpToPxFloat(4) - logoRect.width()),
                (h - padding - timeBounds.height() - dpToPxFloat(4) - logoRect.height() ),
                (w - padding - titleBounds.width() - dpToPxFloat(4)),
                (h - padding - timeBounds.height() - dpToPxFloat(4))
            ),
            null
        )
        // Text is placed by its baseline and right-aligned by subtracting its measured width. With
        // padding 48px, 4dp as 12px, time height 30 and title height 40, the title baseline is at
        // h-48-10-30-12 = h-100.
        canvas.drawText(text,
            (w - padding - titleBounds.width()), h - padding - titleBounds.height()*0.25f -timeBounds.height() -dpToPxFloat(4), titlePaint)
        // The time's baseline is raised by a quarter of its own height: with the numbers above,
        // h-48-7.5 = h-55.5.
        canvas.drawText(time,
            (w - padding - timeBounds.width()), h - padding - timeBounds.height()*0.25f, timePaint)
        canvas.restore()
    }

    fun getCanvasBitmap(): Bitmap {
        // Width and height are zero before layout, and createBitmap rejects zero sizes, so call
        // this only after layout.
        val canvasBtp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        draw(Canvas(canvasBtp))
        return canvasBtp
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawWatermark(canvas)
    }
}
