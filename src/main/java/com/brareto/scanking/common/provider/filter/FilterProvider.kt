/*
 * Declares one suspending operation that returns a bitmap with a single filter config applied;
 * init only forwards to Provider's default.
 */
package com.brareto.scanking.common.provider.filter

import android.content.Context
import android.graphics.Bitmap
import com.brareto.architecture.provider.Provider

interface FilterProvider : Provider {
    override fun init(context: Context) {
        super.init(context)
    }

    suspend fun applyFilter(bitmap: Bitmap, config: FilterConfig): Bitmap

}
