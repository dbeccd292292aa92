/*
 * Shows a draggable four-corner selection frame over its own bounds and reports the corners, as
 * 0–1 fractions of the view size, after each drag. setPoints takes fractional corners, orders them
 * with CornerSorter and turns them into pixel positions. onLayout repeats that conversion when the
 * bounds change. onTouchEvent picks a corner or edge midpoint on ACTION_DOWN and moves the corners
 * on ACTION_MOVE; midpoints are always recomputed from the corners. On ACTION_UP or ACTION_CANCEL
 * it checks convexity and passes the normalized corners to the move-end callback. Nothing is drawn
 * until setPoints has succeeded once.
 */
package com.brareto.scanking.edit.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.brareto.architecture.extens.dpToPxFloat
import com.brareto.scanking.edit.helper.CornerSorter
import com.brareto.utils_standard.util.ToastUtils
import kotlin.math.atan
import kotlin.math.pow
import kotlin.math.sign
import kotlin.math.sqrt
import kotlin.math.tan

class BoundView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * The four corners are in view pixels and are mutated in place, so every array below that
     * holds them always sees their current position.
     */
    private val rightTop: PointF = PointF() // RT
    private val leftTop: PointF = PointF() // LT
    private val leftBottom: PointF = PointF() // LB
    private val rightBottom: PointF = PointF() // RB

    /**
     * While a handle is being dragged, this pager's user input is turned off so the drag does not
     * also swipe pages; it is turned back on at ACTION_UP or ACTION_CANCEL.
     */
    var parentViewPager2: ViewPager2? = null
        set(parentViewPager) {
            field = parentViewPager
        }
    private val leftMidpoint: PointF = PointF()
    private val topMidpoint: PointF = PointF()
    private val rightMidpoint: PointF = PointF()
    private val bottomMidpoint: PointF = PointF()
    /**
     * Holds either one corner or an edge's three handle points (end, midpoint, end); in the edge
     * modes only indices 0 and 2 are moved and the midpoint is rebuilt afterwards.
     */
    private var draggedPoints = ArrayList<PointF>()
    private var moveMode = MoveMode.XAndY // 移动模式标志
    private val lastTouch = PointF() // 上一次触摸点坐标
    /**
     * The order RT, LT, LB, RB is shared by the outline path, the convexity check and the list
     * passed to the move-end callback.
     */
    private val corners = arrayOf(rightTop, leftTop, leftBottom, rightBottom)
    private val midpoints = arrayOf(
        leftMidpoint,
        topMidpoint,
        rightMidpoint,
        bottomMidpoint
    )
    /**
     * Corners come before midpoints, so hit-testing favours a corner when distances are nearly
     * equal.
     */
    private val allPoints = arrayOf(*corners, *midpoints)

    // 每条边对应的三个控制点
    private val leftHandlePoints = arrayOf(leftTop, leftMidpoint, leftBottom)
    private val topHandlePoints = arrayOf(leftTop, topMidpoint, rightTop)
    private val rightHandlePoints = arrayOf(rightTop, rightMidpoint, rightBottom)
    private val bottomHandlePoints = arrayOf(leftBottom, bottomMidpoint, rightBottom)

    // 中点手柄的绘制区域
    private val leftHandleRect = RectF()
    private val topHandleRect = RectF()
    private val rightHandleRect = RectF()
    private val bottomHandleRect = RectF()
    /**
     * A midpoint handle is a 10dp by 20dp rectangle whose long side runs along its edge; corner
     * handles are circles with an 8dp radius.
     */
    private val handleWidth = dpToPxFloat(10)
    private val handleLength = dpToPxFloat(20)
    private val handleRadius = dpToPxFloat(8)

    /**
     * These angles are captured once on ACTION_DOWN and stay fixed for the whole drag, so each end
     * keeps sliding along the adjacent edge's direction as it was at touch-down.
     */
    private var xAngleStart = 0f // 起始角度（左/右移动时使用）
    private var xAngleEnd = 0f
    private var yAngleStart = 0f // 起始角度（上/下移动时使用）
    private var yAngleEnd = 0f

    /**
     * A touch counts as a hit within 40dp (five times the 8dp radius) of a handle centre.
     */
    private val touchSlop = handleRadius * 5 // 增加触控范围

    // 运动模式枚举
    enum class MoveMode {
        OnlyX, // 仅左右移动
        OnlyY, // 仅上下移动
        XAndY  // 同时移动
    }

    private val outlinePaint = Paint().apply {
        color = Color.parseColor("#4B68FF")
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = dpToPxFloat(2)
    }

    private val handlePaint = Paint().apply {
        color = Color.parseColor("#4B68FF")
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = dpToPxFloat(2)
    }

    private val fillPaint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    private val outlinePath = Path()

    // 是否有待回调的挪动
    private var hasPendingMove = false

    // 四个顶点是否已就绪
    private var pointsReady = false

    /**
     * Receives a new list of corners in RT, LT, LB, RB order, each divided by the view width and
     * height.
     */
    private var moveEndCallback: (ArrayList<PointF>) -> Unit = {}

    // 归一化后的四个顶点（0~1）
    private val normalizedRightTop = PointF()
    /**
     * The fractional corners are kept so pixel positions can be rebuilt whenever the view size
     * changes.
     */
    private val normalizedLeftTop = PointF()
    private val normalizedLeftBottom = PointF()
    private val normalizedRightBottom = PointF()

    /**
     * Returns the live corners array itself, so its points change as the user drags.
     */
    val currentPoints: Array<PointF>
        get() = corners

    /**
     * Edge direction in degrees from the x axis, in the range −90..90; for example, (0,0)→(200,40)
     * gives atan(0.2) ≈ 11.3°.
     */
    private fun slopeAngle(p1: PointF, p2: PointF): Float {
        return Math.toDegrees(atan((p2.y - p1.y) / (p2.x - p1.x)).toDouble()).toFloat()
    }

    /**
     * atan of dx/dy gives the edge's angle from the y axis; for example, (100,400)→(120,100) gives
     * atan(20/−300) ≈ −3.8°.
     */
    private fun perpendicularAngle(p1: PointF, p2: PointF): Float {
        return Math.toDegrees(atan(1 / ((p2.y - p1.y) / (p2.x - p1.x))).toDouble()).toFloat()
    }

    /**
     * Each midpoint rectangle is laid out axis-aligned, then the canvas is rotated about that
     * midpoint so the rectangle lines up with its edge. save/restore keeps each rotation from
     * affecting the next handle.
     */
    private fun drawHandleRects(canvas: Canvas) {
        leftHandleRect.left = (leftMidpoint.x - handleWidth / 2)
        leftHandleRect.right = (leftMidpoint.x + handleWidth / 2)
        leftHandleRect.top = (leftMidpoint.y - handleLength / 2)
        leftHandleRect.bottom = (leftMidpoint.y + handleLength / 2)
        // The left and right rectangles are upright, so they are turned by the edge's angle from
        // vertical; the sign is negated because a positive canvas rotation is clockwise on screen.
        val angle1 = -perpendicularAngle(p1 = leftTop, p2 = leftBottom)
        canvas.save()
        canvas.rotate(angle1, leftMidpoint.x, leftMidpoint.y)
        canvas.drawRect(leftHandleRect, fillPaint)
        canvas.drawRect(leftHandleRect, handlePaint)
        canvas.restore()

        rightHandleRect.left = (rightMidpoint.x - handleWidth / 2)
        rightHandleRect.right = (rightMidpoint.x + handleWidth / 2)
        rightHandleRect.top = (rightMidpoint.y - handleLength / 2)
        rightHandleRect.bottom = (rightMidpoint.y + handleLength / 2)
        val angle2 = -perpendicularAngle(p1 = rightTop, p2 = rightBottom)
        canvas.save()
        canvas.rotate(angle2, rightMidpoint.x, rightMidpoint.y)
        canvas.drawRect(rightHandleRect, fillPaint)
        canvas.drawRect(rightHandleRect, handlePaint)
        canvas.restore()

        topHandleRect.left = (topMidpoint.x - handleLength / 2)
        topHandleRect.right = (topMidpoint.x + handleLength / 2)
        topHandleRect.top = (topMidpoint.y - handleWidth / 2)
        topHandleRect.bottom = (topMidpoint.y + handleWidth / 2)
        // The top and bottom rectangles are horizontal, so the edge's slope from the x axis is
        // used directly.
        val angle3 = slopeAngle(p1 = leftTop, p2 = rightTop)
        canvas.save()
        canvas.rotate(angle3, topMidpoint.x, topMidpoint.y)
        canvas.drawRect(topHandleRect, fillPaint)
        canvas.drawRect(topHandleRect, handlePaint)
        canvas.restore()

        bottomHandleRect.left = (bottomMidpoint.x - handleLength / 2)
        bottomHandleRect.right = (bottomMidpoint.x + handleLength / 2)
        bottomHandleRect.top = (bottomMidpoint.y - handleWidth / 2)
        bottomHandleRect.bottom = (bottomMidpoint.y + handleWidth / 2)
        val angle4 = slopeAngle(p1 = leftBottom, p2 = rightBottom)
        canvas.save()
        canvas.rotate(angle4, bottomMidpoint.x, bottomMidpoint.y)
        canvas.drawRect(bottomHandleRect, fillPaint)
        canvas.drawRect(bottomHandleRect, handlePaint)
        canvas.restore()
    }

    /**
     * The white fill is drawn first, so the outline does not show through the circle and the
     * stroke sits on top.
     */
    private fun drawCornerCircles(canvas: Canvas) {
        // 中心填充四个顶点
        canvas.drawCircle(rightTop.x, rightTop.y, handleRadius, fillPaint)
        canvas.drawCircle(rightTop.x, rightTop.y, handleRadius, handlePaint)

        canvas.drawCircle(leftTop.x, leftTop.y, handleRadius, fillPaint)
        canvas.drawCircle(leftTop.x, leftTop.y, handleRadius, handlePaint)

        canvas.drawCircle(leftBottom.x, leftBottom.y, handleRadius, fillPaint)
        canvas.drawCircle(leftBottom.x, leftBottom.y, handleRadius, handlePaint)

        canvas.drawCircle(rightBottom.x, rightBottom.y, handleRadius, fillPaint)
        canvas.drawCircle(rightBottom.x, rightBottom.y, handleRadius, handlePaint)
    }

    /**
     * Returns the nearest of the eight handle points, or null when even the nearest is 40dp or
     * more away.
     */
    private fun findTouchedPoint(x: Float, y: Float): PointF? {
        var closestPoint: PointF? = null
        var closest = Int.MAX_VALUE

        for (p in allPoints) {
            val dis = sqrt((p.x - x).pow(2) + (p.y - y).pow(2))
            if (dis < closest) {
                // The running minimum is truncated to whole pixels, so a later point only wins if
                // its distance is below that integer; on a near tie the earlier entry in allPoints
                // is kept.
                closest = dis.toInt()
                closestPoint = p
            }
        }

        // 只有在触控范围内的点才算命中
        return if (closest < touchSlop) closestPoint else null
    }

    /**
     * Connects the corners in RT, LT, LB, RB order and closes back to RT.
     */
    private fun drawQuadOutline(canvas: Canvas) {
        outlinePath.reset()
        outlinePath.moveTo(rightTop.x, rightTop.y)
        outlinePath.lineTo(leftTop.x, leftTop.y)
        outlinePath.lineTo(leftBottom.x, leftBottom.y)
        outlinePath.lineTo(rightBottom.x, rightBottom.y)
        outlinePath.close()
        canvas.drawPath(outlinePath, outlinePaint)
    }

    /**
     * At each vertex the cross product of the vectors to the next and previous corner is taken;
     * the shape is convex when all four signs are the same.
     */
    private fun isConvexQuad(p: Array<PointF>): Boolean {
        if (p.size != 4) {
            throw IllegalArgumentException("A quadrilateral must have exactly 4 points.")
        }

        val n = p.size
        val crossProducts: MutableList<Float> = ArrayList()

        // 遍历每个点，计算叉积
        for (i in 0 until n) {
            // 当前点、前一个点、后一个点
            val curr = p[i]
            val next = p[(i + 1) % n]
            val prev = p[(i + n - 1) % n]

            // 计算两个向量的叉积
            val v1 = PointF(next.x - curr.x, next.y - curr.y)
            val v2 = PointF(prev.x - curr.x, prev.y - curr.y)
            val crossProduct = v1.x * v2.y - v1.y * v2.x

            crossProducts.add(crossProduct)
        }

        // 检查所有叉积的符号是否一致
        val signList = ArrayList<Float>()
        for (product in crossProducts) {
            signList.add(sign(product))
        }
        if (signList.isNotEmpty()) {
            val sign0 = signList[0]
            // sign() returns 0 for a zero cross product, so three collinear corners make the signs
            // differ and the shape is reported as not convex.
            return signList.all { it == sign0 }
        }
        return true
    }

    // 移动选中的点
    private fun moveSelectedPoints(dx: Float, dy: Float) {
        when (moveMode) {
            // Each end of the dragged side edge slides along its adjacent edge. With a top edge of
            // slope 0.2, dx = 10 moves LT by (10, 2).
            MoveMode.OnlyX -> { // 左或右边中点拖动
                // 沿相邻边的方向移动该边的两个端点
                draggedPoints.getOrNull(0)?.let {
                    it.offset(
                        dx, tan(Math.toRadians(xAngleStart.toDouble())).toFloat() * dx
                    )
                    clampToBounds(it)
                }
                draggedPoints.getOrNull(2)?.let {
                    it.offset(
                        dx, tan(Math.toRadians(xAngleEnd.toDouble())).toFloat() * dx
                    )
                    clampToBounds(it)
                }
            }

            MoveMode.OnlyY -> { // 上或下边中点拖动
                // 沿相邻边的方向移动该边的两个端点
                draggedPoints.getOrNull(0)?.let {
                    // For the top or bottom edge, the offset is x = tan(angle from vertical) × dy.
                    // If the left edge runs (100,400)→(120,100), then dy = 30 moves the end by
                    // (−2, 30), staying on that edge.
                    it.offset(
                        tan(Math.toRadians(yAngleStart.toDouble())).toFloat() * dy, dy
                    )
                    clampToBounds(it)
                }
                draggedPoints.getOrNull(2)?.let {
                    it.offset(
                        tan(Math.toRadians(yAngleEnd.toDouble())).toFloat() * dy, dy
                    )
                    clampToBounds(it)
                }
            }

            // A corner follows the finger freely on both axes.
            MoveMode.XAndY -> { // 顶点拖动，X、Y同时移动
                draggedPoints.forEach { point ->
                    point.offset(dx, dy)
                    clampToBounds(point)
                }
            }
        }
        // Recomputing all four midpoints keeps them on their edges after any corner moves,
        // including changes made by clamping.
        updateMidpoints()
    }

    private fun updateMidpoints() {
        leftMidpoint.set((leftTop.x + leftBottom.x) / 2.0f, (leftTop.y + leftBottom.y) / 2.0f)
        rightMidpoint.set((rightTop.x + rightBottom.x) / 2.0f, (rightTop.y + rightBottom.y) / 2.0f)
        topMidpoint.set((leftTop.x + rightTop.x) / 2.0f, (leftTop.y + rightTop.y) / 2.0f)
        bottomMidpoint.set((leftBottom.x + rightBottom.x) / 2.0f, (leftBottom.y + rightBottom.y) / 2.0f)
    }

    /**
     * Keeps a point inside 0..width and 0..height, so normalized values stay within 0..1.
     */
    private fun clampToBounds(point: PointF) {
        if (point.x < 0) point.x = 0f
        if (point.y < 0) point.y = 0f
        if (point.x > width) point.x = width.toFloat()
        if (point.y > height) point.y = height.toFloat()
    }

    /**
     * Divides by the current view size; returns new PointF objects, so the caller cannot move the
     * view's own corners through them.
     */
    private fun normalizePoints(points: Array<PointF>, w: Int, h: Int): ArrayList<PointF> {
        val result = ArrayList<PointF>()

        // 对每个点进行归一化
        for (point in points) {
            result.add(PointF(point.x / w, point.y / h))
        }

        return result
    }

    // 将归一化坐标换算为视图坐标并刷新
    private fun applyNormalizedPoints() {
        // Scales the stored fractions by the current view size; when called before layout, width
        // and height are still 0 and all points sit at the origin until onLayout calls this again.
        rightTop.set(normalizedRightTop.x * width, normalizedRightTop.y * height)
        leftTop.set(normalizedLeftTop.x * width, normalizedLeftTop.y * height)
        leftBottom.set(normalizedLeftBottom.x * width, normalizedLeftBottom.y * height)
        rightBottom.set(normalizedRightBottom.x * width, normalizedRightBottom.y * height)
        leftMidpoint.set((leftTop.x + leftBottom.x) / 2.0f, (leftTop.y + leftBottom.y) / 2.0f)
        rightMidpoint.set((rightTop.x + rightBottom.x) / 2.0f, (rightTop.y + rightBottom.y) / 2.0f)
        topMidpoint.set((leftTop.x + rightTop.x) / 2.0f, (leftTop.y + rightTop.y) / 2.0f)
        bottomMidpoint.set((leftBottom.x + rightBottom.x) / 2.0f, (leftBottom.y + rightBottom.y) / 2.0f)
        // From here on, drawing is enabled and onLayout recomputes positions on size changes.
        pointsReady = true
        invalidate()
    }

    /**
     * The arguments are fractions of the view size. They are reordered by CornerSorter, so the
     * parameter names do not decide which slot a point fills; a result that does not hold four
     * points shows a toast and leaves the previous corners unchanged.
     */
    fun setPoints(rightTop: PointF, leftTop: PointF, leftBottom: PointF, rightBottom: PointF) {
        val sorted = CornerSorter.orderCorners(arrayListOf(rightTop, leftTop, leftBottom, rightBottom))
        if (sorted.size != 4) {
            ToastUtils.show("识别错误:1")
            return
        }
        normalizedRightTop.set(sorted[0])
        normalizedLeftTop.set(sorted[1])
        normalizedLeftBottom.set(sorted[2])
        normalizedRightBottom.set(sorted[3])
        applyNormalizedPoints()
    }

    fun setMoveEndCallback(moveEnd: (ArrayList<PointF>) -> Unit) {
        moveEndCallback = moveEnd
    }

    /**
     * Nothing is drawn until setPoints has supplied corners, which avoids a frame collapsed at the
     * origin.
     */
    override fun onDraw(canvas: Canvas) {
        if (!pointsReady) return
        super.onDraw(canvas)

        // 绘制 4点外框
        drawQuadOutline(canvas)
        // 绘制 四点
        drawCornerCircles(canvas)
        drawHandleRects(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed && pointsReady) {
            // Pixel positions depend on width and height, so they are recomputed whenever the
            // layout bounds change once points have been given.
            applyNormalizedPoints()
        }
    }

    /**
     * Only a redraw happens here; pixel positions are rebuilt in onLayout.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.actionMasked) {
            // ACTION_DOWN returns true even on a miss, so this view keeps the rest of the gesture.
            // On a miss the previous mode and empty drag list stay in place, so later moves shift
            // nothing.
            MotionEvent.ACTION_DOWN -> {
                // 查找按下的控制点
                val touchedPoint = findTouchedPoint(event.x, event.y)
                if (touchedPoint != null) {
                    draggedPoints.clear()
                    // 判断触控点类型并设置移动模式
                    when {
                        // 四个顶点：可移动对应顶点
                        touchedPoint in corners -> {
                            moveMode = MoveMode.XAndY
                            draggedPoints.add(touchedPoint)
                        }
                        touchedPoint == leftMidpoint -> { // 左边中点
                            moveMode = MoveMode.OnlyX
                            draggedPoints.addAll(leftHandlePoints)
                            xAngleStart = this.slopeAngle(leftTop, rightTop)
                            xAngleEnd = this.slopeAngle(leftBottom, rightBottom)
                        }
                        touchedPoint == topMidpoint -> { // 上边中点
                            moveMode = MoveMode.OnlyY
                            draggedPoints.addAll(topHandlePoints)
                            yAngleStart = this.perpendicularAngle(leftBottom, leftTop)
                            yAngleEnd = this.perpendicularAngle(rightBottom, rightTop)
                        }
                        touchedPoint == rightMidpoint -> { // 右边中点
                            moveMode = MoveMode.OnlyX
                            draggedPoints.addAll(rightHandlePoints)
                            xAngleStart = this.slopeAngle(rightTop, leftTop)
                            xAngleEnd = this.slopeAngle(rightBottom, leftBottom)
                        }
                        touchedPoint == bottomMidpoint -> { // 下边中点
                            moveMode = MoveMode.OnlyY
                            draggedPoints.addAll(bottomHandlePoints)
                            yAngleStart = this.perpendicularAngle(leftTop, leftBottom)
                            yAngleEnd = this.perpendicularAngle(rightTop, rightBottom)
                        }
                    }
                    // 记录是否有初始挪动
                    hasPendingMove = draggedPoints.isNotEmpty()
                    // 拖动控制点时禁用父级Pager滑动
                    parentViewPager2?.isUserInputEnabled = draggedPoints.isEmpty()
                    // Screen coordinates are used, so the deltas do not depend on the view's own
                    // position.
                    lastTouch.x = event.rawX
                    lastTouch.y = event.rawY
                }
                true
            }

            // Each move applies only the change since the previous event, then stores the new
            // position as the next reference.
            MotionEvent.ACTION_MOVE -> {
                // 如果当前在“仅Y轴”模式，水平移动距离为0
                val dx = if (moveMode == MoveMode.OnlyY) 0f else event.rawX - lastTouch.x
                // 如果当前在“仅X轴”模式，垂直移动距离为0
                val dy = if (moveMode == MoveMode.OnlyX) 0f else event.rawY - lastTouch.y

                // 执行移动（逻辑统一处理）
                moveSelectedPoints(dx, dy)

                // 更新上一次触摸点坐标
                lastTouch.x = event.rawX
                lastTouch.y = event.rawY
                invalidate()
                true
            }

            // The pending flag is set whenever a handle was touched, so the callback runs even if
            // the finger never moved.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 恢复父级Pager滑动
                parentViewPager2?.isUserInputEnabled = true
                // 若有挪动，就去回调一次
                if (hasPendingMove) {
                    // 校验四边
                    if (!isConvexQuad(corners)) {
                        // The warning does not stop the callback; a non-convex shape is still
                        // reported.
                        ToastUtils.show("请保持选中区域为凸四边形")
                    }
                    // 去做挪动回调
                    moveEndCallback.invoke(normalizePoints(corners, width, height))
                    // 回调后直接干掉，reset
                    hasPendingMove = false
                }
                // 清空点状态
                draggedPoints.clear()
                true
            }

            else -> true
        }
    }
}
