/*
 * Implements OpenCVProvider with document-corner detection, perspective cropping and 90-degree
 * rotation for bitmaps. findLargestQuad first runs PaperDetector on a Mat copy shrunk to at most
 * 1000 pixels per side. When that finds nothing, it falls back to SmartCropper's scanner, building
 * its detector once from the top activity. Corners travel as PointF ratios of the bitmap's width
 * and height, which correctPerspective scales back to pixels before cropping.
 */
package com.brareto.scanking.opencv

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PointF
import com.brareto.architecture.manager.ActivityStack
import com.brareto.scanking.common.provider.opencv.OpenCVProvider
import me.pqpo.smartcropperlib.SmartCropper

class OpenCVProviderImpl : OpenCVProvider {

    /**
     * 是否已构建扫描器
     */
    private var buildScanner : Boolean = false

    override fun init(context: Context) {
        super.init(context)
    }

    /**
     * OpenCV裁剪图片
     * 传入需要裁剪的图片和四个点的坐标，返回裁剪后的图片
     */
    override fun correctPerspective(
        bitmap: Bitmap,
        topLeftPointF: PointF,
        topRightPointF: PointF,
        bottomRightPointF: PointF,
        bottomLeftPointF: PointF,
    ): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        // Turns a ratio in 0 to 1 into pixels, truncating, so (0.5, 0.25) on a 2000x1000 bitmap
        // becomes Point(1000, 250).
        fun scalePoint(f: PointF, w: Int, h : Int):Point = Point((f.x * w).toInt(), (f.y * h).toInt())
        return SmartCropper.crop(
            bitmap, arrayOf(
                scalePoint(topLeftPointF,width,height), scalePoint(topRightPointF,width,height),
                scalePoint(bottomRightPointF,width,height), scalePoint(bottomLeftPointF,width,height)
            )
        )
    }

    override fun findLargestQuad(bitmap: Bitmap, minAreaRatio: Double) : ArrayList<PointF> {
        val list = ArrayList<PointF>()
        if (null == bitmap) {
            return list
        }
        val rgbMat = OpenCvImageUtils.bitmapToMat(bitmap).apply {
            OpenCvImageUtils.shrinkToMax(this,1000)
        }
        // The finally block releases the native Mat even if detection throws; because ratios are
        // returned, the shrink does not change the result's scale.
        val pointList = try {
            PaperDetector.findLargestQuadCorners(rgbMat, minAreaRatio)
        } finally {
            rgbMat.release()
        }
        if (pointList.isEmpty()) {
            // With no top activity the detector cannot be built, so an empty list is returned.
            val context = ActivityStack.getTopActivity()?:return ArrayList()
            if (!buildScanner) {
                SmartCropper.buildImageDetector(context)
                buildScanner = true
            }
            val pointArray = SmartCropper.scan(bitmap)
            // SmartCropper's points are added in index order 1, 0, 3, 2, each divided by the full
            // bitmap's width and height to match the ratio form of the OpenCV path.
            list.add(PointF(pointArray[1].x.toFloat()/bitmap.width, pointArray[1].y.toFloat()/bitmap.height))
            list.add(PointF(pointArray[0].x.toFloat()/bitmap.width, pointArray[0].y.toFloat()/bitmap.height))
            list.add(PointF(pointArray[3].x.toFloat()/bitmap.width, pointArray[3].y.toFloat()/bitmap.height))
            list.add(PointF(pointArray[2].x.toFloat()/bitmap.width, pointArray[2].y.toFloat()/bitmap.height))
        } else {
            list.addAll(pointList)
        }
        return list
    }

    override fun rotationBitmapByOpenCV(bitmap : Bitmap, clockwise: Boolean, recycleInput : Boolean) : Bitmap {
        return PaperDetector.rotateBitmap(bitmap,clockwise,recycleInput)
    }
}
