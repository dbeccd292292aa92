/*
 * Binds each page path in the view model's observable list to a grid cell that shows the image and
 * tracks selection. Each cell gets the activity as lifecycle owner and the shared view model. Taps
 * change the selection only while a selection mode is active.
 */
package com.brareto.scanking.edit.ui.act

import androidx.databinding.ObservableArrayList
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.architecture.extens.bindList
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.scanking.edit.databinding.EditExportItemImageBinding
import com.brareto.scanking.edit.vm.ExportViewModel

class ImageAdapter(
    val activity: ExportActivity,
    val viewModel: ExportViewModel,
    val layoutResId: Int,
    imageList: ObservableArrayList<String>,
) : BaseQuickAdapter<String, BaseDataBindingHolder<EditExportItemImageBinding>>(
    layoutResId, imageList
) {

    init {
        bindList(viewModel.images)
    }

    override fun convert(
        holder: BaseDataBindingHolder<EditExportItemImageBinding>,
        item: String
    ) {
        // Cells without a data binding are skipped.
        val binding = holder.dataBinding ?: return
        binding.lifecycleOwner = activity
        binding.vm = viewModel
        binding.url = item
        // Glide loads the page path into the cell with the activity as its lifecycle scope.
        Glide.with(activity).load(item).into(binding.image)
        binding.root.setDebouncedClick {
            // Taps are ignored outside selection mode; otherwise the tapped page's path is toggled
            // in or out of the selection.
            if (viewModel.selectType.value == ExportViewModel.SelectType.Null) return@setDebouncedClick
            viewModel.toggleSelection(item)
        }
    }

}
