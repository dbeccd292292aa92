/*
 * Lets the user pick images by opening the Matisse selector from the top activity and suspending
 * until it returns; the result is the chosen Uris, or null.
 */
package com.brareto.scanking.common.provider.impl

import android.app.Activity
import android.net.Uri
import com.brareto.architecture.extens.awaitActivityResult
import com.brareto.architecture.manager.ActivityStack
import com.brareto.scanking.common.provider.ResourceSelectorProvider
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.ui.MatisseActivityOrigin

class ResourceSelectorProviderImpl : ResourceSelectorProvider {

    /**
     * 选择图片，返回 Uri 列表，权限需要自行申请
     */
    override suspend fun selectPhotos(min: Int, max: Int): List<Uri>? {
        return select(MimeType.ofPhoto(), min, max);
    }

    suspend fun select(mimeTypes: MutableSet<MimeType>, min: Int, max: Int): List<Uri>? {
        // With no top activity there is nothing to launch from, so null is returned at once.
        val activity = ActivityStack.getTopActivity() ?: return null
        // Builds the selection settings: min to max picks, numbered choices, half-size thumbnails,
        // no original option, and Glide for loading images.
        Matisse.from(activity)
            .choose(mimeTypes)
            .showSingleMediaType(true)
            .countable(true)
            .thumbnailScale(0.5f)
            .maxSelectable(max)
            .minSelectable(min)
            .originalEnable(false)
            .imageEngine(GlideEngine())
        // Suspends until the selector activity finishes, then hands back its result code and data
        // intent.
        val result = activity.awaitActivityResult(MatisseActivityOrigin::class.java);
        // A cancelled pick or missing data yields null, not an empty list.
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            return Matisse.obtainResult(result.data!!)
        }
        return null
    }
}
