/*
 * Shows the view model's pages in a list through PreviewAdapter, passing the view model's items
 * list as the adapter data. In initView it observes every item and rebinds the page holding it
 * whenever that item reports an update.
 */
package com.brareto.scanking.edit.ui.frg

import androidx.recyclerview.widget.GridLayoutManager
import com.brareto.scanking.common.ui.BaseBindingFragment
import com.brareto.scanking.edit.R
import com.brareto.scanking.edit.databinding.EditFrgPreviewMultiBinding
import com.brareto.scanking.edit.vm.EditViewModel

internal class PreviewFragment(val viewModel: EditViewModel) :
    BaseBindingFragment<EditFrgPreviewMultiBinding>() {

    override fun getLayoutId(): Int = R.layout.edit_frg_preview_multi

    private val adapter by lazy {
        PreviewAdapter(this, R.layout.edit_main_preview_item, viewModel.items)
    }

    override fun initView() {
        // A span count of 1 puts one page in each row.
        binding.rvImages.layoutManager = GridLayoutManager(requireContext(),1)
        binding.rvImages.adapter = adapter
        //监听
        viewModel.items.forEachIndexed { index, bean ->
            bean.forEach {item ->
                item.onUpdateObserver(this) {
                    // index is the page position captured at observe time, so a change to any item
                    // redraws its whole page.
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun initListener() {

    }

}
