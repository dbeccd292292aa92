/*
 * Drives the home screen: a collapsing header that cross-fades between a full and a small child
 * fragment, a list of history entries, an empty-state view and a VIP button. initData asks the
 * activity-scoped HomeViewModel for home and history data, and it reloads history after each
 * HistoryChangeBus signal once the fragment is resumed. initView wires the header, the list and
 * the button. Tapping a history row or the VIP icon looks up a provider in ProviderRegistry,
 * creating, caching and initializing it on first use, and hands editing, login or the VIP page
 * over to that provider.
 */
package com.brareto.scanking.home.ui.frag

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.architecture.base.application
import com.brareto.architecture.extens.bindList
import com.brareto.architecture.extens.onDebouncedClick
import com.brareto.architecture.extens.setHeightToStatusBar
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.common.AppPreferences
import com.brareto.scanking.common.provider.account.AccountProvider
import com.brareto.scanking.common.provider.edit.EditProvider
import com.brareto.scanking.common.provider.histroy.HistoryListBean
import com.brareto.scanking.common.ui.BaseBindingFragment
import com.brareto.scanking.home.R
import com.brareto.scanking.home.databinding.HomeFragmentHomeBinding
import com.brareto.scanking.home.databinding.HomeItemHistoryBinding
import com.brareto.scanking.home.history.HistoryChangeBus
import com.brareto.scanking.home.vm.HomeViewModel
import com.brareto.utils_standard.util.ScreenUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.absoluteValue

class HomeFragment : BaseBindingFragment<HomeFragmentHomeBinding>() {

    private val headFullFragment by lazy { HomeHeadFullFragment() }
    private val headSmallFragment by lazy { HomeHeadSmallFragment() }
    /**
     * Scoped to the host activity, so every fragment of that activity asking for HomeViewModel
     * gets this same instance and its history list.
     */
    private val viewModel by activityViewModels<HomeViewModel>()

    override fun initData() {
        viewModel.loadHomeData()
        viewModel.loadHistoryData()
        // Observed with the view's lifecycle, so signals stop being delivered once this fragment's
        // view is destroyed.
        HistoryChangeBus.keyChangedEvent.observe(viewLifecycleOwner) {
            // Holds the reload until the fragment is resumed, so a change signalled while another
            // screen covers this one is applied when the user returns.
            lifecycleScope.launchWhenResumed {
                viewModel.loadHistoryData()
            }
        }
    }

    override fun initView() {
        //适配statusBar高度
        binding.vStatusBar.setHeightToStatusBar()
        //处理头布局滑动和切换效果
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, offset ->
            when (val offsetAbs = offset.absoluteValue) {
                // The offset is zero or negative as the bar collapses, so its absolute value is
                // compared. The branches are checked in order: with a scroll range of 0, an offset
                // of 0 lands here, so the else branch never divides by zero.
                appBarLayout.totalScrollRange -> {
                    // INVISIBLE rather than GONE keeps the hidden header's space in the layout.
                    binding.flFullRoot.visibility = View.INVISIBLE
                    binding.flSmallRoot.visibility = View.VISIBLE
                }

                0 -> {
                    binding.flFullRoot.visibility = View.VISIBLE
                    binding.flSmallRoot.visibility = View.INVISIBLE
                }

                else -> {
                    binding.flFullRoot.visibility = View.VISIBLE
                    binding.flSmallRoot.visibility = View.VISIBLE
                    // Cross-fades linearly with scroll progress; for example, with
                    // totalScrollRange 300 and offset -75, fullAlpha is 1 - 75/300 = 0.75 and
                    // smallAlpha is 0.25.
                    val fullAlpha = 1f - offsetAbs.toFloat() / appBarLayout.totalScrollRange.toFloat()
                    val smallAlpha = 1f - fullAlpha
                    binding.flFullRoot.alpha = fullAlpha
                    binding.flSmallRoot.alpha = smallAlpha
                }
            }
        }
        // Puts the two header fragments into the containers whose visibility and alpha the
        // listener above switches.
        childFragmentManager.beginTransaction()
            .add(R.id.flFullRoot, headFullFragment)
            .add(R.id.flSmallRoot, headSmallFragment)
            .commit()
        //小标题栏适配toolbar高度
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // Measures the small header at exactly the screen width with unbounded height to get
            // its natural height, which the toolbar then copies, so the collapsed app bar keeps
            // exactly that much space.
            binding.flSmallRoot.measure(
                View.MeasureSpec.makeMeasureSpec(
                    ScreenUtils.getScreenWidth(),
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    ScreenUtils.getScreenHeight(),
                    View.MeasureSpec.UNSPECIFIED
                )
            )
            val smallRootHeight = binding.flSmallRoot.measuredHeight
            binding.toolbar.apply {
                // Reassigning layoutParams, rather than only changing height on the existing
                // object, makes the toolbar request a new layout.
                layoutParams = layoutParams.apply {
                    height = smallRootHeight
                }
            }
        }

        // The adapter's data list is viewModel.history itself rather than a copy made here.
        val adapter = object : BaseQuickAdapter<HistoryListBean, BaseDataBindingHolder<HomeItemHistoryBinding>>(
            R.layout.home_item_history,
            viewModel.history
        ) {
            init {
                bindList(viewModel.history)
            }

            // The format is day/month/year, then two spaces, then 24-hour hours:minutes, with a
            // fixed locale. A single SimpleDateFormat is reused here because every row is
            // formatted through this one adapter.
            private val dataFormat = SimpleDateFormat("dd/MM/yyyy  HH:mm", Locale.CHINA)


            override fun convert(
                holder: BaseDataBindingHolder<HomeItemHistoryBinding>,
                item: HistoryListBean
            ) {
                holder.dataBinding?.run {
                    title = item.title
                    imageUrl = item.imageUrl
                    // updateTime is read as milliseconds since the epoch, which is what the
                    // Date(Long) constructor expects.
                    time = dataFormat.format(Date(item.updateTime))
                    root.onDebouncedClick {
                        //从缓存取provider，没有则实例化并初始化
                        val editProvider = synchronized(ProviderRegistry) {
                            // Lookup, creation and caching all happen under one lock on
                            // ProviderRegistry, so callers that take the same lock create at most
                            // one instance.
                            var provider = ProviderRegistry.providers[EditProvider::class.java] as? EditProvider
                            if (provider == null) {
                                // If no implementation class is registered, provider stays null
                                // and the tap does nothing.
                                val providerClass = ProviderRegistry.providerClasses[EditProvider::class.java]
                                if (providerClass != null) {
                                    provider = try {
                                        // newInstance needs an accessible no-argument constructor.
                                        // Its failures, and a failed cast, fall into the catches
                                        // below, which return null without caching anything, so
                                        // the next tap tries again.
                                        val instance = providerClass.newInstance() as EditProvider
                                        ProviderRegistry.providers[EditProvider::class.java] = instance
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
                        // Passes the tapped row's bean to the provider; nothing happens when no
                        // provider could be obtained.
                        editProvider?.editHistory(item)
                    }
                }
            }
        }
        binding.rvHistoryContent.setAdapter(adapter)
        // Shows the empty-state layout only while the view model reports no history; GONE removes
        // it from the layout entirely.
        viewModel.historyEmpty.observe(viewLifecycleOwner){
            binding.layoutEmpty.visibility = if (it) View.VISIBLE else View.GONE
        }
        binding.ivVip.onDebouncedClick {
            // A user who is not logged in is sent to the login page, and the early return skips
            // the VIP page.
            if (!AppPreferences.isLoggedIn()){
                //从缓存取provider，没有则实例化并初始化
                val accountProvider = synchronized(ProviderRegistry) {
                    var provider = ProviderRegistry.providers[AccountProvider::class.java] as? AccountProvider
                    if (provider == null) {
                        val providerClass = ProviderRegistry.providerClasses[AccountProvider::class.java]
                        if (providerClass != null) {
                            provider = try {
                                val instance = providerClass.newInstance() as AccountProvider
                                ProviderRegistry.providers[AccountProvider::class.java] = instance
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
                accountProvider?.toLoginPage()
                return@onDebouncedClick
            }
            val bundle = Bundle()
            // Tells the VIP page that it was opened from the home screen.
            bundle.putString("from", "首页")
            //从缓存取provider，没有则实例化并初始化
            val accountProvider = synchronized(ProviderRegistry) {
                var provider = ProviderRegistry.providers[AccountProvider::class.java] as? AccountProvider
                if (provider == null) {
                    val providerClass = ProviderRegistry.providerClasses[AccountProvider::class.java]
                    if (providerClass != null) {
                        provider = try {
                            val instance = providerClass.newInstance() as AccountProvider
                            ProviderRegistry.providers[AccountProvider::class.java] = instance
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
            accountProvider?.toVipPage(bundle)
        }
    }
}
