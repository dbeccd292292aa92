/*
 * Builds the compact home header: a one-row pager of feature shortcuts, four per page. It observes
 * the feature list from the activity-scoped HomeViewModel and rebuilds the pager adapter on each
 * emission. Tapping an item passes that feature to HomeNavigator. initView fixes the pager height
 * to one row of items, scaled from the screen width.
 */
package com.brareto.scanking.home.ui.frag

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.PagerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.architecture.extens.dpToPx
import com.brareto.architecture.extens.onDebouncedClick
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.scanking.common.provider.camera.CameraProvider
import com.brareto.scanking.common.ui.BaseBindingFragment
import com.brareto.scanking.home.HomeNavigator
import com.brareto.scanking.home.R
import com.brareto.scanking.home.bean.FeatureBean
import com.brareto.scanking.home.databinding.HomeFragmentHomeHeadSmallBinding
import com.brareto.scanking.home.databinding.HomeItemHomeHeadFunctionBitBinding
import com.brareto.scanking.home.databinding.HomeViewHomeHeadFunctionBitGroupBinding
import com.brareto.scanking.home.vm.HomeViewModel
import com.brareto.utils_standard.util.ScreenUtils

class HomeHeadSmallFragment : BaseBindingFragment<HomeFragmentHomeHeadSmallBinding>() {


    private val viewModel: HomeViewModel by activityViewModels()

    private val cameraProvider by ProviderLazy(CameraProvider::class.java)

    /**
     * Observed with viewLifecycleOwner, so the observer is removed together with the view.
     */
    override fun initData() {
        viewModel.features.observe(viewLifecycleOwner) {
            bindFunctionPages(it)
        }
    }

    /**
     * There is no empty-list check here: an empty list yields zero pages and leaves the pager
     * blank.
     */
    private fun bindFunctionPages(features : List<FeatureBean?>){
        binding.vpContent.adapter = object : PagerAdapter() {
            // Four features per page
            override fun getCount(): Int {
                // Ceiling division by four: 6 features give (6 + 3) / 4 = 2 pages.
                return (features.size + 3) / 4
            }
            override fun isViewFromObject(view: View, obj: Any): Boolean {
                return view == obj
            }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                // Removes the view that instantiateItem added; pages out of range would otherwise
                // stay in the container.
                container.removeView(obj as View)
            }
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = layoutInflater.inflate(
                    R.layout.home_view_home_head_function_bit_group,
                    container,
                    false
                )
                val vb = HomeViewHomeHeadFunctionBitGroupBinding.bind(view)
                // Up to four slots for this page, with indices past the end dropped, so page 1 of
                // 6 features holds indices 4 and 5.
                val list = arrayOf(
                    features.getOrNull(position * 4 + 0),
                    features.getOrNull(position * 4 + 1),
                    features.getOrNull(position * 4 + 2),
                    features.getOrNull(position * 4 + 3)
                ).filterNotNull() as ArrayList<FeatureBean>
                view.apply {
                    // Added here because the inflate above was called with attachToRoot false.
                    container.addView(this)
                    vb.rvContent.adapter = object : BaseQuickAdapter<FeatureBean, BaseDataBindingHolder<HomeItemHomeHeadFunctionBitBinding>>(
                        R.layout.home_item_home_head_function_bit, list
                    ) {
                        override fun convert(
                            holder: BaseDataBindingHolder<HomeItemHomeHeadFunctionBitBinding>,
                            item: FeatureBean
                        ) {
                            holder.dataBinding?.apply {
                                icon = item.icon
                                title = item.title
                                // Rebound on each convert, so a recycled row opens its current
                                // feature rather than an earlier one.
                                root.onDebouncedClick {
                                    HomeNavigator.openFeature(item)
                                }
                            }
                        }
                    }
                }
                return view
            }
        }
        // With more than one page, the pager opens on the second page; with 5 features that page
        // holds only the fifth.
        if(features.size > 4){
            binding.vpContent.currentItem = 1
        }
    }

    override fun initView() {

        // Height fits one row: a quarter of the width less 16dp, plus
        // 24dp and 8dp; at 1px per dp on a 376px screen, 90 + 32 = 122.
        binding.vpContent.layoutParams = binding.vpContent.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            // All terms are whole pixels, so the quarter width is integer-divided and any
            // remainder pixel is dropped.
            height = (ScreenUtils.getScreenWidth() - dpToPx(16)) / 4 + dpToPx(24) + dpToPx(8)
        }
    }

}
