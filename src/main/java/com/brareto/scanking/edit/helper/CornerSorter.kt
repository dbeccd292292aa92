/*
 * Orders four corner points by splitting them by x into the two leftmost and two rightmost, then
 * taking the smaller y of each pair as top and the larger as bottom. In screen coordinates y grows
 * downward, so "top" means smaller y. The output order is top-right, top-left, bottom-left,
 * bottom-right.
 */
package com.brareto.scanking.edit.helper

import android.graphics.PointF

/**
 * 角点排序工具类.
 *
 * 将四个角点按照右上、左上、左下、右下的顺序排列.
 */
object CornerSorter {

    /**
     * 获取右侧的两个点.
     */
    private fun ArrayList<PointF>.rightmostPoints(): List<PointF> {
        // sortedWith returns a new list, so the caller's points keep their order.
        return this.sortedWith(XDescComparator()).take(2)
    }

    /**
     * 获取左侧的两个点.
     */
    private fun ArrayList<PointF>.leftmostPoints(): List<PointF> {
        return this.sortedWith(XAscComparator()).take(2)
    }

    /**
     * 将角点按逆时针排序.
     *
     * @param points 四个角点 (任意顺序)
     * @return 排序后的角点数组: [右上, 左上, 左下, 右下]
     */
    fun orderCorners(points: ArrayList<PointF>): ArrayList<PointF> {
        // 1. 计算左右两侧的两个点
        // 横坐标最小的两个点
        val leftmostPoints = points.leftmostPoints()
        // 横坐标最大的两个点
        val rightmostPoints = points.rightmostPoints()
        // 2. 从左侧的两个点中找到y坐标最小的点（左上）和最大的点（左下）
        val topLeft = leftmostPoints.minByOrNull { it.y } ?: return arrayListOf()
        val bottomLeft = leftmostPoints.maxByOrNull { it.y } ?: return arrayListOf()
        // 3. 从右侧的两个点中找到y坐标最小的点（右上）和最大的点（右下）
        val topRight = rightmostPoints.minByOrNull { it.y } ?: return arrayListOf()
        val bottomRight = rightmostPoints.maxByOrNull { it.y } ?: return arrayListOf()

        // 4. 按照指定顺序返回：右上、左上、左下、右下
        return arrayListOf(topRight, topLeft, bottomLeft, bottomRight)
    }
    
    /**
     * 按 X 坐标降序的比较器.
     */
    class XDescComparator: Comparator<PointF>{
        override fun compare(o1: PointF, o2: PointF): Int {
            // The arguments are swapped, so larger x sorts first.
            return compareValues(o2.x, o1.x)
        }
    }
    
    /**
     * 按 X 坐标升序的比较器.
     */
    class XAscComparator: Comparator<PointF> {
        override fun compare(o1: PointF, o2: PointF): Int {
            return compareValues(o1.x, o2.x)
        }
    }
}
