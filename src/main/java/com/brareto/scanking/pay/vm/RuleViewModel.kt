/*
 * Backs a payment screen that requires agreement before paying. It reads the product from
 * productListLiveData, calls the pay provider, and emits the result on payResultFlow; when no
 * product id is known, it emits a close event instead. baseEvents is set true before the provider
 * call and false after the result is emitted. formatExpireDate is independent of payment and turns
 * a day count into a yyyy-MM-dd date counted from now.
 */
package com.brareto.scanking.pay.vm

import android.text.TextUtils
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
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class RuleViewModel: BaseViewModel() {
    val productListLiveData = MutableLiveData<NewProductListBean?>() //商品信息
    val vipDesc = MutableLiveData<VipDescBean?>()
    /**
     * Starts as true, so pay proceeds unless the UI sets it to false or null.
     */
    val agreedLiveData = MutableLiveData<Boolean?>(true) //同意支付协议

    val payResultFlow = MutableSharedFlow<PayResult>()
    val closeEventFlow = MutableSharedFlow<Boolean>()
    private val payProvider by ProviderLazy(PayProvider::class.java)

    private fun handlerCloseEvent(){
        viewModelScope.launch {
            closeEventFlow.emit(true)
        }
    }

    fun formatExpireDate(_days: String?): String {
        // Null or empty input returns today's date.
        if(TextUtils.isEmpty(_days)) {
            return SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis()))
        }
        // Non-numeric text such as "abc" is logged and treated as 0, which also yields today;
        // negative numbers yield past dates.
        val days = try {
            _days?.toInt() ?: 0
        }catch (e: Exception){
            e.printStackTrace()
            0
        }
        val mSecond:Long = 24 * 60 * 60 * 1000 //一天的毫秒数
        // days is an Int and mSecond a Long, so the product is a Long. For example, "30" adds 30 *
        // 86,400,000 = 2,592,000,000 ms to now.
        val tagTime = days * mSecond + System.currentTimeMillis()
        // SimpleDateFormat uses the device's default time zone, so the day shown depends on where
        // the device is.
        val dataFormat = SimpleDateFormat("yyyy-MM-dd")
        return  dataFormat.format(Date(tagTime))

    }

    fun pay() {
        val agree = agreedLiveData.value

        // A null value counts as not agreed; only a toast is shown, with no close event.
        if (agree != true) {
            ToastUtils.show(ResourceUtils.getString(R.string.pay_agree_first));
        } else {
            val productId = productListLiveData.value?.productId
            val productPrice = productListLiveData.value?.price
            val id = productListLiveData.value?.id ?: -1
            if(productId == null){
                val msg = ResourceUtils.getString(R.string.pay_get_pay_message_failed)
                ToastUtils.show(msg)
                handlerCloseEvent()
                return
            }
            baseEvents.value = ResultEvents.of(true)
            // The loading flag is cleared only after the provider's result has been emitted on
            // payResultFlow.
            payProvider.aliPay(productId, id) {
                viewModelScope.launch {
                    payResultFlow.emit(it)
                    baseEvents.value = ResultEvents.of(false)
                }
            }
        }
    }
}
