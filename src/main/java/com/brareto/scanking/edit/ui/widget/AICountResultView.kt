/*
 * Builds a counting result card from an inflated layout that holds an AICountView, a count text, a
 * unit text and a timestamp. Callers fill it with setCountInfo and can then render the whole card
 * into a bitmap with getCanvasBitmap. The view must be laid out first, because the bitmap takes
 * the view's current width and height.
 */
package com.brareto.scanking.edit.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brareto.scanking.edit.R
import java.text.SimpleDateFormat
import java.util.Date

internal class AICountResultView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val countView: AICountView
    private val countText: TextView
    private val unitText: TextView

    private val dateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm")

    init {
        View.inflate(context, R.layout.edit_layout_ai_count, null).also {
            addView(it)
            countView = it.requireViewById(R.id.ivUserPic)
            countText = it.requireViewById(R.id.tvCount)
            unitText = it.requireViewById(R.id.tvUnit)
            it.requireViewById<TextView>(R.id.tvTime).apply {
                // The time is set once at inflation, so every bitmap made later shows when the
                // card was built, not when it was rendered.
                text = dateFormat.format(Date(System.currentTimeMillis()))
            }
        }
    }

    fun getCanvasBitmap(): Bitmap {
        // Gives the count view its own laid-out size. Otherwise it would scale contours to the
        // canvas it is drawn into, here the whole card.
        countView.setViewSize(countView.width, countView.height)
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
            draw(Canvas(it))
        }
    }

    fun setCountInfo(userBmp: Bitmap,
                     countList: List<List<List<Float>>>?,
                     count: String,
                     unit: String
    ){
        countView.setImageBitmap(userBmp)
        // The original bitmap size defines the coordinate space of the contour points.
        countView.setCircleInfo(countList, userBmp.width, userBmp.height)
        countText.text = count
        unitText.text = unit
        invalidate()
    }

}
