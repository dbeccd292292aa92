/*
 * Converts bitmaps to OpenCV Mats and shrinks a Mat in place so its longer side is at most a given
 * length, keeping the aspect ratio.
 */
package com.brareto.scanking.opencv

import android.graphics.Bitmap
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc

object OpenCvImageUtils {
    fun bitmapToMat(bitmap: Bitmap) = Mat().also { Utils.bitmapToMat(bitmap,it) }

    fun shrinkToMax(mat : Mat, maxSide: Int) {
        val originalWidth = mat.width()
        val originalHeight = mat.height()
        // Integer math truncates, so 4000x3000 with maxSide 1000 becomes 1000x750. A square image
        // takes the height branch, and images already within the limit are left untouched.
        if (originalWidth > originalHeight) {
            if (originalWidth > maxSide) {
                val targetHeight :Int = maxSide * originalHeight / originalWidth
                Imgproc.resize(mat,mat,Size(maxSide.toDouble(),targetHeight.toDouble()))
            }
        } else if (originalHeight > maxSide) {
            val targetWidth :Int =  originalWidth * maxSide / originalHeight
            Imgproc.resize(mat,mat,Size(targetWidth.toDouble(),maxSide.toDouble()))
        }
    }
}
