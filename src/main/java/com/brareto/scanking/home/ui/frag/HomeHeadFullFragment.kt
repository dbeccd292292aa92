/*
 * Builds the full home header: a swipeable grid of feature shortcuts, an image banner and two
 * large feature cards. The feature and banner lists come as LiveData from the activity-scoped
 * HomeViewModel, and each emission rebuilds the matching adapter from scratch. Every tap, whether
 * on a grid item, a banner or a big card, hands the tapped item to HomeNavigator. initView sizes
 * the pager to fit two rows of items, so its height follows the screen width rather than the
 * content.
 */
package com.brareto.scanking.home.ui.frag

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.PagerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.architecture.extens.dpToPx
import com.brareto.architecture.extens.dpToPxFloat
import com.brareto.architecture.extens.onDebouncedClick
import com.brareto.architecture.provider.ProviderLazy
import com.bumptech.glide.Glide
import com.brareto.scanking.common.provider.camera.CameraProvider
import com.brareto.scanking.common.ui.BaseBindingFragment
import com.brareto.scanking.home.HomeNavigator
import com.brareto.scanking.home.R
import com.brareto.scanking.home.bean.FeatureBean
import com.brareto.scanking.home.bean.HomeBannerBeanRESP
import com.brareto.scanking.home.databinding.HomeFragmentHomeHeadFullBinding
import com.brareto.scanking.home.databinding.HomeItemHomeHeadFunctionBitBinding
import com.brareto.scanking.home.databinding.HomeViewHomeHeadFunctionBitGroupBinding
import com.brareto.scanking.home.vm.HomeViewModel
import com.brareto.utils_standard.util.ScreenUtils
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class HomeHeadFullFragment : BaseBindingFragment<HomeFragmentHomeHeadFullBinding>() {


    /**
     * Scoped to the activity, so any other fragment in the same activity that asks for
     * HomeViewModel shares this instance and its lists.
     */
    private val viewModel: HomeViewModel by activityViewModels()

    private val cameraProvider by ProviderLazy(CameraProvider::class.java)

    override fun initData() {
        // Observed with viewLifecycleOwner, so the observers are removed with the view and added
        // again when the view is recreated.
        viewModel.features.observe(viewLifecycleOwner) {
            bindFunctionPages(it)
        }
        viewModel.banners.observe(viewLifecycleOwner) {
            bindBanners(it)
        }
    }

    private fun bindFunctionPages(features : List<FeatureBean>?){
        // Returns before touching the pager on null or empty input, so an adapter set by an
        // earlier emission stays on screen.
        if (features.isNullOrEmpty()) return
        binding.vpContent.adapter = object : PagerAdapter() {
            // Eight features per page
            override fun getCount(): Int {
                // Ceiling division by eight: 10 features give (10 + 7) / 8 = 2 pages, and exactly
                // 8 give 1.
                return (features.size + 7) / 8
            }
            override fun isViewFromObject(view: View, obj: Any): Boolean {
                // instantiateItem returns the page view itself as the key, so a page matches only
                // its own view.
                return view == obj
            }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                // Undoes the addView done in instantiateItem; without it, pages swiped out of
                // range would pile up in the container.
                container.removeView(obj as View)
            }
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = layoutInflater.inflate(
                    R.layout.home_view_home_head_function_bit_group,
                    container,
                    false
                )
                val vb = HomeViewHomeHeadFunctionBitGroupBinding.bind(view)
                // Takes this page's eight slots. getOrNull gives null past the end and
                // filterNotNull drops those, so page 1 of 10 features keeps only indices 8 and 9.
                val list = arrayOf(
                    features.getOrNull(position * 8 + 0),
                    features.getOrNull(position * 8 + 1),
                    features.getOrNull(position * 8 + 2),
                    features.getOrNull(position * 8 + 3),
                    features.getOrNull(position * 8 + 4),
                    features.getOrNull(position * 8 + 5),
                    features.getOrNull(position * 8 + 6),
                    features.getOrNull(position * 8 + 7)
                ).filterNotNull() as ArrayList<FeatureBean>
                view.apply {
                    // The inflate above did not attach the view, and the pager expects
                    // instantiateItem to add the page itself.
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
                                // Set on every bind, so a recycled holder's listener is replaced
                                // by one for the current item.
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
    }

    private fun bindBanners(banners : List<HomeBannerBeanRESP>?){
        if (banners.isNullOrEmpty()) return
        binding.banner.setAdapter(object : BannerImageAdapter<HomeBannerBeanRESP>(banners){
            override fun onBindView(
                holder: BannerImageHolder,
                resp: HomeBannerBeanRESP?,
                position: Int,
                size: Int
            ) {
                // Glide.with(fragment) ties the load to this fragment's lifecycle, so requests
                // pause and clear with it.
                Glide.with(this@HomeHeadFullFragment)
                    .load(resp?.preImg)
                    .into(holder.imageView)
            }
        })
        // Ties the banner to this fragment's view lifecycle.
        binding.banner.addBannerLifecycleObserver(viewLifecycleOwner)
        binding.banner.setOnBannerListener { data, position ->
            onBannerClick(data, position)
        }
    }

    private fun onBannerClick(data: Any?, position: Int){
        // With the safe cast, data of any other type reaches openBanner as null instead of
        // throwing.
        HomeNavigator.openBanner(data as? HomeBannerBeanRESP)
    }

    override fun initView() {
        binding.vm = viewModel



        // The cast requires the pager's parent to be a ConstraintLayout. Assigning the params
        // back, rather than only mutating them, makes the view request a new layout.
        binding.vpContent.layoutParams = (binding.vpContent.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Height: a quarter of the width less 16dp, plus 24dp and 8dp,
            // less 16dp, doubled, plus 16dp; at 1px per dp on a 376px screen that is (90 + 16) * 2
            // + 16 = 228.
            width = ViewGroup.LayoutParams.MATCH_PARENT

            // Two rows of function items
            height = (((ScreenUtils.getScreenWidth() - dpToPx(16)) / 4 + dpToPx(24) + dpToPx(8) - dpToPx(16)) * 2 + dpToPxFloat(
                16
            )).toInt()
        }


        binding.cvBigLeftRoot.onDebouncedClick {
            // If firstFeature holds no value yet, the tap does nothing; the right card below
            // behaves the same with secondFeature.
            viewModel.firstFeature.value?.let {
                HomeNavigator.openFeature(it)
            }
        }
        binding.cvBigRightRoot.onDebouncedClick {
            viewModel.secondFeature.value?.let {
                HomeNavigator.openFeature(it)
            }
        }
    }

}
