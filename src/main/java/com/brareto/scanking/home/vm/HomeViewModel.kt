/*
 * Holds the home screen's state as LiveData and an observable list that the UI binds to.
 * loadHomeData fills the feature and banner values from the home API. loadHistoryData fills the
 * recent history list from a HistoryProvider, which it looks up in ProviderRegistry or creates
 * there on first use. The two methods touch separate state, so they can be called in any order and
 * called again to refresh.
 */
package com.brareto.scanking.home.vm

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.common.provider.histroy.HistoryListBean
import com.brareto.scanking.common.provider.histroy.HistoryProvider
import com.brareto.scanking.common.ui.BaseViewModel
import com.brareto.scanking.home.api.launchHomeApi
import com.brareto.scanking.home.bean.FeatureBean
import com.brareto.scanking.home.bean.HomeBannerBeanRESP
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel() {

    val banners: MutableLiveData<List<HomeBannerBeanRESP>> = MutableLiveData()

    val firstFeature: MutableLiveData<FeatureBean> = MutableLiveData()

    val secondFeature: MutableLiveData<FeatureBean> = MutableLiveData()

    val features: MutableLiveData<List<FeatureBean>> = MutableLiveData()

    /**
     * Changed in place by clear and addAll, so bound views are notified of each change instead of
     * being handed a new list.
     */
    val history: ObservableArrayList<HistoryListBean> = ObservableArrayList()

    /**
     * Starts true so the UI shows the empty state until the first history load finishes.
     */
    val historyEmpty: MutableLiveData<Boolean> = MutableLiveData(true)

    //加载最近历史列表
    fun loadHistoryData() {
        viewModelScope.launch {
            // Reuse the cached provider, or create, register and initialise it on first use
            val historyProvider = synchronized(ProviderRegistry) {
                // A missing entry, or one that is not a HistoryProvider, gives null here and takes
                // the creation path.
                var provider = ProviderRegistry.providers[HistoryProvider::class.java] as? HistoryProvider
                if (provider == null) {
                    val providerClass = ProviderRegistry.providerClasses[HistoryProvider::class.java]
                    if (providerClass != null) {
                        provider = try {
                            val instance = providerClass.newInstance() as HistoryProvider
                            ProviderRegistry.providers[HistoryProvider::class.java] = instance
                            instance.init(application.applicationContext)
                            instance
                        } catch (e: InstantiationException) {
                            e.printStackTrace()
                            null
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                            null
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                }
                provider
            }
            val findList = historyProvider?.findList()
            // Cleared only once the query is back, so reloads that overlap each leave one list.
            history.clear()
            if (!findList.isNullOrEmpty()) {
                history.addAll(findList)
                historyEmpty.value = false
            } else {
                historyEmpty.value = true
            }
        }
    }

    fun loadHomeData() {
        launchHomeApi() {
            val features = getFeatures().data
            // getOrNull gives null when primary is shorter, so with only one primary item
            // secondFeature is set to null.
            firstFeature.value = features?.primary?.getOrNull(0)
            secondFeature.value = features?.primary?.getOrNull(1)
            // A null secondary list still publishes an empty list, never null.
            with(ArrayList<FeatureBean>()) {
                features?.secondary?.let { addAll(it) }
                // The qualifier is needed because the local val features shadows this property.
                this@HomeViewModel.features.value = this
            }
            banners.value = getHomeBanners().data
        }
    }
}
