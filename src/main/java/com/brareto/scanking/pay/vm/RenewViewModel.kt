/*
 * Holds the product and VIP description state for a renewal screen and turns a pay request into a
 * reminder event, a close event, or a payment through the pay provider. The UI observes
 * productListLiveData and vipDesc, calls pay(), and collects the three shared flows. baseEvents is
 * set true before the provider call and false after its result is emitted, so the loading state
 * covers the whole payment.
 */
package com.brareto.scanking.pay.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brareto.architecture.base.ResultEvents
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.scanking.common.bean.VipDescBean
import com.brareto.scanking.common.provider.pay.NewProductListBean
import com.brareto.scanking.common.provider.pay.PayProvider
import com.brareto.scanking.common.provider.pay.PayResult
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.scanking.common.ui.BaseViewModel
import com.brareto.scanking.pay.R
import com.brareto.utils_standard.util.ResourceUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class RenewViewModel: BaseViewModel() {
    val productListLiveData = MutableLiveData<NewProductListBean?>() //商品信息
    val vipDesc = MutableLiveData<VipDescBean?>()

    /**
     * These flows have no replay, so an emission made while nothing is collecting is lost rather
     * than delivered later.
     */
    val payResultFlow = MutableSharedFlow<PayResult>()
    val closeEventFlow = MutableSharedFlow<Boolean>()
    val remindFlow = MutableSharedFlow<Boolean>()

    private val payProvider by ProviderLazy(PayProvider::class.java)

    private fun handlerCloseEvent(){
        viewModelScope.launch {
            closeEventFlow.emit(true)
        }
    }

    fun pay() {
        val remind = vipDesc.value?.remind

        // Only an explicit true triggers the reminder; a null vipDesc or null remind falls through
        // to payment.
        if (remind == true) { //需要提醒时先通知界面，不直接发起支付
            viewModelScope.launch {
                remindFlow.emit(true)
            }
        } else {
            val productId = productListLiveData.value?.productId
            val productPrice = productListLiveData.value?.price
            // A missing id is passed to aliPay as -1.
            val id = productListLiveData.value?.id ?: -1

            // Without a productId the method stops after a toast and a close event, before
            // baseEvents is set, so no loading state starts.
            if(productId == null){
                val msg = ResourceUtils.getString(R.string.pay_get_pay_message_failed)
                ToastUtils.show(msg)
                handlerCloseEvent()
                return
            }
            baseEvents.value = ResultEvents.of(true)

            payProvider.aliPay(productId, id) {
                // The loading flag is cleared only after the result has been emitted.
                viewModelScope.launch {
                    payResultFlow.emit(it)
                    baseEvents.value = ResultEvents.of(false)
                }
            }

        }
    }
}
