/*
 * Custom View that draws a circular progress ring: a full background circle, then an arc on top in
 * the select color. The arc starts at the top and sweeps clockwise through progress/maxProgress of
 * 360 degrees. Colors, stroke width and padding come from XML styleable attributes, and the width
 * and padding are converted from dp to pixels. Callers set maxProgress first, then push values
 * through setProgress, which triggers the redraw.
 */
package com.brareto.scanking.common.utils.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.brareto.scanking.common.R;
import com.brareto.utils_standard.util.DensityUtils;

public class BaseCircleProgressView extends View {

    /**
     * 上层进度条的颜色
     */
    private final int selectColor;

    /**
     * 底层进度条的颜色
     */
    private final int bgColor;

    /**
     * 进度条宽度
     */
    private final int strokeWidth;

    /**
     * 进度条边界
     */
    private final RectF arcBounds;

    /**
     * 画笔
     */
    private final Paint paint;

    /**
     * 圆弧的padding
     */
    private final int roundPadding;

    /**
     * Denominator of the sweep ratio; it stays 0 until setMaxProgress is called.
     */
    private float maxProgress;

    /**
     * Current value, in the same units as maxProgress.
     */
    private float progress;

    public BaseCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.BaseCircleProgress);
        // Read with getInt, so the attribute is a plain number that is treated as dp (default 1)
        // rather than as a dimension.
        int borderWidth = array.getInt(R.styleable.BaseCircleProgress_progress_width, 1);
        int roundPadding = array.getInt(R.styleable.BaseCircleProgress_progress_round_padding, 9);
        // The default background is white with alpha 0x45, a faint translucent ring.
        bgColor = array.getColor(R.styleable.BaseCircleProgress_progress_bg_color, 0x45FFFFFF);
        selectColor = array.getColor(R.styleable.BaseCircleProgress_progress_select_color, Color.WHITE);
        array.recycle();
        arcBounds = new RectF();
        paint = new Paint();
        strokeWidth = DensityUtils.dp2px(borderWidth);
        this.roundPadding = DensityUtils.dp2px(roundPadding);
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public float getProgress() {
        return progress;
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float measuredWidth = getMeasuredWidth();
        float measuredHeight = getMeasuredHeight();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);//关闭硬件加速
        // Each edge is inset by half the stroke plus the padding, because the stroke is centered
        // on the bounds and must stay inside the view; for example, a 4 px stroke and 27 px
        // padding give left = 29.
        arcBounds.left = (strokeWidth >> 1) + roundPadding;
        arcBounds.top = (strokeWidth >> 1) + roundPadding;
        arcBounds.right = measuredWidth - (strokeWidth >> 1) - roundPadding;
        arcBounds.bottom = measuredHeight - (strokeWidth >> 1) - roundPadding;
        paint.setAntiAlias(true);
        paint.setColor(bgColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setMaskFilter(null); // 清理蒙版
        paint.setShader(null);     // 清理渐变
        // A start angle of -90 is twelve o'clock, and a positive sweep runs clockwise on Android's
        // canvas.
        canvas.drawArc(arcBounds, -90, 360, false, paint);
        // With progress 30 and max 100, the ratio 0.3 sweeps 108 degrees; if maxProgress is still
        // 0, float division yields NaN or Infinity.
        float value = progress / maxProgress;
        paint.setColor(selectColor);
        canvas.drawArc(arcBounds, -90, (360 * value), false, paint);
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
    }

    /**
     * Redraws the view, so the ring follows each new value; setMaxProgress does not redraw.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

}
