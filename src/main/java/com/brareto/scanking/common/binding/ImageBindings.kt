package com.brareto.scanking.common.binding

import android.net.Uri
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.brareto.scanking.ImageLoader

/**
 * 加载网络图片
 */
@BindingAdapter("imageUrl")
fun bindImageUrl(view: ImageView, url: String?) {
    // Cleared first so a reused view never keeps the previous image, even when url is null.
    view.setImageBitmap(null)
    if (url == null) return

    ImageLoader.load(view)
        .url(url)
        .into(view)
}

/**
 * 加载本地图片
 */
@BindingAdapter("imageUri")
fun bindImageUri(view: ImageView, uri: Uri?) {
    // Same clearing rule as imageUrl; a null uri leaves the view empty.
    view.setImageBitmap(null)
    if (uri == null) return

    ImageLoader.load(view)
        .uri(uri)
        .into(view)
}
