package com.brareto.scanking.edit.ext

import android.graphics.Camera
import android.graphics.Matrix
import android.graphics.PointF
import com.brareto.architecture.extens.dpToPx

/**
 * 偏移所有点坐标.
 *
 * @param x X 方向偏移量
 * @param y Y 方向偏移量
 */
fun ArrayList<PointF>.translate(x: Float, y: Float) {
    forEach {
        // This moves the given PointF objects in place rather than copying them.
        it.offset(x, y)
    }
}

/**
 * 使用 3D 变换矩阵变换点坐标.
 *
 * @param points 待变换的点列表
 * @param changeAction 修改 Camera 的变换回调
 * @return 变换后的点列表
 */
fun customTransformWithCamera(
    points: ArrayList<PointF>,
    changeAction: Camera.() -> Unit
): ArrayList<PointF> {
    val matrix = Matrix()
    val camera = Camera()
    // The depth is 8 dp converted to pixels, and it sets how strong the perspective is for X or Y
    // rotations.
    camera.setLocation(0f, 0f, -dpToPx(8).toFloat())
    changeAction(camera)
    camera.getMatrix(matrix)
    val dst = FloatArray(points.size * 2)
    // The camera matrix acts about the origin, so points must already be relative to the wanted
    // center.
    matrix.mapPoints(dst, points.toFloatArray())
    return dst.toPoints()
}

/**
 * 以指定中心为变换中心变换点坐标.
 *
 * @param points 待变换的点列表
 * @param centerPoint 变换中心点
 * @param changeAction 修改 Camera 的变换回调
 * @return 变换后的点列表
 */
fun customTransformAroundCenter(
    points: ArrayList<PointF>,
    centerPoint: PointF,
    changeAction: Camera.() -> Unit
): ArrayList<PointF> {
    // 平移到以中心点为原点的坐标
    val movedPoints = ArrayList<PointF>().apply {
        // Copies are offset, so the caller's points stay unchanged.
        points.forEach {
            add(PointF(it.x, it.y).apply {
                offset(-centerPoint.x, -centerPoint.y)
            })
        }
    }
    // 进行变换
    return customTransformWithCamera(movedPoints, changeAction).apply {
        // 还原坐标
        translate(centerPoint.x, centerPoint.y)
    }
}

/**
 * 绕中心点旋转.
 *
 * @param points 待旋转的点列表
 * @param angle 旋转角度
 * @param centerPoint 中心点
 * @return 旋转后的点列表
 */
fun rotatePointsZAroundCenter(points: ArrayList<PointF>, angle: Float, centerPoint: PointF): ArrayList<PointF> {
    return customTransformAroundCenter(points, centerPoint) {
        rotateZ(-angle)
    }
}

/**
 * 将 PointF 列表转换为 FloatArray.
 */
fun ArrayList<PointF>.toFloatArray(): FloatArray {
    // Values are interleaved as x,y: [(1,2), (3,4)] becomes [1,2,3,4].
    return FloatArray(size * 2) {
        val point = get(it / 2)
        when (it % 2) {
            0 -> point.x
            else -> point.y
        }
    }
}

/**
 * 将 FloatArray 转换为 PointF 列表.
 *
 * @param count 点数量, 默认为 size / 2
 */
fun FloatArray.toPoints(count: Int = size / 2): ArrayList<PointF> {
    val result = ArrayList<PointF>().apply {
        // When count does not match the array size, the result is empty rather than partial.
        if (count * 2 == this@toPoints.size) {
            repeat(count) {
                add(PointF(this@toPoints[it * 2], this@toPoints[it * 2 + 1]))
            }
        }
    }
    return result
}
