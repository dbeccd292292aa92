package com.brareto.scanking.home

import androidx.fragment.app.Fragment
import com.brareto.scanking.common.provider.HomeProvider
import com.brareto.scanking.home.ui.frag.HomeFragment

class HomeProviderImpl : HomeProvider {
    /**
     * Each call returns a new HomeFragment instance.
     */
    override fun getHomeFragment(): Fragment = HomeFragment()
}
