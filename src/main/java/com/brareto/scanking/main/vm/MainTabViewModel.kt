/*
 * Holds the selected main-screen tab as LiveData, starting at HOME, so views can observe and
 * change it.
 */
package com.brareto.scanking.main.vm

import androidx.lifecycle.MutableLiveData
import com.brareto.scanking.common.ui.BaseViewModel

class MainTabViewModel : BaseViewModel() {

    private val tabLiveData = MutableLiveData(MainTab.HOME)

    fun getTabLiveData() = tabLiveData
}
