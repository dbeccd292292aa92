/*
 * Data-binding adapters for imageUrl and imageUri that load a URL string or a Uri into an
 * ImageView through Glide, clearing the view when the value is null.
 */
@file:JvmName("ImageBindings")

package com.brareto.scanking.common.binding

import android.net.Uri
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

/**
 * 加载网络图片
 */
@BindingAdapter("imageUrl")
fun bindImageUrl(view: ImageView, url: String?) {
    // Blanking first keeps a recycled view from showing its previous picture while the new load
    // runs.
    view.setImageBitmap(null)
    if (url == null) {
        Glide.with(view).clear(view)
        return
    }

    Glide.with(view)
        .load(url)
        .into(view)
}

/**
 * 加载本地图片
 */
@BindingAdapter("imageUri")
fun bindImageUri(view: ImageView, uri: Uri?) {
    view.setImageBitmap(null)
    if (uri == null) {
        Glide.with(view).clear(view)
        return
    }

    Glide.with(view)
        .load(uri)
        .into(view)
}
