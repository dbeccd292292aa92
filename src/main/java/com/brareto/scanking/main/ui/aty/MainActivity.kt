/*
 * Shows one of two tab fragments, chosen by a tab value held in the view model, and runs the app's
 * start-up checks. Tab clicks write that value, and its observer calls switchTab, which swaps
 * fragments and tracks the one on screen in currentFragment. The camera button starts a scan
 * intent only for a logged-in user. At start the activity shows the guide on first launch, or else
 * refreshes the user's info and may open the pre-subscription page. Each time the activity resumes
 * it may show a one-time VIP discount dialog.
 */
package com.brareto.scanking.main.ui.aty

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.extens.boolArg
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.architecture.extens.startActivity
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.scanking.common.AppPreferences
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.provider.HomeProvider
import com.brareto.scanking.common.provider.MineProvider
import com.brareto.scanking.common.provider.account.AccountProvider
import com.brareto.scanking.common.provider.camera.CameraProvider
import com.brareto.scanking.common.ui.BaseActivity
import com.brareto.scanking.main.R
import com.brareto.scanking.main.databinding.MainActivityMainBinding
import com.brareto.scanking.main.vm.MainTab
import com.brareto.scanking.main.vm.MainTabViewModel
import com.brareto.utils_standard.util.ActivityUtils

class MainActivity : BaseActivity<MainActivityMainBinding>() {
    private val viewModel: MainTabViewModel by viewModels()
    private val homeProvider by ProviderLazy(HomeProvider::class.java)
    private val mineProvider by ProviderLazy(MineProvider::class.java)
    private val cameraProvider by ProviderLazy(CameraProvider::class.java)
    private val accountProvider by ProviderLazy(AccountProvider::class.java)
    /**
     * SplashActivity sets this extra to true; because it is compared with == true, an absent or
     * null argument counts as false.
     */
    private val needOpenPreSub by boolArg()

    /**
     * Each fragment is created lazily once and the same instance is reused, so the identity check
     * and isAdded in switchTab see the fragment from earlier switches.
     */
    private val homeFragment by lazy {
        homeProvider.getHomeFragment()
    }

    private val mineFragment by lazy {
        mineProvider.getMineFragment()
    }

    /**
     * Only one tab fragment is attached at a time. The old one is removed and the new one added in
     * the same transaction; a re-selected tab stays, and a null tab leaves the container empty.
     */
    private fun switchTab(tab: MainTab?){
        val transaction = supportFragmentManager.beginTransaction()
        // The previous fragment must be read before currentFragment is reassigned, so the
        // transaction can remove it. For example, going from HOME to MINE removes the home
        // fragment and adds and shows the mine fragment.
        val previous = currentFragment
        currentFragment = when(tab){
            MainTab.HOME -> homeFragment
            MainTab.MINE -> mineFragment
            else -> null
        }
        if (previous !== currentFragment) previous?.let { transaction.remove(it) }
        currentFragment?.let { fragment ->
            if (!fragment.isAdded)
                transaction.add(R.id.fcvContent, fragment)
            transaction.show(fragment)
            if (fragment.isAdded)
                fragment.onResume()
        }
        transaction.commit()
    }

    override fun initData() {
        // Each tab value set in the LiveData, including by the tab clicks in initView, goes
        // through switchTab.
        viewModel.getTabLiveData().observe(this){
            switchTab(it)
        }

        lifecycleScope.launchWhenCreated {
            // firstOpen is cleared right after the guide is launched, so the guide appears once.
            // On that first run the login and pre-subscription checks are skipped.
            if (AppPreferences.firstOpen){
                startActivity(GuideActivity::class.java)
                AppPreferences.firstOpen = false
            } else {
                if (AppPreferences.isLoggedIn()){
                    accountProvider.refreshUserInfoByServer()
                    // The pre-subscription page opens only when all three hold: the user is logged
                    // in, the user is not VIP, and the activity was started with needOpenPreSub
                    // set to true.
                    if (!UserInfoPreferences.isVip() && needOpenPreSub == true){
                        val bundle = Bundle()
                        bundle.putString("from", "前置")
                        accountProvider.toInPreSubPage(bundle)
                    }
                }
            }
        }
    }

    override fun initView() {
        ActivityUtils.init(this)
        binding.vm = viewModel

        binding.tvTabHome.setDebouncedClick{
            viewModel.getTabLiveData().value = MainTab.HOME
        }
        binding.tvTabMine.setDebouncedClick{
            viewModel.getTabLiveData().value = MainTab.MINE
        }

        binding.vTabCamera.setDebouncedClick{
            // A logged-out user is sent to the login page and the scan intent is not started.
            if (!AppPreferences.isLoggedIn()){
                accountProvider.toLoginPage()
                return@setDebouncedClick
            }
            lifecycleScope.launchWhenCreated {
                startActivity(Intent("com.brareto.scanking.SCAN").apply {
                    addCategory("android.intent.category.DEFAULT");
                    data = Uri.parse("mcapp://scanner/camera?type=4&name=数星星&cmdName=aa")
                })
            }

        }

    }

    override fun onResume() {
        super.onResume()
        // The dialog needs all three conditions. Clearing the flag afterwards keeps later resumes
        // from showing it again until the flag is set again.
        if (AppPreferences.showVipDiscountDlg && AppPreferences.hotVipInfo != null && !UserInfoPreferences.isVip()){
            accountProvider.showVipDiscountDlg(this, AppPreferences.hotVipInfo)
            AppPreferences.showVipDiscountDlg = false
        }
    }

    /**
     * Holds the fragment attached by the last switchTab call, or null when none is.
     */
    private var currentFragment: Fragment? = null

}
