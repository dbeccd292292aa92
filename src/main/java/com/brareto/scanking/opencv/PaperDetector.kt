/*
 * Finds the largest convex four-sided outline in an image and rotates bitmaps by 90 degrees with
 * OpenCV. findLargestQuadCorners converts to grayscale, equalises the histogram, applies an
 * adaptive threshold, finds outer contours and approximates polygons. It keeps the biggest convex
 * quad only if that quad covers more than the given share of the image, returning its corners as
 * width and height ratios. rotateBitmap converts a bitmap to a Mat, rotates it onto a canvas with
 * swapped size and converts it back. Intermediate Mats are released inside each method, while
 * callers keep ownership of the Mats and bitmaps they pass in.
 */
package com.brareto.scanking.opencv

import android.graphics.Bitmap
import android.graphics.PointF
import com.brareto.utils_standard.util.LogUtils
import java.util.Collections
import kotlin.math.abs
import kotlin.random.Random
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.MatOfPoint
import org.opencv.core.MatOfPoint2f
import org.opencv.core.Point
import org.opencv.core.Scalar
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc

object PaperDetector {

    // 当前为空实现
    fun showDebugImage(mat: Mat) {
    }

    private fun compareContourArea(c1: MatOfPoint, c2: MatOfPoint): Int {
        // Compares absolute areas, so the sign that comes from contour orientation cannot change
        // which contour Collections.max picks.
        return abs(Imgproc.contourArea(c1)).compareTo(abs(Imgproc.contourArea(c2)))
    }

    // 此函数用于旋转图像
    private fun rotate90(mat:Mat, clockwise : Boolean) : Mat {

        val rotateMat = Mat()
        // OpenCV treats positive angles as counterclockwise, so the clockwise case uses -90.
        val angle = if (clockwise) -90.0 else 90.0
        val size = Size(mat.height().toDouble(), mat.width().toDouble())
        val rotateMatrix = Imgproc.getRotationMatrix2D(Point((mat.width() - 1) / 2.0,(mat.height() - 1) / 2.0), angle, 1.0)
        // 更新旋转矩阵以适应新尺寸
        val a = size.width - mat.width()
        val b = size.height - mat.height()
        // Shifting the translation by half the size difference recentres the result on the swapped
        // canvas. For an image 400 wide by 300 high, a = -100 and b = 100, so x moves by -50 and y
        // by +50 around centre (199.5, 149.5).
        rotateMatrix.put(0,2,rotateMatrix.get(0,2)[0] + (a / 2.0))
        rotateMatrix.put(1,2,rotateMatrix.get(1,2)[0] + (b / 2.0))

        // 使用扭曲仿射进行旋转
        Imgproc.warpAffine(mat,rotateMat,rotateMatrix,size, Imgproc.INTER_LINEAR,Core.BORDER_CONSTANT, Scalar(0.0, 0.0, 0.0))

        return rotateMat
    }


    /**
     *  宽高为0~1 之间的比例
     */
    fun findLargestQuadCorners(mat: Mat,minAreaRatio : Double) : ArrayList<PointF>{
        val preprocessed = Mat()
        Imgproc.cvtColor(mat, preprocessed, Imgproc.COLOR_BGR2GRAY)

        val grlImg = Mat()
        Imgproc.equalizeHist(preprocessed, grlImg)

        // 执行二值化
        val threshold = Mat()
        // Uses ADAPTIVE_THRESH_MEAN_C with THRESH_BINARY_INV, an 11-pixel block (must be odd and above
        // 1) and constant 2: edges turn white on black, so the paper's outline is an outer contour.
        Imgproc.adaptiveThreshold(grlImg, threshold, 255.0, Imgproc.ADAPTIVE_THRESH_MEAN_C, Imgproc.THRESH_BINARY_INV, 11, 2.0)
        grlImg.release()

        // 寻找最大的四边形
        val contours = ArrayList<MatOfPoint>()
        val hierarchy = Mat()
        Imgproc.findContours(threshold, contours, hierarchy, Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE) // 0(RETR_EXTERNAL):只检测最外围轮廓；2(CHAIN_APPROX_SIMPLE):只保存轮廓的拐点信息，把所有轮廓拐点处的点保存入contours向量内。

        // The contours are drawn in random colours on a clone, which is passed to showDebugImage
        // and then released, so the input Mat itself stays unmarked.
        val tempImage = mat.clone()
        val sz = contours.size
        for (i in 0 until sz) {
            // 用随机颜色绘制轮廓。
            val r = Random.Default.nextDouble(0.0, 255.0)
            val g = Random.Default.nextDouble(0.0, 255.0)
            val b = Random.Default.nextDouble(0.0, 255.0)
            Imgproc.drawContours(tempImage, contours, i, Scalar(r, g, b),2)
        }
        showDebugImage(tempImage)
        tempImage.release()

        // 检测近似多边形
        val contoursPoly = ArrayList<MatOfPoint>()
        for (i in contours.indices) {
            val contour = MatOfPoint2f()
            contours[i].convertTo(contour, CvType.CV_32FC2)
            val approxCurve = MatOfPoint2f()
            // Epsilon is 2% of the closed perimeter, e.g. 40 px for a 2000 px outline, and only
            // convex results with exactly four vertices are kept.
            Imgproc.approxPolyDP(contour, approxCurve, Imgproc.arcLength(contour, true) * 0.02, true)
            // 如果是凸四边形，将其添加到contoursPoly中
            if (approxCurve.total() == 4L && Imgproc.isContourConvex(MatOfPoint(*approxCurve.toArray()))) {
                contoursPoly.add(MatOfPoint(*approxCurve.toArray()))
            }
        }

        val largestQuad = ArrayList<PointF>()
        // With no convex quad, the working Mats are released and an empty list is returned, which
        // is what sends OpenCVProviderImpl to its SmartCropper fallback.
        if (contoursPoly.isEmpty()) {
            preprocessed.release()
            threshold.release()
            hierarchy.release()
            return largestQuad
        }

        // 找到面积最大的四边形
        val tempImage2 = mat.clone()
        for (i in contoursPoly.indices) {
            Imgproc.drawContours(tempImage2, contoursPoly, i, Scalar(0.0, 255.0, 0.0),2)
        }
        showDebugImage(tempImage2)
        tempImage2.release()

        val maxContour = Collections.max(contoursPoly,::compareContourArea)
        val maxA = Imgproc.contourArea(maxContour);
        val total = mat.rows() * mat.cols()
        LogUtils.print("总面积：${total},最大面积:${maxA},占比:${(maxA / total)}")
        // maxA / total divides a Double by an Int, e.g. 300,000 / 750,000 = 0.4 for a 1000x750
        // image. A ratio at or below minAreaRatio returns an empty list.
        if ((maxA / total) > minAreaRatio) {
            val width = mat.cols()
            val height = mat.rows()
            // Corners keep the order approxPolyDP produced and are normalised by columns and rows.
            maxContour.toArray().forEach {
                largestQuad.add(PointF(it.x.toFloat()/width,it.y.toFloat()/height))
            }
        }

        // 释放资源
        preprocessed.release()
        threshold.release()
        hierarchy.release()

        return largestQuad
    }

    // 接受Bitmap并返回旋转90度后的Bitmap
    fun rotateBitmap(inputBitmap: Bitmap, clockwise: Boolean, recycleInput : Boolean): Bitmap {
        // 将Bitmap转换为Mat
        val mat = Mat(inputBitmap.height, inputBitmap.width, CvType.CV_8UC4)
        // The Mat is 4-channel 8-bit to match the bitmap conversion, and the output bitmap is
        // ARGB_8888, sized from the rotated Mat's swapped columns and rows.
        Utils.bitmapToMat(inputBitmap, mat);

        // 旋转90度
        val rotatedMat = rotate90(mat,clockwise)

        // 将结果转换回Bitmap
        val outputBitmap = Bitmap.createBitmap(rotatedMat.cols(), rotatedMat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(rotatedMat, outputBitmap);

        // 释放原始Bitmap的内存
        if (recycleInput) {
            // The input is recycled only when asked, so callers can keep using the source bitmap;
            // the result is always a newly created bitmap.
            inputBitmap.recycle()
        }
        mat.release();
        rotatedMat.release()

        return outputBitmap
    }

}
