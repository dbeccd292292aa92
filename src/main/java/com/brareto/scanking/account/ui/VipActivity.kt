/*
 * Runs the VIP purchase screen. It logs an entry event and wires the product list, pay-type rows,
 * agreement checkbox and pay button to VipViewModel LiveData. It also shows image banners and a
 * fetched user-review carousel. Selection flows through currentProductLiveData and
 * payTypeLiveData, whose observers refilter the visible products, rebuild the clickable
 * subscription tip and scroll the list. A loop that runs only while the screen is resumed ticks
 * the countdown every 50 ms, and an exitDialogShown flag limits back navigation and uninstall
 * entry to one exit dialog. onDestroy tears down the popup, the loop and the network subscription.
 */
package com.brareto.scanking.account.ui

import android.app.Activity
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.extens.boolArg
import com.brareto.architecture.extens.onDebouncedClick
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.architecture.extens.setHeightToStatusBar
import com.brareto.architecture.extens.startActivityForResult
import com.brareto.architecture.extens.stringArg
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.account.R
import com.brareto.scanking.account.vip.VipProductAdapter
import com.brareto.scanking.account.bean.VIPBannerBean
import com.brareto.scanking.account.bean.VipUserDescBean
import com.brareto.scanking.account.bean.VipUserDescList
import com.brareto.scanking.account.databinding.AccountActivityVipBinding
import com.brareto.scanking.account.vm.VipViewModel
import com.brareto.scanking.common.AppPreferences
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.bean.CompareBean
import com.brareto.scanking.common.provider.account.AccountProvider
import com.brareto.scanking.common.provider.main.MainProvider
import com.brareto.scanking.common.provider.stats.StatsProvider
import com.brareto.scanking.common.storage.UrlFetcher
import com.brareto.scanking.common.ui.BaseActivity
import com.brareto.utils_standard.util.DensityUtils
import com.brareto.utils_standard.util.ResourceUtils
import com.brareto.utils_standard.util.StatusBarUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import java.util.HashMap
import io.reactivex.disposables.Disposable

class VipActivity : BaseActivity<AccountActivityVipBinding>() {

    /**
     * Built in initData, so it is null before then; every use goes through a null-safe call.
     */
    private var adapter: VipProductAdapter? = null
    private val vipPrivilegeImageUrl = "http://assets.vipcenter.example/VIP_privilege.webp"
    /**
     * Created lazily by showPopup and reused for every later showing.
     */
    private var popup: AgreePopupWindow? = null
    /**
     * Set once any exit dialog has been shown; onBackPressed then finishes instead of showing
     * another.
     */
    private var exitDialogShown = false
    private val viewModel: VipViewModel by viewModels()
    private val mainProviderDelegate = ProviderLazy(MainProvider::class.java)
    private val accountProviderDelegate = ProviderLazy(AccountProvider::class.java)

    private val accountProvider get() = accountProviderDelegate.value
    private val mainProvider get() = mainProviderDelegate.value

    /**
     * Launch arguments that may both be null; from is passed on through toString, so a missing
     * value becomes the text "null".
     */
    val from: String? by stringArg()
    val fromUninstall: Boolean? by boolArg()

    /**
     * Holds the countdown loop started in initData so onDestroy can cancel it.
     */
    private var scopeJob: Job? = null
    /**
     * The current user-review fetch; initSubTip disposes the previous one before starting another.
     */
    private var userDescDisposable: Disposable? = null

    /**
     * Shows the agreement popup above the checkbox and hides it after two seconds; while the popup
     * is already showing it does nothing, so repeated calls don't stack timers.
     */
    fun showPopup() {
        if (popup == null) {
            popup = AgreePopupWindow(this)
        }
        if (popup?.isShowing == false) {
            val location = IntArray(2)
            binding.cbSub.getLocationOnScreen(location)
            // In screen coordinates, x is the checkbox's left edge minus 22 dp and y is its top
            // minus its own height minus 30 dp. At a density of 3, a 40 px box at y=1000 gives
            // y=1000-40-90=870.
            popup?.showAtLocation(binding.cbSub, Gravity.NO_GRAVITY, location[0] - DensityUtils.dp2px(22f), location[1] - binding.cbSub.height - DensityUtils.dp2px(30f))
            // Shakes at once, then dismisses after 2000 ms; launchWhenCreated pauses the timer
            // while the activity is below CREATED.
            lifecycleScope.launchWhenCreated {
                popup?.startShake()
                delay(2000)
                popup?.dismiss()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.account_activity_vip
    }

    override fun onDestroy() {
        super.onDestroy()
        // A popup still showing would leak with this window.
        popup?.dismiss()
        // Stops the countdown loop that runs only while resumed.
        scopeJob?.cancel()
        scopeJob = null
        // Disposing stops a late onNext from writing into the carousel of a destroyed screen.
        userDescDisposable?.dispose()
        userDescDisposable = null
    }

    override fun initView() {
        // Set up front so the caller sees RESULT_OK however the screen is closed.
        setResult(Activity.RESULT_OK)
        //沉浸式
        StatusBarUtils.setImmersive(this, Color.TRANSPARENT)
        binding.vStatusBarSpace.setHeightToStatusBar()
        //上报进入购买页事件
        val statsMap = HashMap<String, Any>()
        // from.toString() turns a missing argument into the text "null" rather than dropping the
        // key.
        statsMap["from"] = from.toString()
        findStatsProvider().uploadMapMessage(application, "purchase_enter", statsMap)
    }

    override fun initData() {

        attachBaseVMEvent(viewModel)
        binding.vm = viewModel
        // The adapter gets the view model's visible-product list and the view model itself; the
        // layout manager below uses one span horizontally, giving a single scrolling row.
        adapter = VipProductAdapter(viewModel.visibleProducts)
        adapter?.setViewModel(viewModel)

        binding.rvVip.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        binding.rvVip.adapter = adapter

        adapter?.setOnItemClickListener { adapter1, view, position ->
            viewModel.currentProductLiveData.value = adapter?.data?.get(position)
            adapter1.notifyDataSetChanged()
        }

        binding.ivClose.setDebouncedClick {
            onBackPressed()
        }
        binding.tvSubManager.setDebouncedClick {
            this.startActivityForResult(SubManagerActivity::class.java)
        }
        binding.tvPay.onDebouncedClick(1000L) {
            // Logged-out users go to login and no purchase starts; the 1000 ms debounce keeps a
            // double tap from starting two purchases.
            if (!AppPreferences.isLoggedIn()) {
                accountProvider.toLoginPage()
                return@onDebouncedClick
            }
            viewModel.purchase(from.toString())
        }

        binding.tvUser.setDebouncedClick {
            mainProvider.toWebPage(findAccountProvider().getUserUrl(), ResourceUtils.getString(R.string.account_user))
        }
        binding.tvPp.setDebouncedClick {
            mainProvider.toWebPage(findAccountProvider().getPpUrl(), ResourceUtils.getString(R.string.account_pp))
        }

        // An auto-renewing selection forces pay type 1 and rebuilds the tip, whose middle part
        // comes from the product's accord. Setting the pay type here also fires onPayTypeChanged.
        viewModel.currentProductLiveData.observe(this) { bean ->
            if (bean.isAutoSub) {
                viewModel.payTypeLiveData.value = 1
                initSubTip()
            }
        }
        // Starts true only when CompareBean.subSelect is exactly "1"; any other value, null
        // included, starts it false.
        viewModel.agreedLiveData.value = CompareBean.subSelect == "1"
        viewModel.payTypeLiveData.observe(this) { type ->
            onPayTypeChanged(type)
        }
        binding.llPayTypeAli.setOnClickListener {
            // LiveData notifies observers even for an unchanged value, so the guard skips a
            // redundant refilter and scroll.
            if (viewModel.payTypeLiveData.value != 1) {
                viewModel.payTypeLiveData.value = 1
            }
        }
        binding.llPayTypeWx.setOnClickListener {
            if (viewModel.payTypeLiveData.value != 2) {
                viewModel.payTypeLiveData.value = 2
            }
        }
        // Each toggle writes straight into agreedLiveData, the same state the tip's first span
        // sets to true.
        binding.cbSub.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.agreedLiveData.value = isChecked
        }
        // Every emission shows the popup, whatever its value.
        viewModel.resultLiveData.observe(this) { result ->
            showPopup()
        }
        viewModel.finishLiveData.observe(this) { result ->
            finish()
        }

        // Only the exact value "1" shows the subscription manager entry; null or any other value
        // hides it.
        if (CompareBean.manager == "1") {
            binding.tvSubManager.visibility = View.VISIBLE
        } else {
            binding.tvSubManager.visibility = View.GONE
        }

        Glide.with(this).load(vipPrivilegeImageUrl).into(binding.ivVipRightsTable)

        initBanners()
        // Runs before loadVipItems, when there may be no current product yet, so the tip starts
        // with the fallback description. It is rebuilt whenever an auto-renewing product is
        // selected.
        initSubTip()
        viewModel.loadVipItems()

        // Runs only for an explicit true; null counts as false. Each product emitted then opens
        // the exit dialog and marks it shown, so a later back press finishes directly.
        if (fromUninstall == true && !UserInfoPreferences.isVip()) {
            viewModel.uninstallProductLiveData.observe(this) { product ->
                VipExitDialog(from, product).show(supportFragmentManager, "exit")
                exitDialogShown = true
            }
        }

        // launchWhenResumed suspends the loop while the screen is paused, so the countdown ticks
        // about every 50 ms only while the screen is resumed.
        scopeJob = lifecycleScope.launchWhenResumed {
            while (true) {
                viewModel.updateCountdown()
                delay(50)
            }
        }
    }

    /**
     * Keeps the selection valid for the chosen pay type, then refilters and scrolls. With type 2
     * and an auto-renewing product selected, it switches to the first non-auto-renewing product in
     * allProducts and returns before scrolling. If there is none, the auto-renewing product stays
     * selected and the normal path runs.
     */
    private fun onPayTypeChanged(type: Int?) {
        if (type == 2) {
            if (viewModel.currentProductLiveData.value?.isAutoSub == true) {
                for (product in viewModel.allProducts) {
                    if (!product.isAutoSub) {
                        viewModel.currentProductLiveData.value = product
                        viewModel.filterVisibleProducts()
                        return
                    }
                }
            }
        }
        viewModel.filterVisibleProducts()
        // 滚动到当前选中的商品
        viewModel.visibleProducts.forEachIndexed { index, product ->
            if (viewModel.currentProductLiveData.value == product) {
                // Matches use equals; if several items match, the last scroll wins.
                binding.rvVip.scrollToPosition(index)
            }
        }
    }

    /**
     * Returns the cached AccountProvider, or builds it from its registered class while holding the
     * registry lock. The new instance is cached before init runs, so if init throws, this call
     * ends in the exception below while later calls get the cached object. No registered class, or
     * any construction failure, throws NullPointerException.
     */
    private fun findAccountProvider(): AccountProvider {
        val registry = ProviderRegistry
        var provider: AccountProvider?
        synchronized(registry) {
            provider = registry.providers[AccountProvider::class.java] as? AccountProvider
            if (provider == null) {
                val clazz = registry.providerClasses[AccountProvider::class.java]
                if (clazz != null) {
                    var created: AccountProvider? = null
                    try {
                        val instance = clazz.newInstance() as AccountProvider
                        registry.providers[AccountProvider::class.java] = instance
                        instance.init(AppContextHolder.application.applicationContext)
                        created = instance
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    provider = created
                }
            }
        }
        return provider ?: throw NullPointerException("not found provider impl : " + AccountProvider::class.java.simpleName + " , please check @Provider")
    }

    /**
     * Same lookup-or-create steps as findAccountProvider, for StatsProvider.
     */
    private fun findStatsProvider(): StatsProvider {
        val registry = ProviderRegistry
        var provider: StatsProvider?
        synchronized(registry) {
            provider = registry.providers[StatsProvider::class.java] as? StatsProvider
            if (provider == null) {
                val clazz = registry.providerClasses[StatsProvider::class.java]
                if (clazz != null) {
                    var created: StatsProvider? = null
                    try {
                        val instance = clazz.newInstance() as StatsProvider
                        registry.providers[StatsProvider::class.java] = instance
                        instance.init(AppContextHolder.application.applicationContext)
                        created = instance
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    provider = created
                }
            }
        }
        return provider ?: throw NullPointerException("not found provider impl : " + StatsProvider::class.java.simpleName + " , please check @Provider")
    }

    override fun onResume() {
        super.onResume()
        // Paired with stopAutoPlay in onStop so the review carousel only scrolls while the screen
        // is visible.
        binding.xBannerUserDesc.startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        binding.xBannerUserDesc.stopAutoPlay()
    }

    private fun initBanners() {
        // Requested before the observer is attached; a result that lands first is still delivered,
        // since LiveData hands its latest value to a new observer.
        viewModel.fetchBanner()
        binding.xBannerVip.loadImage { banner, model, view, position ->
            Glide.with(this).load((model as VIPBannerBean).preImg).into(view as ImageView)
        }
        viewModel.bannerLiveData.observe(this) { list ->
            if (list == null) return@observe
            // With zero or one banner, swiping and auto-play are turned off.
            if (list.size <= 1) {
                binding.xBannerVip.setAllowUserScrollable(false)
                binding.xBannerVip.setAutoPlayAble(false)
            }
            binding.xBannerVip.setBannerData(list)
        }
    }

    /**
     * Builds the subscription tip from seven appended pieces and makes three of them clickable:
     * the opening phrase sets agreement, and the two bracketed renewal titles open the renewal
     * page.
     */
    fun initSubTip() {
        val first = ResourceUtils.getString(R.string.account_open_agree)
        val second = "《${ResourceUtils.getString(R.string.account_renewal)}》"
        val thirdNormal = viewModel.currentProductLiveData.value?.accord.orEmpty()
        // An empty or missing accord falls back to the default description; otherwise the accord
        // follows a comma.
        val third = if (TextUtils.isEmpty(thirdNormal)) ResourceUtils.getString(R.string.account_tips_desc) else ",$thirdNormal"
        val fourth = ResourceUtils.getString(R.string.account_can_cancel)
        val sixNormal = "《${ResourceUtils.getString(R.string.account_renewal)}》"
        val seven = ResourceUtils.getString(R.string.account_explain)

        val result = SpannableStringBuilder()
            .append(first).append(second).append("").append(third).append(fourth).append(sixNormal).append(seven)
        // Span bounds are running sums of the piece lengths, and the empty append adds nothing.
        // For example, a 5-char first piece and a 4-char renewal title (6 with brackets) give
        // first 0..5 and second 5..11. Third and fourth follow unstyled, sixNormal covers
        // fourthEnd..fifthEnd, and seven stays plain.
        val firstStart = 0
        val firstEnd = firstStart + first.length
        val secondEnd = firstEnd + second.length
        val middleEnd = secondEnd + third.length
        val fourthEnd = middleEnd + fourth.length
        val fifthEnd = fourthEnd + sixNormal.length
        val protocolClickListener = object : ClickableSpan() {
            override fun onClick(widget: View) {
                mainProvider.toWebPage("http://assets.vipcenter.example/Renew.html", ResourceUtils.getString(R.string.account_renewal))
            }
        }
        val privacyClickListener = object : ClickableSpan() {
            override fun onClick(widget: View) {
                mainProvider.toWebPage("http://assets.vipcenter.example/Renew.html", ResourceUtils.getString(R.string.account_renewal))
            }
        }
        val agreeClickListener = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Only a false value flips to true; null is left as is, and a tap never unchecks.
                if (viewModel.agreedLiveData.value == false) {
                    viewModel.agreedLiveData.value = true
                }
            }
        }
        result.setSpan(agreeClickListener, firstStart, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        result.setSpan(NoUnderlineSpan(), firstStart, firstEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        result.setSpan(ForegroundColorSpan(Color.parseColor("#9E9E9E")), firstStart, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        result.setSpan(protocolClickListener, firstEnd, secondEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        result.setSpan(NoUnderlineSpan(), firstEnd, secondEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        result.setSpan(ForegroundColorSpan(Color.parseColor("#9E9E9E")), firstEnd, secondEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        result.setSpan(privacyClickListener, fourthEnd, fifthEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        result.setSpan(NoUnderlineSpan(), fourthEnd, fifthEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        result.setSpan(ForegroundColorSpan(Color.parseColor("#9E9E9E")), fourthEnd, fifthEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // ClickableSpan only receives taps with LinkMovementMethod; the transparent highlight
        // removes the press background.
        binding.tvSubTip.movementMethod = LinkMovementMethod.getInstance()
        binding.tvSubTip.text = result
        binding.tvSubTip.setHighlightColor(resources.getColor(android.R.color.transparent, null))

        // Each page is inflated from account_vip_user_desc and filled from a VipUserDescBean; the
        // four ids must exist in that layout or the !! calls throw.
        binding.xBannerUserDesc.loadImage { banner, model, view, position ->
            if (view != null && model != null) {
                val bean = model as VipUserDescBean
                Glide.with(this).load(bean.userImg).into(view.findViewById<ImageView>(R.id.iv_user_img)!!)
                view.findViewById<TextView>(R.id.tv_user_name)!!.text = bean.userName
                view.findViewById<TextView>(R.id.tv_user_work)!!.text = bean.userWork
                view.findViewById<TextView>(R.id.tv_user_desc)!!.text = bean.userDesc
            }
        }
        // initSubTip can run many times, so the earlier fetch is disposed before a new one
        // replaces it.
        userDescDisposable?.dispose()
        userDescDisposable = UrlFetcher.fetch(
            "http://assets.vipcenter.example/vipUserDesc.json"
        )
            .subscribeWith(object : io.reactivex.observers.DisposableObserver<String>() {
                override fun onNext(t: String) {
                    // A null parse result or a missing list leaves the carousel unchanged.
                    Gson().fromJson<VipUserDescList>(t, VipUserDescListType().type)?.vipUserDescList?.let {
                        binding.xBannerUserDesc.setBannerData(R.layout.account_vip_user_desc, it)
                    }
                }

                // Fetch failures leave the carousel as it was.
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    override fun onBackPressed() {
        // Finishes at once for VIP users, after an exit dialog has been shown, or with no selected
        // product; otherwise it shows the exit dialog once and stays open.
        if (UserInfoPreferences.isVip() || exitDialogShown || viewModel.selectedProduct == null) {
            finish()
        } else {
            VipExitDialog(from, viewModel.selectedProduct!!).show(supportFragmentManager, "exit")
            exitDialogShown = true
        }
    }

    /**
     * Keeps link coloring but drops the underline; applied together with the fixed color span on
     * each clickable range.
     */
    class NoUnderlineSpan : UnderlineSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }
}
