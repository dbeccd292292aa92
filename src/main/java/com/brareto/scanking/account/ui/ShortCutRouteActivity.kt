/*
 * Routes an entry given by the string argument target to an in-app page, then closes itself. Only
 * "vip" is handled: it builds a bundle with "from" and fromUninstall set to true and opens the VIP
 * page through AccountProvider, calling MainProvider.toMainPage first when no MainActivity exists.
 * Each provider is looked up in the shared ProviderRegistry under its lock, then created, cached
 * and initialised on first use. Any other target, including null, shows a toast and finishes.
 */
package com.brareto.scanking.account.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.base.application
import com.brareto.architecture.extens.stringArg
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.account.R
import com.brareto.scanking.account.databinding.AccountActivityShortcutRouteBinding
import com.brareto.scanking.common.provider.account.AccountProvider
import com.brareto.scanking.common.provider.main.MainProvider
import com.brareto.scanking.common.ui.BaseActivity
import com.brareto.scanking.main.ui.aty.MainActivity
import com.brareto.utils_standard.util.ActivityUtils
import com.brareto.utils_standard.util.ToastUtils

class ShortCutRouteActivity : BaseActivity<AccountActivityShortcutRouteBinding>() {

    /**
     * Read from the launch arguments by stringArg, so it is null when the argument is absent, and
     * that case falls to the else branch.
     */
    private val target: String? by stringArg()

    override fun getLayoutId(): Int {
        return R.layout.account_activity_shortcut_route
    }

    override fun initView() {

    }

    override fun initData() {
        // launchWhenCreated starts the block only once the lifecycle has reached CREATED, so
        // navigation and finish() never run before creation completes.
        lifecycleScope.launchWhenCreated {
            when (target) {
                "vip" -> {
                    // One bundle is built up front and passed unchanged to toVipPage in both
                    // branches.
                    val bundle = Bundle().apply {
                        putString("from", "卸载")
                        putBoolean("fromUninstall", true)
                    }
                    // The branch depends on whether ActivityUtils finds a MainActivity instance.
                    // If it finds one, only the VIP page is requested. If not, toMainPage runs
                    // before toVipPage.
                    if (ActivityUtils.isActivityExists(MainActivity::class.java)) {
                        // Reuse the cached provider, or instantiate and register its implementation
                        val accountProvider = synchronized(ProviderRegistry) {
                            // A cached instance in providers wins. Otherwise the class registered
                            // in providerClasses is created by reflection, stored in providers,
                            // then given the application context through init. Later lookups for
                            // the same key reuse it.
                            ProviderRegistry.providers[AccountProvider::class.java] as? AccountProvider
                                ?: ProviderRegistry.providerClasses[AccountProvider::class.java]?.let { providerClass ->
                                    try {
                                        (providerClass.newInstance() as AccountProvider).also { instance ->
                                            ProviderRegistry.providers[AccountProvider::class.java] = instance
                                            instance.init(application.applicationContext)
                                        }
                                    } catch (e: InstantiationException) {
                                        e.printStackTrace()
                                        // A failure in creation or init is printed and yields
                                        // null. That null reaches the throw below, just as an
                                        // unregistered class does.
                                        null
                                    } catch (e: IllegalAccessException) {
                                        e.printStackTrace()
                                        null
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                }
                        } ?: throw NullPointerException(
                            "not found provider impl : " + AccountProvider::class.java.simpleName + " , please check @Provider"
                        )
                        // finish() follows the navigation call, so this routing screen is closed
                        // once the VIP page has been requested.
                        accountProvider.toVipPage(bundle)
                        finish()
                    } else {
                        // This uses the same lookup as for AccountProvider, keyed by MainProvider.
                        // A missing or failing implementation throws before any navigation
                        // happens.
                        val mainProvider = synchronized(ProviderRegistry) {
                            ProviderRegistry.providers[MainProvider::class.java] as? MainProvider
                                ?: ProviderRegistry.providerClasses[MainProvider::class.java]?.let { providerClass ->
                                    try {
                                        (providerClass.newInstance() as MainProvider).also { instance ->
                                            ProviderRegistry.providers[MainProvider::class.java] = instance
                                            instance.init(application.applicationContext)
                                        }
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
                        } ?: throw NullPointerException(
                            "not found provider impl : " + MainProvider::class.java.simpleName + " , please check @Provider"
                        )
                        mainProvider.toMainPage(false)
                        // AccountProvider is resolved only after toMainPage has run. If it cannot
                        // be found, the main page has already been requested when the exception is
                        // thrown.
                        val accountProvider = synchronized(ProviderRegistry) {
                            ProviderRegistry.providers[AccountProvider::class.java] as? AccountProvider
                                ?: ProviderRegistry.providerClasses[AccountProvider::class.java]?.let { providerClass ->
                                    try {
                                        (providerClass.newInstance() as AccountProvider).also { instance ->
                                            ProviderRegistry.providers[AccountProvider::class.java] = instance
                                            instance.init(application.applicationContext)
                                        }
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
                        } ?: throw NullPointerException(
                            "not found provider impl : " + AccountProvider::class.java.simpleName + " , please check @Provider"
                        )
                        accountProvider.toVipPage(bundle)
                        finish()
                    }
                }

                else -> {
                    // An unknown or absent target navigates nowhere. It only shows the toast and
                    // closes.
                    ToastUtils.show("目标不存在")
                    finish()
                }
            }
        }
    }

    companion object

}
