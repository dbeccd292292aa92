package com.brareto.scanking.filter

import android.graphics.Bitmap
import com.brareto.architecture.manager.ActivityStack
import com.brareto.scanking.common.provider.filter.Filter
import com.brareto.scanking.common.provider.filter.FilterConfig
import com.brareto.scanking.common.provider.filter.FilterProvider
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.c.a
import jp.co.cyberagent.android.gpuimage.c.b_2
import jp.co.cyberagent.android.gpuimage.c.c_2
import jp.co.cyberagent.android.gpuimage.c.d_2
import jp.co.cyberagent.android.gpuimage.c.e
import jp.co.cyberagent.android.gpuimage.c.f
import jp.co.cyberagent.android.gpuimage.c.g
import kotlinx.coroutines.v0
import kotlinx.coroutines.withContext

class FilterProviderImpl : FilterProvider {

    private var gpuImage: GPUImage? = null


    override suspend fun applyFilter(bitmap: Bitmap, config: FilterConfig): Bitmap? {
        return withContext(v0.b()) {
            // Filter.Null returns before any GPUImage is created, so no context is needed for it.
            if (config.type == Filter.Null) return@withContext null
            // GPUImage needs a context; with no activity on the stack the result is null instead
            // of an exception.
            val activity = ActivityStack.getTopActivity() ?: return@withContext null
            // Built once from the activity on top at first use, then reused for later calls.
            if (gpuImage == null) gpuImage = GPUImage(activity)
            // Any exception from building or applying the filter is printed and becomes a null
            // result.
            kotlin.runCatching {
                val filter = createGpuFilter(config)
                gpuImage?.o(filter)
                gpuImage?.j(bitmap, true)
            }.getOrElse {
                it.printStackTrace()
                null
            }
        }
    }

    private fun createGpuFilter(config: FilterConfig): c_2? {
        val value = config.value
        return when (config.type) {
            Filter. RemovalShadow -> e(value,value)
            Filter.Null -> null
            Filter.IncreaseBrightness -> a(value)
            Filter.Sharpen -> g(value)
            Filter.GrayScale -> d_2()
            Filter.OnlyBlackAnWhite -> f(value)
            Filter.Contrast -> b_2(value)
        }
    }
}
