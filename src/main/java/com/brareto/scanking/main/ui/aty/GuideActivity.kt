/*
 * Shows a three-page pager of local splash images, where a Next button moves forward and the back
 * key moves backward. On the last page, Next opens the login page through the account provider and
 * closes this screen. On the first page, back simply closes it. The banner's current item is the
 * only state that both handlers read.
 */
package com.brareto.scanking.main.ui.aty

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.scanking.common.provider.account.AccountProvider
import com.brareto.scanking.common.ui.BaseActivity
import com.brareto.scanking.main.R
import com.brareto.scanking.main.databinding.MainActivityGuideBinding
import com.stx.xhb.androidx.entity.LocalImageInfo

class GuideActivity : BaseActivity<MainActivityGuideBinding>() {

    private val accountProvider by ProviderLazy(AccountProvider::class.java)

    override fun getLayoutId() = R.layout.main_activity_guide

    override fun initData() {
        //设置banner数据
        val dataInfo: MutableList<LocalImageInfo> = ArrayList()
        dataInfo.add(LocalImageInfo(R.drawable.main_splash_1))
        dataInfo.add(LocalImageInfo(R.drawable.main_splash_2))
        dataInfo.add(LocalImageInfo(R.drawable.main_splash_3))
        binding.xbannerGuide.setBannerData(R.layout.main_guide_item_layout, dataInfo)
        binding.xbannerGuide.loadImage { _, model, view, _ ->
            val image: LocalImageInfo = model as LocalImageInfo
            (view as ImageView).scaleType = ImageView.ScaleType.CENTER_INSIDE
            Glide.with(this).load(image.getXBannerUrl()).centerInside().into(view)

        }
        binding.tvNext.setDebouncedClick {
            // With three images the last index is 2, so presses on pages 0 and 1 advance and only
            // a press on page 2 falls through to login.
            if (binding.xbannerGuide.bannerCurrentItem < dataInfo.size - 1) {
                binding.xbannerGuide.setBannerCurrentItem(binding.xbannerGuide.bannerCurrentItem + 1)
                return@setDebouncedClick
            }
            accountProvider.toLoginPage(null)
            finish()
        }
    }

    override fun initView() = Unit

    override fun onBackPressed() {
        // Back on page 0 finishes without opening login, unlike Next on the last page.
        if (binding.xbannerGuide.bannerCurrentItem > 0) {
            binding.xbannerGuide.setBannerCurrentItem(binding.xbannerGuide.bannerCurrentItem - 1)
            return
        }

        finish()
    }


}
