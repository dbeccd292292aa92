/*
 * Runs a VIP purchase screen. loadVipItems copies the provider's product list into allProducts,
 * narrows it into visibleProducts by payment type and selects the first visible item. purchase
 * sends that current item to the renewal dialog, Alipay or WeChat Pay, and every route ends in
 * handlePayResult, which shows a toast, records stats and closes the page after refreshing user
 * info. A second product request handles retention tags, and a 30‑minute countdown kept in
 * AppPreferences restarts itself. purchase does nothing until a product list has arrived and
 * selected an item.
 */
package com.brareto.scanking.account.vm

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.base.ResultEvents
import com.brareto.architecture.base.ResultEvent
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.account.R
import com.brareto.scanking.account.api.aiDrawLoginApi
import com.brareto.scanking.account.bean.VIPBannerBean
import com.brareto.scanking.common.AppPreferences
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.bean.CompareBean
import com.brareto.scanking.common.bean.VipDescBean
import com.brareto.scanking.common.provider.pay.NewProductListBean
import com.brareto.scanking.common.provider.pay.PayProvider
import com.brareto.scanking.common.provider.pay.PayResult
import com.brareto.scanking.common.provider.stats.StatsProvider
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.scanking.common.ui.BaseViewModel
import com.brareto.utils_standard.util.ResourceUtils
import kotlinx.coroutines.launch

/**
 * VIP管理页ViewModel — 支付逻辑、产品加载、倒计时
 *
 * - 产品加载（常规 + 系统挽留 type=1）
 * - 支付请求 + 结果回调
 * - 倒计时（30 分钟）
 * - 满减/红包标题构建
 */
class VipViewModel : BaseViewModel() {

    // ===== LiveData 状态 =====

    /** 当前选中的产品 */
    val currentProductLiveData = MutableLiveData<NewProductListBean>()

    /** 支付方式: 1-支付宝, 其他-微信 */
    val payTypeLiveData = MutableLiveData(1)

    /** 续费协议是否已同意 */
    val agreedLiveData = MutableLiveData(false)

    /** 产品列表（全量） */
    val allProducts = ObservableArrayList<NewProductListBean>()

    /** 产品列表（过滤后，根据 payType 显示） */
    val visibleProducts = ObservableArrayList<NewProductListBean>()

    /** 自动续费协议未同意时发出的事件 */
    val resultLiveData = MutableLiveData<ResultEvent<*>>()

    /** 关闭页面事件 */
    val finishLiveData = MutableLiveData<ResultEvent<*>>()

    /** 是否存在 compare 指定的产品 */
    val retainMatchedLiveData = MutableLiveData(false)

    /** 横幅数据 */
    val bannerLiveData = MutableLiveData<List<VIPBannerBean>>()

    /** 卸载挽留产品数据 */
    val uninstallProductLiveData = MutableLiveData<NewProductListBean>()

    /** 挽留产品（标记为 vip） */
    var selectedProduct: NewProductListBean? = null

    /**
     * The pay provider is resolved on first access, not when the ViewModel is built.
     */
    private val payProviderLazy = ProviderLazy(PayProvider::class.java)

    private val payProvider: PayProvider
        get() = payProviderLazy.value

    // ===== 倒计时 =====

    /** 倒计时总时长：30 分钟 */
    private val countdownDuration = 30 * 60 * 1000

    // ===== 产品列表 =====

    /**
     * 构建产品列表
     */
    fun loadVipItems() {
        // 常规产品
        payProvider.getNewProductListByType { list ->
            list?.let {
                // The list is cleared before refilling, so a repeated load replaces the products
                // instead of appending duplicates.
                allProducts.clear()
                allProducts.addAll(it)

                // 检测 compare 指定的产品是否存在
                for (item in allProducts) {
                    // The flag is only ever raised here and is never reset to false, and the loop
                    // keeps running after a match.
                    if (item.productId == CompareBean.retainBean?.productid) {
                        retainMatchedLiveData.value = true
                    }
                }

                // 应用 payType 过滤
                filterVisibleProducts()

                // 默认选中第一个产品
                if (visibleProducts.isNotEmpty()) {
                    // This sets the default selection only when the filtered list has at least one
                    // product.
                    currentProductLiveData.value = visibleProducts[0]
                }
            }
        }

        // 系统挽留产品（type=1）
        payProvider.getNewProductListByType(type = 1) { list ->
            list?.let {
                // A product can carry both tags. If several products are tagged "vip", the last
                // one wins selectedProduct.
                it.forEach { product ->
                    product.retentionPopup?.forEach { tag ->
                        when (tag) {
                            "vip" -> {
                                selectedProduct = product
                            }
                            "uninstall" -> {
                                uninstallProductLiveData.value = product
                                // The price is divided by 100, the same cent convention used by
                                // buildDiscountTitle, and prefixed with ￥ before the title.
                                AppPreferences.uninstallVipTitle = "\uffe5${product.price / 100}${product.title}"
                                // A shortcut is added for each product tagged "uninstall". It is
                                // removed again after a successful purchase.
                                ShortcutHelper().addVipShortcut()
                            }
                        }
                    }
                }
            }
        }
    }

    // ===== 支付 =====

    /**
     * 发起支付
     * @param shortcutStr 来源
     */
    fun purchase(shortcutStr: String) {
        // With no selected product, nothing happens: no stats are sent and no payment starts.
        val item = currentProductLiveData.value ?: return

        // 购买行为埋点
        val values = hashMapOf<String, Any>(
            "productid" to (item.productId ?: ""),
            "from" to shortcutStr
        )
        requireStatsProvider()
            .uploadMapMessage(AppContextHolder.application, "purchase_start", values)

        if (item.isAutoSub) {
            // 自动续费支付
            val descBean: VipDescBean? = try {
                // Malformed or missing descJson is caught and becomes null, so the product is
                // treated as not a renewal.
                Gson().fromJson(item.descJson, VipDescTypeToken().type)
            } catch (e: Exception) {
                null
            }
            if (descBean?.renewal == true) {
                // 续费弹窗
                payProvider.showRenewDialog(item) { result ->
                    handlePayResult(shortcutStr, item, result)
                }
            } else {
                // 检查协议
                if (item.isAutoSub && agreedLiveData.value == false) {
                    // This event signals that the agreement is unchecked, and the return stops the
                    // payment before any pay call.
                    resultLiveData.value = ResultEvents.success()
                    return
                }
                baseEvents.value = ResultEvents.of(true)
                // Auto-renew items that are not renewals always go through Alipay whatever
                // payTypeLiveData holds. This matches filterVisibleProducts, which shows such
                // items only when the pay type is 1. A missing productId is sent as "" and a
                // missing id as -1.
                payProvider.aliPay(item.productId ?: "", item.id ?: -1) { result ->
                    handlePayResult(shortcutStr, item, result)
                }
            }
        } else {
            // Only non-auto-renew products reach this branch. A pay type of 1 selects Alipay, and
            // any other value, including null, selects WeChat Pay.
            when (payTypeLiveData.value) {
                1 -> payProvider.aliPay(item.productId ?: "", item.id ?: -1) { result ->
                    handlePayResult(shortcutStr, item, result)
                }
                else -> payProvider.wechatPay(item.productId ?: "", item.id ?: -1) { result ->
                    handlePayResult(shortcutStr, item, result)
                }
            }
        }
    }

    /**
     * 退出页面（通知Activity关闭）
     */
    fun finish() {
        // The launch runs on viewModelScope's main dispatcher, where setting LiveData.value is
        // allowed.
        viewModelScope.launch {
            finishLiveData.value = ResultEvents.success()
        }
    }

    /**
     * 从服务器加载横幅数据
     */
    fun fetchBanner() {
        // A failed request only posts false to baseEvents, and bannerLiveData keeps its old value.
        aiDrawLoginApi(onError = {
            baseEvents.value = ResultEvents.of(false)
        }) {
            val info = getBanners("order")
            bannerLiveData.value = info.data
        }
    }

    // ===== 文案构建 =====

    /**
     * 根据原价和现价生成满减文案
     * @param oldPrice 原价（分）
     * @param newPrice 现价（分）
     * @return 例如 "满10.0减8.0红包"
     */
    fun buildDiscountTitle(oldPrice: Float, newPrice: Float): String {
        // Both prices are in cents. For example, oldPrice 1000 and newPrice 200 give
        // "满10.0减8.0红包", because Float concatenation keeps the ".0".
        return "满" + oldPrice / 100 + "减" + (oldPrice - newPrice) / 100 + "红包"
    }

    /**
     * 生成红包标题
     * @param price 价格字符串
     * @return 例如 "1688红包"
     */
    fun buildRedPacketTitle(price: String?): String {
        return "${price}红包"
    }

    // ===== 倒计时 =====

    /**
     * 更新倒计时显示
     */
    fun updateCountdown() {
        // The end time is stored in AppPreferences, so the countdown carries on across screens and
        // restarts.
        var difference = AppPreferences.vipPriceDiscountEndTimeMs - System.currentTimeMillis()
        // An expired or never-set end time starts a fresh window of 1,800,000 ms, so the display
        // never shows a negative value.
        if (difference <= 0) {
            // 重新开始倒计时
            AppPreferences.vipPriceDiscountEndTimeMs = System.currentTimeMillis() + countdownDuration
            difference = AppPreferences.vipPriceDiscountEndTimeMs - System.currentTimeMillis()
        }
        // For example, a difference of 754321 ms gives millis 321, seconds 34 and, in second, 12
        // minutes, which displays as 12:34.321.
        val millis = difference % 1000
        val seconds = (difference / 1000) % 60
        val second = (difference / (1000 * 60)) % 60
        // The millis are padded to three digits, so 7 becomes "007" and 45 becomes "045".
        val millisStr = when {
            millis < 10 -> "00$millis"
            millis >= 100 -> "$millis"
            else -> "0$millis"
        }
        millisLiveData.value = millisStr
        secondLiveData.value = if (seconds < 10) "0$seconds" else "$seconds"
        // The value in second is the minute count, and it is what feeds minuteLiveData.
        minuteLiveData.value = if (second < 10) "0$second" else "$second"
    }

    /** 倒计时分钟文本 */
    val minuteLiveData = MutableLiveData("00")
    /** 倒计时秒文本 */
    val secondLiveData = MutableLiveData("00")
    /** 倒计时毫秒文本 */
    val millisLiveData = MutableLiveData("000")

    // ===== 内部方法 =====

    /**
     * 根据 payType 过滤可见产品
     * 自动续费产品只在 payType=1 时显示
     */
    fun filterVisibleProducts() {
        // The method rebuilds the list from allProducts each time. It does not change
        // currentProductLiveData, so callers must reselect the product themselves if needed.
        visibleProducts.clear()
        if (payTypeLiveData.value == 1) {
            // 支付宝：显示所有产品
            visibleProducts.addAll(allProducts)
        } else {
            // 其他：只显示非自动续费产品
            val list = allProducts.filter { !it.isAutoSub }
            visibleProducts.addAll(list)
        }
    }

    /**
     * 处理支付结果
     */
    fun handlePayResult(shortcutStr: String, item: NewProductListBean, result: PayResult) {
        // Pay callbacks may arrive on any thread. Launching in viewModelScope moves the LiveData
        // writes and toasts onto the main thread.
        viewModelScope.launch {
            when (result) {
                is PayResult.Success<*> -> {
                    ToastUtils.show(ResourceUtils.getString(R.string.account_pay_success))

                    // 购买成功埋点
                    val values = hashMapOf<String, Any>(
                        "productid" to (item.title ?: ""),
                        "type" to shortcutStr
                    )
                    requireStatsProvider()
                        .uploadMapMessage(AppContextHolder.application, "purchase_success", values)

                    // 刷新用户信息并关闭页面
                    aiDrawLoginApi {
                        // The page closes only after the user-info request succeeds. The stored
                        // user info is updated first, so the next screen sees the VIP state.
                        val info = getUserInfo()
                        UserInfoPreferences.setUserInfo(info.data)
                        ShortcutHelper().removeVipShortcut()
                        finishLiveData.value = ResultEvents.success()
                    }
                }
                is PayResult.Fail -> {
                    ToastUtils.show(ResourceUtils.getString(R.string.account_pay_failed) + result.msg)
                }
                is PayResult.Cancel -> {
                    ToastUtils.show(ResourceUtils.getString(R.string.account_pay_cancel))
                }
            }
            // This runs for success, failure and cancel alike, right after each branch.
            baseEvents.value = ResultEvents.of(false)
        }
    }

    /**
     * 获取统计服务实例，首次使用时按注册的实现类创建并初始化
     */
    private fun requireStatsProvider(): StatsProvider {
        // The lock is taken on the shared ProviderRegistry object, so concurrent callers create at
        // most one StatsProvider instance.
        val registry = ProviderRegistry
        var provider: StatsProvider?
        synchronized(registry) {
            // A provider that is already registered is reused, which skips creation and init.
            provider = registry.providers[StatsProvider::class.java] as? StatsProvider
            if (provider == null) {
                val implClass = registry.providerClasses[StatsProvider::class.java]
                if (implClass != null) {
                    provider = try {
                        val instance = implClass.newInstance() as StatsProvider
                        // The instance is registered before init runs, and both steps happen
                        // inside the same lock.
                        registry.providers[StatsProvider::class.java] = instance
                        instance.init(AppContextHolder.application.applicationContext)
                        instance
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                        null
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        null
                    } catch (e: Exception) {
                        // Every creation failure, including the two reflective exceptions caught
                        // above, is printed and turned into null.
                        e.printStackTrace()
                        null
                    }
                }
            }
        }
        // If no implementation class is registered, or creating one fails, the method throws. In
        // purchase, that throw happens before any payment call.
        return provider ?: throw NullPointerException(
            "not found provider impl : ${StatsProvider::class.java.simpleName} , please check @Provider"
        )
    }

    // ===== Gson TypeToken 包装类 =====

    private class VipDescTypeToken : TypeToken<VipDescBean>()
}
