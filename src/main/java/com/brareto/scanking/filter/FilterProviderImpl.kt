package com.brareto.scanking.filter

import android.graphics.Bitmap
import com.brareto.architecture.manager.ActivityStack
import com.brareto.scanking.common.provider.filter.Filter
import com.brareto.scanking.common.provider.filter.FilterConfig
import com.brareto.scanking.common.provider.filter.FilterProvider
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FilterProviderImpl : FilterProvider {

    private var gpuImage: GPUImage? = null


    override suspend fun applyFilter(bitmap: Bitmap, config: FilterConfig): Bitmap {
        return withContext(Dispatchers.IO) {
            // Filter.Null returns the bitmap before any GPUImage is created, so no context is needed for it.
            if (config.type == Filter.Null) return@withContext bitmap
            // GPUImage needs a context; with no activity on the stack the bitmap comes back unfiltered
            // instead of an exception.
            val activity = ActivityStack.getTopActivity() ?: return@withContext bitmap
            // Built once from the application context of the activity on top at first use, then
            // reused for later calls.
            if (gpuImage == null) gpuImage = GPUImage(activity.applicationContext)
            // Any exception from building or applying the filter is printed and the bitmap comes
            // back unfiltered.
            kotlin.runCatching {
                gpuImage?.setFilter(createGpuFilter(config))
                gpuImage!!.getBitmapWithFilterApplied(bitmap, true)
            }.getOrElse {
                it.printStackTrace()
                bitmap
            }
        }
    }

    private fun createGpuFilter(config: FilterConfig): GPUImageFilter? {
        val value = config.value
        return when (config.type) {
            Filter. RemovalShadow -> GPUImageHighlightShadowFilter(value,value)
            Filter.Null -> null
            Filter.IncreaseBrightness -> GPUImageBrightnessFilter(value)
            Filter.Sharpen -> GPUImageSharpenFilter(value)
            Filter.GrayScale -> GPUImageGrayscaleFilter()
            Filter.OnlyBlackAnWhite -> GPUImageLuminanceThresholdFilter(value)
            Filter.Contrast -> GPUImageContrastFilter(value)
        }
    }
}
