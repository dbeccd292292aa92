/*
 * Deletes the current account through the AccountProvider, then closes the screen and opens the
 * login page from the deletion callback. The provider is looked up twice with the same inline
 * block, each time holding the ProviderRegistry lock. The block reuses the cached instance from
 * providers, or creates one from providerClasses, caches it and calls init with the application
 * context. If no class is registered or creating it fails, the lookup yields null and the Elvis
 * throws NullPointerException, so unRegister fails at the call site.
 */
package com.brareto.scanking.account.vm

import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.base.ResultEvents
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.common.provider.account.AccountProvider
import com.brareto.scanking.common.ui.BaseViewModel
import com.brareto.utils_standard.util.ToastUtils

class DelAccountViewModel : BaseViewModel() {

    /**
     * Deletes the account first; navigation and the finish event only happen inside the callback
     * passed to delAccount.
     */
    fun unRegister() {
        // Resolve the registered provider, creating and initializing it on first use
        val provider = synchronized(ProviderRegistry) {
            var registered = ProviderRegistry.providers[AccountProvider::class.java] as? AccountProvider
            if (registered == null) {
                val providerClass = ProviderRegistry.providerClasses[AccountProvider::class.java]
                if (providerClass != null) {
                    registered = try {
                        // newInstance needs a public no-argument constructor; the failures it can
                        // raise are caught below and turn into null.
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
            // A null here reaches the Elvis below and becomes a NullPointerException naming the
            // provider interface.
            registered
        } ?: throw NullPointerException("not found provider impl : " + AccountProvider::class.java.simpleName
                + " , please check @Provider")

        provider.delAccount {
            // Posts the success result on the finish event before the toast and navigation, so
            // observers of that event run first.
            finishEvent().value = ResultEvents.success()
            ToastUtils.show("成功注销账号")
            // Same lookup as above; it normally returns the instance cached by the first lookup
            // unless that map entry was removed in the meantime.
            val accountProvider = synchronized(ProviderRegistry) {
                var registered = ProviderRegistry.providers[AccountProvider::class.java] as? AccountProvider
                if (registered == null) {
                    val providerClass = ProviderRegistry.providerClasses[AccountProvider::class.java]
                    if (providerClass != null) {
                        registered = try {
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
                registered
            } ?: throw NullPointerException("not found provider impl : " + AccountProvider::class.java.simpleName
                    + " , please check @Provider")
            // Passes null to toLoginPage.
            accountProvider.toLoginPage(null)
        }
    }
}
