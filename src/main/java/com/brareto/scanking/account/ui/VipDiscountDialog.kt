/*
 * A dialog that shows a discounted VIP product with a repeating 30-minute countdown, and sends the
 * user to login or to the VIP page. The product travels in the fragment arguments and is passed to
 * the nested view model in initView. initData starts a coroutine that refreshes the countdown
 * every 50 ms, and dismiss cancels it. The countdown end time is read from and written back to
 * AppPreferences rather than held by the dialog.
 */
package com.brareto.scanking.account.ui

import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.extens.dpToPx
import com.brareto.architecture.extens.onDebouncedClick
import com.brareto.architecture.extens.parcelableArg
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.account.R
import com.brareto.scanking.account.databinding.AccountDialogVipDiscountBinding
import com.brareto.scanking.common.AppPreferences
import com.brareto.scanking.common.provider.account.AccountProvider
import com.brareto.scanking.common.provider.pay.NewProductListBean
import com.brareto.scanking.common.ui.BaseDialog
import com.brareto.scanking.common.ui.BaseViewModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class VipDiscountDialog() : BaseDialog<AccountDialogVipDiscountBinding>() {
    // Kept in the arguments, so a dialog that the fragment manager restores has it too.
    constructor(popupProduct: NewProductListBean) : this() {
        arguments = bundleOf("popupProduct" to popupProduct)
    }
    /**
     * initView dereferences this with !!, so the dialog must be built with the product constructor
     * or restored with those arguments.
     */
    private val popupProduct: NewProductListBean? by parcelableArg()

    /**
     * Created with the fragment rather than through a ViewModel provider, so it belongs to this
     * dialog instance only.
     */
    private val viewModel = VipDiscountViewModel()

    private var dataJob: Job? = null

    override fun getThemeResId(): Int =
        com.brareto.scanking.common.R.style.MSDialogStyle_bottomSheet

    override fun getLayoutId(): Int =
        R.layout.account_dialog_vip_discount

    override fun initData() {
        // The loop is suspended whenever the dialog is below the resumed state. It ends only when
        // dataJob is cancelled or the lifecycle is destroyed.
        dataJob = lifecycleScope.launchWhenResumed {
            while (true) {
                viewModel.updateCountdown()
                delay(50)
            }
        }
    }

    override fun initView() = binding.run {
        attachBaseVMEvent(viewModel)
        // Back presses cannot close the dialog, so it is closed only by btnClose or after the pay
        // flow.
        isCancelable = false
        lifecycleOwner = this@VipDiscountDialog
        vm = viewModel

        btnClose.onDebouncedClick {
            dismiss()
        }

        btnPay.onDebouncedClick {
            // Logged-out users go to login and the dialog stays open, so they can tap pay again.
            if(!AppPreferences.isLoggedIn()) {
                requireAccountProvider().toLoginPage()
                return@onDebouncedClick
            }
            // dismiss runs only after toVipPage returns.
            lifecycleScope.launchWhenCreated {
                requireAccountProvider().toVipPage()
                dismiss()
            }
        }
        viewModel.updateProduct(popupProduct!!)
        Unit
    }

    // Looks up the registered AccountProvider, creating and initialising it on first use
    private fun requireAccountProvider(): AccountProvider {
        var provider: AccountProvider?
        synchronized(ProviderRegistry) {
            // A cached instance is reused. Otherwise the registered class is instantiated, cached,
            // then initialised with the application context, all under the registry lock. Any
            // creation failure is printed and leaves provider null, which ends in the exception
            // below.
            provider = ProviderRegistry.providers[AccountProvider::class.java] as? AccountProvider
            if (provider == null) {
                val providerClass = ProviderRegistry.providerClasses[AccountProvider::class.java]
                if (providerClass != null) {
                    provider = try {
                        val instance = providerClass.newInstance() as AccountProvider
                        ProviderRegistry.providers[AccountProvider::class.java] = instance
                        instance.init(AppContextHolder.application.applicationContext)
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
        }
        return provider
            ?: throw NullPointerException("not found provider impl : " + AccountProvider::class.java.simpleName + " , please check @Provider")
    }

    override fun configWindowSize(
        size: IntArray,
    ) {
        size.apply {
            // Index 0 gets 340 dp in pixels and index 1 gets WRAP_CONTENT, giving a fixed width
            // and a content-sized height.
            this[0] = dpToPx(340)
            this[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun dismiss() {
        // Stopping the loop before dismissal stops it writing to the view model's LiveData
        // afterwards.
        dataJob?.cancel()
        dataJob = null
        super.dismiss()
    }

    class VipDiscountViewModel() : BaseViewModel() {

        private val countdownDuration = 30 * 60 * 1000 // 30分钟倒计时

        val title = MutableLiveData("")
        val minutes = MutableLiveData("00")
        val seconds = MutableLiveData("00")
        val milliseconds = MutableLiveData("000")
        val discount = MutableLiveData("0")
        val originPrice = MutableLiveData("")

        // 最多保留两位小数
        private fun Float.roundToTwoDecimals(): Float {
            // Locale.ROOT keeps '.' as the separator, so toFloat can parse the result. For
            // example, 19.996 formats as "20" and comes back as 20.0.
            val formatter = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ROOT))
            return formatter.format(this).toFloat()
        }

        fun updateCountdown() {
            var remaining: Long = AppPreferences.getVipPriceReduceEndTimeMs() - System.currentTimeMillis()

            // 倒计时结束后重置
            if (remaining <= 0) {
                AppPreferences.setVipPriceReduceEndTimeMs(
                    System.currentTimeMillis() + countdownDuration
                )
                remaining = AppPreferences.getVipPriceReduceEndTimeMs() - System.currentTimeMillis()
            }

            // 计算时间分量
            val millis = remaining % 1000
            val totalSeconds = remaining / 1000
            val sec = totalSeconds % 60
            // Minutes wrap at 60. For example, remaining = 1,234,567 gives millis 567,
            // totalSeconds 1234, sec 34 and min 20, shown as 20:34.567.
            val min = (remaining / 60000) % 60

            milliseconds.value = when {
                // Pads to three digits, so 7 becomes "007" and 42 becomes "042".
                millis < 10 -> "00$millis"
                millis < 100 -> "0$millis"
                else -> millis.toString()
            }

            seconds.value = if (sec < 10) "0$sec" else sec.toString()
            minutes.value = if (min < 10) "0$min" else min.toString()
        }

        fun updateProduct(
            popupProduct: NewProductListBean
        ) {
            // Prices are divided by 100 here. For example, originPrice 6800 and price 3800 give
            // 68.0 and 38.0, so discount shows "30.0" and originPrice shows "68.0".
            val originPrice = popupProduct.originPrice/100f
            val price = popupProduct.price/100f

            this.discount.value = (originPrice - price).roundToTwoDecimals().toString()
            this.originPrice.value = originPrice.toString()
            this.title.value = popupProduct.title + "限时红包"
        }
    }
}
