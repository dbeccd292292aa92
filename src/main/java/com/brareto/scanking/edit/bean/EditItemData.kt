/*
 * Holds one page under edit: the source image path, a lazily decoded original bitmap, crop and
 * result bitmaps, watermark, filters, quad corner points and a LiveData used to signal the UI.
 * getSmallOriBitmap decodes the image on the IO dispatcher and rotates it through an OpenCV
 * provider, which is fetched from or created in ProviderRegistry. update posts a timestamp on the
 * main thread to observers added with onUpdateObserver. The recycle methods free bitmaps and clear
 * their fields, and updateOriBitmap swaps the original and rewrites the file at picPath.
 */
package com.brareto.scanking.edit.bean

import android.graphics.Bitmap
import android.graphics.PointF
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.common.provider.filter.FilterGroup
import com.brareto.scanking.common.provider.opencv.OpenCVProvider
import com.brareto.utils_standard.util.BitmapUtils
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 编辑的数据，其中包括 编辑的图片，原始的图片路径，
 *
 */
data class EditItemData(

    var picPath: String = "",
    //原始图片的bitmap
    private var oriBitmap: Bitmap? = null,
    //裁切后的图片
    var cropBitmap: Bitmap? = null,
    //最终的图片
    var resultBitmap: Bitmap? = null,

    var cropPath: String = "",
    // 水印文字
    var watermark: String = "",
    //滤镜
    var filters: FilterGroup? = null,
    //四边形的点
    val quadPoints: ArrayList<PointF> = arrayListOf(),

    //图片信息更新，刷新界面
    private val refresh: MutableLiveData<Long>
) {
    //读取小图
    suspend fun getSmallOriBitmap(): Bitmap = withContext(Dispatchers.IO) {
        // The cached bitmap is reused unless it is missing or recycled, so after recycleOriBitmap
        // the next call decodes picPath again.
        if (oriBitmap == null || oriBitmap!!.isRecycled) {
            val decodeSampledBitmap =
                BitmapUtils.decodeSampledBitmap(picPath, 3508, 3508)
                    ?: throw Throwable("图片无法解析")
            // Only 90 and -90 trigger a rotation. Any other reading, such as 0 or 180, keeps the
            // decoded bitmap unchanged.
            when (BitmapUtils.readRotationDegree(picPath)) {
                90 -> {
                    oriBitmap = getOpenCVProvider()
                        .rotationBitmapByOpenCV(decodeSampledBitmap, true, true)
                }
                -90 -> {
                    oriBitmap = getOpenCVProvider()
                        .rotationBitmapByOpenCV(decodeSampledBitmap, false, true)
                }
                else -> {
                    oriBitmap = decodeSampledBitmap
                }
            }
            LogUtils.print("创建oriBitmap")
        }
        // The non-null assertion holds because every branch above assigns oriBitmap.
        return@withContext oriBitmap!!
    }

    //从注册表取出OpenCVProvider，尚未创建时实例化并初始化
    private fun getOpenCVProvider(): OpenCVProvider {
        val registry = ProviderRegistry
        // Lookup and creation happen under the registry lock, so concurrent IO callers share one
        // instance instead of each building their own.
        val provider = synchronized(registry) {
            var found = registry.providers[OpenCVProvider::class.java] as? OpenCVProvider
            if (found == null) {
                val clazz = registry.providerClasses[OpenCVProvider::class.java]
                if (clazz != null) {
                    var created: OpenCVProvider? = null
                    try {
                        val instance = clazz.newInstance() as OpenCVProvider
                        registry.providers[OpenCVProvider::class.java] = instance
                        instance.init(application.applicationContext)
                        created = instance
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Any exception leaves created null, so found stays null and the caller ends
                    // in the throw below.
                    found = created
                }
            }
            found
        }
        // Throws when no class is registered or creation failed, and the exception reaches the
        // caller of getSmallOriBitmap.
        return provider
            ?: throw NullPointerException("not found provider impl : ${OpenCVProvider::class.java.simpleName} , please check @Provider")
    }

    //注册监听
    fun onUpdateObserver(owner: LifecycleOwner, observer: Observer<Long>) {
        refresh.observe(owner, observer)
    }

    //回收所有bitmap
    fun recycleBitmaps() {
        recycleOriBitmap()
        recycleCropBitmap()
        recycleResultBitmap()
    }

    //回收裁剪bitmap
    fun recycleCropBitmap() {
        // On failure the field keeps its reference. On success it is cleared, so repeated calls
        // only log.
        runCatching {
            cropBitmap?.recycle()
        }.onFailure { e ->
            LogUtils.print("cropBitmap释放失败:${e.message}")
        }.onSuccess {
            LogUtils.print("cropBitmap释放完成")
            cropBitmap = null
        }
    }

    //回收原bitmap
    fun recycleOriBitmap() {
        runCatching {
            oriBitmap?.recycle()
        }.onFailure { e ->
            LogUtils.print("oriBitmap释放失败:${e.message}")
        }.onSuccess {
            LogUtils.print("oriBitmap释放完成")
            oriBitmap = null
        }
    }

    //回收最终效果bitmap
    fun recycleResultBitmap() {
        runCatching {
            resultBitmap?.recycle()
        }.onFailure { e ->
            LogUtils.print("resultBitmap释放失败:${e.message}")
        }.onSuccess {
            LogUtils.print("resultBitmap释放完成")
            resultBitmap = null
        }
    }

    //图层更新
    fun update() {
        // LiveData.value must be set on the main thread, and launching on MainScope lets update be
        // called from any thread. The value is the current time, so each call sets a new value.
        MainScope().launch {
            refresh.value = System.currentTimeMillis()
        }
    }

    fun updateOriBitmap(bitmap: Bitmap) {
        // The old bitmap is recycled before the swap. The file is then deleted and rewritten as
        // JPEG, so a later decode from picPath reads the new image.
        oriBitmap?.recycle()
        oriBitmap = bitmap
        FileUtils.delete(picPath)
        BitmapUtils.saveBitmap(oriBitmap, picPath, Bitmap.CompressFormat.JPEG)
    }
}
