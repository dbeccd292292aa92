package com.brareto.utils_standard.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream

object BitmapUtils {
    /** The file decoded at the largest power-of-two step that keeps it at least reqWidth x reqHeight (or whole when smaller); null if it can't be read. */
    @JvmStatic
    fun decodeSampledBitmap(path: String, reqWidth: Int, reqHeight: Int): Bitmap? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        var sample = 1
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) sample *= 2
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    @JvmStatic
    fun getBitmap(path: String): Bitmap? = BitmapFactory.decodeFile(path)

    /** The clockwise turn the file's EXIF orientation asks for: 0, 90, 180 or 270. */
    @JvmStatic
    fun readRotationDegree(path: String): Int = runCatching { ExifInterface(path).rotationDegrees }.getOrDefault(0)

    /** Writes bitmap to path (folders made as needed); recycle frees it afterwards. True when written. */
    @JvmStatic
    @JvmOverloads
    fun saveBitmap(bitmap: Bitmap?, path: String, format: Bitmap.CompressFormat, recycle: Boolean = false): Boolean {
        bitmap ?: return false
        val saved = runCatching {
            File(path).parentFile?.mkdirs()
            FileOutputStream(path).use { bitmap.compress(format, 100, it) }
        }.getOrDefault(false)
        if (recycle) bitmap.recycle()
        return saved
    }

    /** bitmap scaled by sx, sy; recycle frees the source. */
    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap, sx: Float, sy: Float, recycle: Boolean): Bitmap {
        val scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { setScale(sx, sy) }, true)
        if (recycle && scaled !== bitmap) bitmap.recycle()
        return scaled
    }

    /** bitmap resized to width x height; null for no bitmap. */
    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap?, width: Int, height: Int): Bitmap? = bitmap?.let { Bitmap.createScaledBitmap(it, width, height, true) }
}
