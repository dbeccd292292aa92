/*
 * Shows a bottom sheet grid of filter groups, four per row, taken from FilterViewModel.filters,
 * and reports the tapped group through FilterCallback. On setup it preselects the filters of the
 * first item flattened from EditViewModel.items, so the grid opens with the current edit's filter
 * marked. Tapping a cell calls the callback and then writes the group to selectedFilter, which
 * each item binding receives through its vm variable. After each handled tap there is a 100 ms
 * lockout, during which further taps show a toast instead.
 */
package com.brareto.scanking.edit.ui.dialog

import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.scanking.common.provider.filter.FilterGroup
import com.brareto.scanking.common.ui.BaseDialog
import com.brareto.scanking.edit.R
import com.brareto.scanking.edit.databinding.EditDialogFilterBinding
import com.brareto.scanking.edit.databinding.EditDialogFilterItemBinding
import com.brareto.scanking.edit.ext.flattenItems
import com.brareto.scanking.edit.vm.EditViewModel
import com.brareto.scanking.edit.vm.FilterViewModel
import com.brareto.utils_standard.util.ToastUtils
import kotlinx.coroutines.launch

/**
 * 滤镜选择Dialog
 * BottomSheet样式，底部弹出
 */
class FilterDialog(
    private val editViewModel: EditViewModel,
    private val callback: FilterCallback,
) :
    BaseDialog<EditDialogFilterBinding>() {

    /**
     * Obtained through viewModels(), so the filter list and the current selection are held for as
     * long as this dialog fragment exists.
     */
    private val filterViewModel: FilterViewModel by viewModels()

    /**
     * Earliest time in milliseconds after which a tap is accepted; the initial 0 lets the first
     * tap through.
     */
    private var lastClickTime = 0L
    // RecyclerView 适配器
    private val adapter by lazy {
        // The adapter's data is filterViewModel.filters itself, and the adapter is built on first
        // access, which is the assignment in initData.
        object :
            BaseQuickAdapter<FilterGroup, BaseDataBindingHolder<EditDialogFilterItemBinding>>(
                R.layout.edit_dialog_filter_item,
                filterViewModel.filters
            ) {
            override fun convert(
                holder: BaseDataBindingHolder<EditDialogFilterItemBinding>,
                item: FilterGroup
            ) {
                // A holder without a data binding gets no content and no click handler.
                val binding = holder.dataBinding ?: return
                binding.lifecycleOwner = this@FilterDialog
                binding.vm = filterViewModel
                binding.filter = item

                binding.root.setDebouncedClick {
                    // Example: if the callback finishes at t=5000, lastClickTime becomes 5100, so
                    // a tap at 5050 shows the toast and a tap at 5101 is handled.
                    if (System.currentTimeMillis() > lastClickTime){
                        lifecycleScope.launch {
                            callback.onFilterSelected(item)
                            filterViewModel.selectedFilter.value = item
                            // The lockout window starts only after the callback and the selection
                            // update have run, not when the tap arrives.
                            lastClickTime = System.currentTimeMillis() + 100
                        }
                    }else{
                        ToastUtils.show("点击太快了")
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.edit_dialog_filter
    }

    /**
     * Requires items to flatten to at least one item. Otherwise the index throws.
     */
    override fun initData() {
        // 恢复上次编辑时选中滤镜
        filterViewModel.selectedFilter.value =
            editViewModel.items.flattenItems()[0].filters
        // 设置 RecyclerView
        binding.rvFilter.layoutManager = GridLayoutManager(requireContext(), 4)
        // This is the first access to the lazy adapter, so the grid's list is bound here.
        binding.rvFilter.adapter = adapter
    }

    override fun initView() {
        attachBaseVMEvent(filterViewModel)

        binding.vm = filterViewModel
        binding.lifecycleOwner = this
    }

    override fun getThemeResId(): Int {
        return R.style.edit_bottomSheet
    }

    override fun configWindowSize(size: IntArray) {
        // Width, height and gravity: full width, content height, anchored to the bottom.
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }

    interface FilterCallback {
        fun onFilterSelected(filter: FilterGroup)
    }
}
