/*
 * Shows every flattened edit item as a CropSubFragment page in a ViewPager2, laid out vertically
 * or horizontally. The page count is taken once in initData and published to pendingCountLive. The
 * view model's selectedIndex is kept in step from two sides. Swiping updates it through the page
 * callback, while the previous and next buttons set it and then move the pager, which fires the
 * callback again with the same value.
 */
package com.brareto.scanking.edit.ui.frg

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.brareto.architecture.extens.dpToPx
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.scanking.common.ui.BaseBindingFragment
import com.brareto.scanking.edit.R
import com.brareto.scanking.edit.databinding.EditFrgEditMultiBinding
import com.brareto.scanking.edit.ext.countItems
import com.brareto.scanking.edit.ext.flattenItems
import com.brareto.scanking.edit.ui.widget.PagerOffsetTransformer
import com.brareto.scanking.edit.vm.EditViewModel

class CropFragment(private val viewModel: EditViewModel, private val isVertical: Boolean) : BaseBindingFragment<EditFrgEditMultiBinding>() {

    /**
     * This is a snapshot taken in initData, and only the buttons read it. The adapter asks
     * countItems() again on every call, so the two can differ if items change later.
     */
    private var pageCount = 0
    /**
     * Lazy, so binding and childFragmentManager are not touched until initData first assigns the
     * adapter.
     */
    private val adapter: PageAdapter by lazy {
        PageAdapter(binding.viewPager, viewModel, childFragmentManager, lifecycle)
    }

    override fun getLayoutId(): Int {
        return R.layout.edit_frg_edit_multi
    }

    override fun initData() {
        pageCount = viewModel.items.countItems()
        viewModel.pendingCountLive.value = pageCount
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.selectedIndex.value = position
            }
        })

        // 10dp converted to pixels and passed as both arguments of the offset transformer.
        val pxMargin = dpToPx(10)

        // 组合变换器
        val transformer = CompositePageTransformer().apply {
            addTransformer(PagerOffsetTransformer(pxMargin, pxMargin))
        }

        binding.viewPager.setPageTransformer(transformer)
        // Keeps up to three pages on each side of the current one attached, so nearby crop pages
        // stay alive instead of being recreated.
        binding.viewPager.offscreenPageLimit = 3
    }

    override fun initView() {
        attachBaseVMEvent(viewModel)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        binding.viewPager.orientation =
            if (isVertical) ViewPager2.ORIENTATION_VERTICAL else ViewPager2.ORIENTATION_HORIZONTAL

        binding.btnPrevious.setDebouncedClick {
            // A null selectedIndex makes the button do nothing. At index 0 Previous is ignored,
            // and with pageCount 5 Next is ignored at index 4.
            viewModel.selectedIndex.value?.let {
                if (it > 0) {
                    val pre = it - 1
                    viewModel.selectedIndex.value = pre
                    binding.viewPager.setCurrentItem(pre, true)
                }
            }
        }
        binding.btnNext.setDebouncedClick {
            viewModel.selectedIndex.value?.let {
                if (it < pageCount - 1) {
                    val nex = it + 1
                    viewModel.selectedIndex.value = nex
                    binding.viewPager.setCurrentItem(nex, true)
                }
            }
        }

        // Asks the pager's parents not to intercept the current touch gesture.
        binding.viewPager.requestDisallowInterceptTouchEvent(true)
    }

    /**
     * Each created page gets the pager itself so its bound view can work with the parent
     * ViewPager2.
     */
    class PageAdapter(private val viewPager2: ViewPager2, private val viewModel: EditViewModel, fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            // Position must stay below countItems(), so flattenItems() and countItems() have to agree
            // on order and size.
            return CropSubFragment(viewModel.items.flattenItems()[position]).apply {
                setParentViewPager(viewPager2)
            }
        }

        override fun getItemCount(): Int {
            return viewModel.items.countItems()
        }
    }
}
