package com.brareto.scanking.common.provider

import android.net.Uri
import com.brareto.architecture.provider.Provider

/**
 * 资源选择器
 */
interface ResourceSelectorProvider : Provider {

    /**
     * 选择多个图片，返回uri的List
     * @param maxCount 最多允许选择的图片
     */
     suspend fun selectPhotos(
         minCount: Int = 1,
         maxCount: Int = Int.MAX_VALUE,
     ): List<Uri>?

}
