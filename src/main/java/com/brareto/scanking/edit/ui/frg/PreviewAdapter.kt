/*
 * Binds each page of the edit preview, a list of edit items, to one preview row. The page's index
 * in the adapter data sets its label and padding. Any cropped bitmap wider than the screen is
 * shrunk in place. The page's bitmaps, the view model's arrangement and the first watermark then
 * go to the preview view. Shrunk bitmaps replace the originals on the items, so later binds don't
 * scale them again.
 */
package com.brareto.scanking.edit.ui.frg

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.architecture.extens.dpToPx
import com.brareto.scanking.edit.bean.EditItemData
import com.brareto.scanking.edit.databinding.EditMainPreviewItemBinding
import com.brareto.scanking.edit.ext.firstWatermark
import com.brareto.scanking.edit.ext.toBitmaps
import com.brareto.utils_standard.util.BitmapUtils
import com.brareto.utils_standard.util.ScreenUtils
import com.brareto.utils_standard.util.ToastUtils

/** 数据绑定 编辑页预览Adapter */
internal class PreviewAdapter(
    private val fragment: PreviewFragment,
    layoutResId: Int, data: MutableList<List<EditItemData>>
) : BaseQuickAdapter<List<EditItemData>, BaseDataBindingHolder<EditMainPreviewItemBinding>>(
    layoutResId,
    data
) {

    override fun convert(
        holder: BaseDataBindingHolder<EditMainPreviewItemBinding>,
        array: List<EditItemData>
    ) {
        val binding = holder.dataBinding ?: return
        binding.lifecycleOwner = fragment
        val maxSize = ScreenUtils.getScreenWidth()
        //获取位置
        val position = data.indexOf(array)
        val realIndex = position+1
        // Only the last page gets bottom padding, so pages are spaced 16dp apart and the list
        // still ends with 16dp below it.
        if(position  == data.size - 1){
            binding.root.setPadding(dpToPx(16),dpToPx(16),dpToPx(16),dpToPx(16))
        }else{
            binding.root.setPadding(dpToPx(16),dpToPx(16),dpToPx(16),0)
        }
        // The label is 1-based: the page at index 0 shows "1".
        binding.pageLabel = realIndex.toString()
        array.forEach {
            it.apply {
                val w = cropBitmap?.width ?: 0
                val h = cropBitmap?.height ?: 0
                if (w != 0 && h != 0) {
                    //处理过大的bitmap（横向），为了减轻内存使用，进行resize
                    if (w > maxSize) {
                        // The height keeps the aspect ratio: a 2160x1080 crop on a 1080-wide
                        // screen becomes 1080x540.
                        val scaleBitmap = BitmapUtils.scaleBitmap(
                            cropBitmap,
                            maxSize,
                            (maxSize * (h.toFloat() / w)).toInt()
                        )
                        // The old bitmap is recycled and the scaled one is stored on the item
                        // itself.
                        cropBitmap?.recycle()
                        cropBitmap = scaleBitmap
                    }
                } else {
                    // An item without a usable crop only shows a toast and is skipped; the
                    // remaining items are still processed.
                    ToastUtils.show("未发现处理后的图")
                    return@forEach
                }
            }
        }
        binding.preview.also {
            it.setPictures(array.toBitmaps(), fragment.viewModel.previewArrange)
            it.setWatermark(array.firstWatermark())
        }
    }
}
