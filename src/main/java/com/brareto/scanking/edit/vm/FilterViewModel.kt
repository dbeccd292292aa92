/*
 * Holds a fixed list of filter presets and the currently selected one, and applies a preset to a
 * bitmap on the IO dispatcher. Each preset is an ordered list of filter configs, which
 * applyFiltersToBitmap runs one after another through the FilterProvider, feeding each result into
 * the next step.
 */
package com.brareto.scanking.edit.vm

import android.graphics.Bitmap

import androidx.lifecycle.MutableLiveData

import com.brareto.architecture.provider.ProviderLazy
import com.brareto.scanking.common.provider.filter.Filter
import com.brareto.scanking.common.provider.filter.FilterConfig
import com.brareto.scanking.common.provider.filter.FilterGroup
import com.brareto.scanking.common.provider.filter.FilterProvider
import com.brareto.scanking.common.ui.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FilterViewModel : BaseViewModel() {
    private val provider by ProviderLazy(FilterProvider::class.java)
    
    /**
     * Group ids run 0 to 6 in list order; group 0 holds only Filter.Null, which
     * applyFiltersToBitmap treats as leaving the picture unchanged.
     */
    val filters = arrayListOf(
        FilterGroup(
            "0",
            "原图",
            "http://img.cdn.example/icon/Filter/Original_drawing.png",
            arrayListOf(FilterConfig(Filter.Null, 0f))
        ),
        FilterGroup(
            "1",
            "增强锐化",
            "http://img.cdn.example/icon/Filter/sharpening.png",
            arrayListOf(
                FilterConfig(Filter.Sharpen, 1f),
                FilterConfig(Filter.IncreaseBrightness, 0.18f),
            )
        ),
        FilterGroup(
            "2",
            "灰度",
            "http://img.cdn.example/icon/Filter/Grayscale.png",
            arrayListOf(
                FilterConfig(Filter.RemovalShadow, 1.04f),
                FilterConfig(Filter.GrayScale, 0.40f)
            )
        ),
        FilterGroup(
            "3",
            "黑白",
            "http://img.cdn.example/icon/Filter/black.png",
            arrayListOf(
                FilterConfig(Filter.Sharpen, 2f),
                FilterConfig(Filter.OnlyBlackAnWhite, 0.46f)
            )
        ),
        FilterGroup(
            "4",
            "去阴影",
            "http://img.cdn.example/icon/Filter/Remove_shadows.png",
            arrayListOf(
                FilterConfig(Filter.IncreaseBrightness, 0.15f),
                FilterConfig(Filter.Contrast, 1f)
            )
        ),
        FilterGroup(
            "5",
            "增亮度",
            "http://img.cdn.example/icon/Filter/brightness.png",
            arrayListOf(FilterConfig(Filter.IncreaseBrightness, 0.08f))
        ),
        FilterGroup(
            "6",
            "对比度",
            "http://img.cdn.example/icon/Filter/contrast_ratio.png",
            arrayListOf(FilterConfig(Filter.Contrast, 3.4f))
        )
    )

    /**
     * Starts on the group at index 0, so no filtering is selected by default.
     */
    val selectedFilter = MutableLiveData(filters[0])

    suspend fun applyFiltersToBitmap(
        bitmap: Bitmap,
        multiFilter: FilterGroup?
    ): Bitmap? = withContext(Dispatchers.IO) {
        // A null group yields null rather than the input bitmap.
        val filter = multiFilter?.filters ?: return@withContext null
        // The work is done on a mutable ARGB_8888 copy, so the provider never receives the
        // caller's bitmap.
        var mutateBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        
        // 如果包含空滤镜，直接返回原图
        if (filter.any { it.type == Filter.Null }) {
            return@withContext mutateBitmap
        }
        
        // 应用所有滤镜
        filter.forEach { singleFilter ->
            mutateBitmap = provider.applyFilter(mutateBitmap, singleFilter)
        }
        
        mutateBitmap
    }
}
