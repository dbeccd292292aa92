/*
 * Draws one of two ID-card side hint images inside the parent mask's hollow-out rectangle, picked
 * by curSide. onLayout recomputes both target rectangles from hollowOutRectF after the parent's
 * own layout. onDraw then scales the selected bitmap into its rectangle. Each bitmap is decoded
 * from resources the first time it is drawn. Changing curSide only redraws and does not recompute
 * the rectangles.
 */
package com.brareto.scanking.camera.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.brareto.architecture.extens.dpToPxFloat
import com.brareto.scanking.camera.R

/**
 * 证件类型（用于给身份证之类的证件用作卡片提示用户对齐边框）
 */
class ScanIDCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AreaMaskView(context, attrs, defStyleAttr) {

    /**
     * Passed to drawBitmap with a null source rect, so the whole image is scaled into its target
     * rect.
     */
    private val portraitSideImage: Bitmap by lazy {
        BitmapFactory.decodeResource(
            resources,
            R.drawable.camera_icon_id_card_portrait_side
        )
    }

    private val portraitSideImageRectF by lazy {
        RectF()
    }
    private val nationalEmblemSideImage: Bitmap by lazy {
        BitmapFactory.decodeResource(
            resources,
            R.drawable.camera_icon_id_card_national_emblem_side
        )
    }
    private val nationalEmblemSideImageRectF by lazy {
        RectF()
    }

    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    /**
     * Any value other than NATIONAL_EMBLEM shows the portrait image.
     */
    var curSide: IDCardSide = IDCardSide.PORTRAIT
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (curSide == IDCardSide.NATIONAL_EMBLEM) {
            canvas.drawBitmap(
                nationalEmblemSideImage,
                null,
                this.nationalEmblemSideImageRectF,
                paint
            )
        } else {
            canvas.drawBitmap(
                portraitSideImage,
                null,
                this.portraitSideImageRectF,
                paint
            )
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The parent's layout runs first, so any update it makes to hollowOutRectF is read here.
        super.onLayout(changed, left, top, right, bottom)
        val width = hollowOutRectF.width()
        val height = hollowOutRectF.height()

        val tLeft = hollowOutRectF.left
        val tTop = hollowOutRectF.top

        // This builds a square with side 0.506 × width, shifted 0.304 × width right and 0.636 ×
        // height down from the rect's top-left. For example, width 400 and height 250 give left
        // +121.6, top +159 and side 202.4.
        val portraitSideImageSize = width * 0.506f
        portraitSideImageRectF.set(
            tLeft + (width * 0.304f), tTop + (height * 0.636f),
            tLeft + (width * 0.304f) + portraitSideImageSize,
            tTop + (height * 0.636f) + portraitSideImageSize
        )

        // This builds a square with side width / 2, anchored to the rect's top-right corner, so
        // its left edge is tLeft + width / 2 and its right edge is tLeft + width. For example,
        // width 400 gives a 200 px square.
        val nationalEmblemSideImageSize = width * 0.5f
        nationalEmblemSideImageRectF.set(
            width - nationalEmblemSideImageSize + tLeft,
            tTop,
            width - nationalEmblemSideImageSize + tLeft + nationalEmblemSideImageSize,
            tTop + nationalEmblemSideImageSize
        )
    }

    /**
     * 70 dp, compared with the 20 dp that ScanDrivingLicenseView overrides.
     */
    override val margins: Float get() {
        return dpToPxFloat(70)
    }
}
