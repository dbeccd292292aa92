package com.brareto.scanking.account.ui

import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.base.ResultEvents
import com.brareto.architecture.extens.dpToPx
import com.brareto.architecture.extens.parcelableArg
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.architecture.extens.stringArg
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.account.R
import com.brareto.scanking.account.api.aiDrawLoginApi
import com.brareto.scanking.account.databinding.AccountDialogVipExitBinding
import com.brareto.scanking.account.vm.ShortcutHelper
import com.brareto.scanking.account.vm.VipViewModel
import com.brareto.scanking.common.AppPreferences
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.provider.account.AccountProvider
import com.brareto.scanking.common.provider.pay.NewProductListBean
import com.brareto.scanking.common.provider.pay.PayProvider
import com.brareto.scanking.common.provider.pay.PayResult
import com.brareto.scanking.common.provider.stats.StatsProvider
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.scanking.common.ui.BaseDialog
import com.brareto.scanking.common.ui.BaseViewModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class VipExitDialog() :
    BaseDialog<AccountDialogVipExitBinding>() {
    // Kept in the arguments, so a dialog that the fragment manager restores has them too.
    constructor(from: String?, popupProduct: NewProductListBean) : this() {
        // The bundle keys "from" and "popupProduct" are the same as the names of the two delegated
        // properties below, which read the values back.
        arguments = bundleOf("from" to from, "popupProduct" to popupProduct)
    }
    private val from: String? by stringArg()
    /**
     * initView reads this with !!, so the dialog must be built through the two-argument
     * constructor, or be given this argument some other way, before its view is set up.
     */
    private val popupProduct: NewProductListBean? by parcelableArg()

    //================================倒计时ViewModel=======================================//
    class CountDownViewModel() : BaseViewModel() {
        // 30 × 60 × 1000 = 1,800,000 ms. updateCountDown uses this as the length of each new
        // countdown window once the stored end time has passed.
        private val durationMs = 30 * 60 * 1000//30分钟
        val title: MutableLiveData<String?> = MutableLiveData("")
        val desc: MutableLiveData<String?> = MutableLiveData("")
        // The three countdown fields always hold zero-padded text: two digits for minutes and
        // seconds, three digits for millis.
        val minutes: MutableLiveData<String?> = MutableLiveData("00")
        val seconds: MutableLiveData<String?> = MutableLiveData("00")
        val millis: MutableLiveData<String?> = MutableLiveData("000")

        val autoSub: MutableLiveData<Boolean?> = MutableLiveData(false)
        // Starts as Alipay, so the null branch in requestPay is reached only if payType is set to
        // null somewhere else.
        val payType: MutableLiveData<PayType?> = MutableLiveData(PayType.Alipay)
        val discount: MutableLiveData<String?> = MutableLiveData("0")
        val originPriceText: MutableLiveData<String?> = MutableLiveData("")
        val priceText: MutableLiveData<String?> = MutableLiveData("")
        val desc2: MutableLiveData<String?> = MutableLiveData("")
        // ProviderLazy is first read inside getPayProvider, so PayProvider is resolved only when a
        // payment is actually requested.
        private val payProviderLazy: Lazy<PayProvider> =
            ProviderLazy(PayProvider::class.java)

        private fun getPayProvider(): PayProvider {
            return payProviderLazy.value
        }

        private var from: String? = null

        // This becomes true only on a successful payment, after the user info has been refreshed.
        // The dialog observes it to close itself.
        val paySuccess = MutableLiveData(false)

        // Turns a PayResult into a toast. Only Success also logs a stats event, removes the VIP
        // shortcut, reloads user info and finally sets paySuccess.
        private fun dealResult(
            bean: NewProductListBean,
            result: PayResult
        ) {
            when (result) {
                is PayResult.Success<*> -> {
                    ToastUtils.show("支付成功")
                    val hashMap = hashMapOf<String, Any>()
                    // The product title is logged under "productid" and becomes "" when it is
                    // null. from.toString() gives the text "null" if setFrom was never called with
                    // a value.
                    hashMap["productid"] = bean.title ?: ""
                    hashMap["type"] = from.toString()
                    // Look up the registered provider implementation, creating and caching it on first use
                    val statsProvider = synchronized(ProviderRegistry) {
                        var provider = ProviderRegistry.providers[StatsProvider::class.java] as? StatsProvider
                        if (provider == null) {
                            val implClass = ProviderRegistry.providerClasses[StatsProvider::class.java]
                            if (implClass != null) {
                                provider = try {
                                    val instance = implClass.newInstance() as StatsProvider
                                    ProviderRegistry.providers[StatsProvider::class.java] = instance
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
                        provider
                    } ?: throw NullPointerException(
                        "not found provider impl : " + StatsProvider::class.java.simpleName + " , please check @Provider"
                    )
                    statsProvider.uploadMapMessage(
                        AppContextHolder.application, "purchase_success", hashMap
                    )
                    ShortcutHelper().removeVipShortcut()
                    // paySuccess is set only inside this callback, after getUserInfo returns, so
                    // the saved user info is replaced before the host screen is finished.
                    aiDrawLoginApi {
                        val userInfo =
                            it.getUserInfo().data
                        UserInfoPreferences.setUserInfo(userInfo)
                        paySuccess.value = true
                    }
                }
                is PayResult.Fail -> {
                    ToastUtils.show("支付失败 " + result.msg)
                }
                is PayResult.Cancel -> {
                    ToastUtils.show("支付取消")
                }
                else -> {
                    ToastUtils.show("支付失败：未知状态")
                }
            }
        }

        // Locale.ROOT always uses '.' as the decimal separator, so toFloat can parse the text in
        // any device locale. Example: 9.999f formats to "10", parses to 10.0f and prints as
        // "10.0".
        private fun formatDiscount(value: Float): Float {
            val decimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ROOT))
            return decimalFormat.format(value).toFloat()
        }

        fun setFrom(from: String?) {
            this.from = from
        }

        // Prices arrive in cents. Example: originPrice 3000 and price 1990 give 30.0 and 19.9. The
        // difference 10.1000004 is rounded to 10.1, so discount ends with "10.1", originPriceText
        // ends with "¥30.0" and priceText is "19.9".
        fun bindProduct(popupProduct: NewProductListBean) {
            val originPrice =
                popupProduct.originPrice / 100f
            val price =
                popupProduct.price / 100f

            this.discount.value = ("直降\n" + formatDiscount(originPrice - price))
            this.originPriceText.value = ("日常价\n\n\n\u00a5${originPrice}")
            this.priceText.value = price.toString()
            this.title.value = popupProduct.title
            this.desc.value = popupProduct.desc
            this.desc2.value = popupProduct.desc2
            this.autoSub.value = popupProduct.isAutoSub
        }

        // Runs its body on the main dispatcher, so the LiveData .value writes here and in the
        // callbacks happen on the main thread. The checks run in order: an empty product id, then
        // an empty user id, then auto-renew products go through showRenewDialog. Only
        // non-auto-renew products use the selected channel, and -1 is passed when the product's
        // numeric id is null.
        suspend fun requestPay(popupProduct: NewProductListBean) {
            withContext(Dispatchers.Main) {
                val productId = popupProduct.productId ?: ""
                val userId = UserInfoPreferences.getUserInfo()?.user?.id ?: ""
                when {
                    productId.isEmpty() -> ToastUtils.show("无效的套餐")
                    userId.isEmpty() -> ToastUtils.show("用户信息无效")
                    autoSub.value == true -> {
                        getPayProvider().showRenewDialog(popupProduct) {
                            dealResult(popupProduct, it)
                        }
                    }
                    else -> {
                        // baseEvents goes true before the provider call and back to false as soon
                        // as that call returns. The dialog receives both events through
                        // attachBaseVMEvent.
                        baseEvents.value = ResultEvents.of(true)
                        when (payType.value) {
                            null -> ToastUtils.show("请选择支付方式")
                            PayType.Wechat -> {
                                getPayProvider().wechatPay(
                                    productId,
                                    popupProduct.id ?: -1
                                ) {
                                    dealResult(popupProduct, it)
                                }
                            }
                            PayType.Alipay -> {
                                getPayProvider().aliPay(
                                    productId,
                                    popupProduct.id ?: -1
                                ) {
                                    dealResult(popupProduct, it)
                                }
                            }
                        }
                        baseEvents.value = ResultEvents.of(false)
                    }
                }
            }
        }

        // Remaining time is the stored end time minus now. When that is not positive, a fresh
        // 30-minute window is stored and the remaining time is computed again, so the countdown
        // restarts instead of showing negative digits.
        fun updateCountDown() {
            var ms = (AppPreferences.getVipPriceReduceEndTimeMs() - System.currentTimeMillis())
            if (ms <= 0) {
                //结束后重置倒计时
                AppPreferences.setVipPriceReduceEndTimeMs(
                    (System.currentTimeMillis() + durationMs))
                ms = (AppPreferences.getVipPriceReduceEndTimeMs() - System.currentTimeMillis())
            }
            // Example: ms = 754321 gives 321 millis, 754 % 60 = 34 seconds and 12 minutes, shown
            // as "12", "34", "321". Any hours are dropped by the % 60.
            val millisecond = ms % 1000
            val second = (ms / 1000) % 60
            val minute = (ms / (1000 * 60)) % 60
            this.millis.value = when {
                // Example: a millisecond value of 7 becomes "007" and 45 becomes "045".
                millisecond < 10 -> "00$millisecond"
                millisecond < 100 -> "0$millisecond"
                else -> "$millisecond"
            }
            this.seconds.value = when {
                second < 10 -> "0$second"
                else -> "$second"
            }
            this.minutes.value = when {
                minute < 10 -> "0$minute"
                else -> "$minute"
            }
        }

        enum class PayType {
            Wechat,
            Alipay
        }
    }
    //=============================================================================//


    private var countDownJob: Job? = null
    /**
     * Created directly as a field, so it belongs to this dialog instance. vipViewModel, by
     * contrast, is shared with the host activity.
     */
    private val countDownViewModel = CountDownViewModel()
    private val vipViewModel by activityViewModels<VipViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.account_dialog_vip_exit
    }

    override fun initData() {
        // launchWhenResumed suspends the loop while the dialog is below RESUMED and resumes it
        // afterwards. The 50 ms delay refreshes the millis text about 20 times a second. The loop
        // stops only when the job is cancelled in dismiss or the lifecycle is destroyed.
        countDownJob = lifecycleScope.launchWhenResumed {
            while (true) {
                //50毫秒找一次
                countDownViewModel.updateCountDown()
                delay(50)
            }
        }
    }

    override fun initView() {
        attachBaseVMEvent(countDownViewModel)

        // Set before any payment can start, so the purchase_success event carries the source
        // passed into the dialog.
        countDownViewModel.setFrom(from)
        // Back presses and outside touches do not close the dialog. Only btnClose or a successful
        // payment dismisses it.
        this.setCancelable(false)

        // The lifecycle owner lets the data-bound views follow the LiveData changes, including the
        // 50 ms countdown updates.
        binding.lifecycleOwner = this
        binding.vm = countDownViewModel

        binding.btnClose.setDebouncedClick {
            dismiss()
        }

        binding.btnPay.setDebouncedClick {
            // A user who is not logged in is only sent to the login page, and no payment starts.
            // The provider is resolved with the same cached-lookup pattern, which throws if no
            // AccountProvider is registered.
            if (!AppPreferences.isLoggedIn()) {
                // Look up the registered provider implementation, creating and caching it on first use
                val accountProvider = synchronized(ProviderRegistry) {
                    var provider = ProviderRegistry.providers[AccountProvider::class.java] as? AccountProvider
                    if (provider == null) {
                        val implClass = ProviderRegistry.providerClasses[AccountProvider::class.java]
                        if (implClass != null) {
                            provider = try {
                                val instance = implClass.newInstance() as AccountProvider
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
                    provider
                } ?: throw NullPointerException(
                    "not found provider impl : " + AccountProvider::class.java.simpleName + " , please check @Provider"
                )
                accountProvider.toLoginPage()
                return@setDebouncedClick
            }
            // The coroutine is tied to this dialog's lifecycle, and requestPay switches to the
            // main dispatcher on its own.
            lifecycleScope.launchWhenCreated {
                countDownViewModel.requestPay(popupProduct!!)
            }
        }
        binding.llWechat.setDebouncedClick {
            countDownViewModel.payType.value = CountDownViewModel.PayType.Wechat
        }
        binding.llAlipay.setDebouncedClick {
            countDownViewModel.payType.value = CountDownViewModel.PayType.Alipay
        }

        // Fills the price and title texts once from the argument. It throws if the popupProduct
        // argument is missing.
        countDownViewModel.bindProduct(popupProduct!!)

        // LiveData delivers its current value, false, as soon as the dialog is active, and
        // onPaySuccess ignores it. Only a later true closes the dialog.
        countDownViewModel.paySuccess.observe(this) {
            onPaySuccess(it)
        }
    }

    /**
     * Cancelling here stops the countdown loop for every way the dialog closes, including the call
     * from onPaySuccess.
     */
    override fun dismiss() {
        countDownJob?.cancel()
        countDownJob = null
        super.dismiss()
    }

    /**
     * On true, the dialog is dismissed first and then the shared VipViewModel's finish is called.
     * False does nothing.
     */
    private fun onPaySuccess(it: Boolean) {
        if (it) {
            dismiss()
            vipViewModel.finish()
        }
    }

    override fun getThemeResId(): Int {
        return com.brareto.scanking.common.R.style.MSDialogStyle_bottomSheet
    }

    override fun configWindowSize(size: IntArray) {
        // The width is a fixed 340 dp converted to pixels, and the height follows the content.
        size[0] = dpToPx(340)
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
