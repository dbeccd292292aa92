package com.brareto.scanking.common.provider.opencv

import android.graphics.Bitmap
import android.graphics.PointF
import com.brareto.architecture.provider.Provider

/**
 * Image operations behind the Provider contract. rotationBitmapByOpenCV recycles the input unless
 * recycleInput is passed as false; correctPerspective takes the corners clockwise from top-left.
 */
interface OpenCVProvider : Provider {

    /**
     * 寻找最大四边形
     */
    fun findLargestQuad(bitmap: Bitmap, threshValue: Double = 0.1): ArrayList<PointF>

    /**
     * 透视变换
     */
    fun correctPerspective(
        bitmap: Bitmap,
        leftTop: PointF,
        rightUp: PointF,
        rightBottom: PointF,
        leftBottom: PointF
    ): Bitmap

    /**
     * OpenCV 旋转图片90度
     */
    fun rotationBitmapByOpenCV(
        bitmap: Bitmap,
        clockwise: Boolean,
        recycleInput: Boolean = true
    ): Bitmap


}
