/*
 * Loads an image file turned upright according to its EXIF orientation, and warps a bitmap to the
 * quadrilateral given by four corners. The corners are ordered by CornerSorter. They are then
 * passed to an OpenCVProvider that is taken from ProviderRegistry, or created, registered and
 * initialised on first use.
 */
package com.brareto.scanking.edit.helper

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.media.ExifInterface
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.common.provider.opencv.OpenCVProvider
import com.brareto.utils_standard.util.BitmapUtils
import java.io.IOException

/**
 * 透视矫正工具类.
 *
 * 负责从图片文件路径中加载修正了旋转信息的 Bitmap,
 * 以及对 Bitmap 执行透视矫正计算.
 */
object PerspectiveCorrector {
    
    /**
     * 读取图片文件的旋转角度.
     *
     * @param path 图片文件路径
     * @return 应旋转的角度 (0 / 90 / 180 / 270)
     */
    private fun readRotationDegrees(path: String): Int {
        // If reading EXIF throws an IOException, the result is 0 and the bitmap is used as loaded.
        return try {
            val exif = ExifInterface(path)
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            // Only the three plain rotations map to degrees; normal, mirrored, transposed and
            // unknown orientations give 0.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: IOException) {
            e.printStackTrace()
            0
        }
    }
    
    /**
     * 加载并修正旋转方向的 Bitmap.
     *
     * @param path 图片文件路径
     * @return 已修正旋转方向的 Bitmap, 加载失败返回 null
     */
    fun loadRotatedBitmap(path: String): Bitmap? {
        val bitmap = BitmapUtils.getBitmap(path)
        val degrees = readRotationDegrees(path)
        // When loading fails the result is null. When no rotation is needed, the loaded bitmap is
        // returned without a copy.
        if (degrees == 0 || bitmap == null) return bitmap
        
        val matrix = Matrix().apply {
            // createBitmap sizes the output to the rotated bounds, so a 400x300 image turned 90
            // degrees becomes 300x400.
            setRotate(degrees.toFloat(), (bitmap.width / 2).toFloat(), (bitmap.height / 2).toFloat())
        }
        
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        // The source is recycled once copied, so the caller holds only the rotated bitmap.
        bitmap.recycle()
        return rotated
    }
    
    /**
     * 对 Bitmap 执行透视矫正.
     *
     * @param bitmap 待矫正的 Bitmap
     * @param corners 四个角点 (任意顺序, 内部会自动排序)
     * @return 矫正后的 Bitmap
     */
    fun correctPerspective(
        bitmap: Bitmap,
        corners: ArrayList<PointF>,
    ): Bitmap {
        // An empty corner list gives an empty result, and the indexing below then throws
        // IndexOutOfBoundsException.
        val orderedCorners = CornerSorter.orderCorners(corners)
        // 从 Provider 注册表中获取 OpenCVProvider, 不存在时创建实例并初始化
        val registry = ProviderRegistry
        // The lock keeps two callers of this method from both creating a provider.
        val provider: OpenCVProvider = synchronized(registry) {
            var instance = registry.providers[OpenCVProvider::class.java] as? OpenCVProvider
            if (instance == null) {
                val implClass = registry.providerClasses[OpenCVProvider::class.java]
                if (implClass != null) {
                    instance = try {
                        val created = implClass.newInstance() as OpenCVProvider
                        // The instance is registered before init runs, so it stays registered even
                        // if init throws and this call gets null.
                        registry.providers[OpenCVProvider::class.java] = created
                        created.init(AppContextHolder.application.applicationContext)
                        created
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                        null
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        null
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            }
            // A null here, from a missing impl class or a failed creation, becomes the
            // NullPointerException below.
            instance
        } ?: throw NullPointerException(
            "not found provider impl : " + OpenCVProvider::class.java.simpleName + " , please check @Provider"
        )
        // The sorted [TR, TL, BL, BR] are passed as TL, TR, BR, BL.
        return provider.correctPerspective(
            bitmap,
            orderedCorners[1],
            orderedCorners[0],
            orderedCorners[3],
            orderedCorners[2],
        )
    }
}
