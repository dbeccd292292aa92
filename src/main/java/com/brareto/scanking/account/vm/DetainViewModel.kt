/*
 * Keeps a nullable DetainBean in LiveData and hands out that mutable holder through
 * getDetainLiveData, so any caller can both post to it and observe it.
 */
package com.brareto.scanking.account.vm

import androidx.lifecycle.MutableLiveData
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.scanking.common.bean.DetainBean
import com.brareto.scanking.common.provider.pay.PayProvider
import com.brareto.scanking.common.ui.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

class DetainViewModel : BaseViewModel() {

    /**
     * Holds null until a caller posts a value, and every caller of getDetainLiveData shares this
     * one instance.
     */
    private val detainLiveData = MutableLiveData<DetainBean?>()

    private val payProvider by ProviderLazy(PayProvider::class.java)

    private val refreshFlow = MutableSharedFlow<Boolean>()

    private val loadingFlow = MutableSharedFlow<Boolean>()

    fun getDetainLiveData(): MutableLiveData<DetainBean?> {
        return detainLiveData
    }
}
