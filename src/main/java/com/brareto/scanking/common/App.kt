/*
 * Sets up app-wide services when the process starts. It installs the access-token supplier, then
 * gets or creates the StatsProvider through ProviderRegistry and calls preInit. Only when the
 * stored protocol flag is true does it go on to start AppProvider and fully initialize stats. Each
 * lookup holds the ProviderRegistry lock, reuses a cached instance or instantiates the registered
 * class, caches it and initializes it with the application context. Failures are printed and yield
 * null, so the following ?. calls are skipped.
 */
package com.brareto.scanking.common

import com.brareto.architecture.base.LibApplication
import com.brareto.architecture.base.application
import com.brareto.architecture.network.ApiClientFactory
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.common.provider.AppProvider
import com.brareto.scanking.common.provider.stats.StatsProvider

class App : LibApplication() {
    override fun onCreate() {
        super.onCreate()
        // The backend knows the signed-in user by the access token stored at login
        ApiClientFactory.accessTokenProvider = { AppPreferences.getAccessToken() }

        // Get-or-create: reuse a cached StatsProvider, else instantiate the class registered for
        // it; any exception is printed and turns into null.
        val statsProvider = synchronized(ProviderRegistry) {
            var provider = ProviderRegistry.providers[StatsProvider::class.java] as? StatsProvider
            if (provider == null) {
                val providerClass = ProviderRegistry.providerClasses[StatsProvider::class.java]
                if (providerClass != null) {
                    provider = try {
                        val instance = providerClass.newInstance() as StatsProvider
                        // Cached before init, so an init that throws leaves this instance in the
                        // registry for later lookups while this lookup returns null.
                        ProviderRegistry.providers[StatsProvider::class.java] = instance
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
        // preInit runs on every start, before the protocol check.
        statsProvider?.preInit(this)

        // AppProvider start and the full stats init happen only once the stored protocol flag is
        // true.
        if (AppPreferences.protocol){
            val appProvider = synchronized(ProviderRegistry) {
                var provider = ProviderRegistry.providers[AppProvider::class.java] as? AppProvider
                if (provider == null) {
                    val providerClass = ProviderRegistry.providerClasses[AppProvider::class.java]
                    if (providerClass != null) {
                        provider = try {
                            val instance = providerClass.newInstance() as AppProvider
                            ProviderRegistry.providers[AppProvider::class.java] = instance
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
            appProvider?.onAppStart()

            // Same lookup as above; it finds the instance cached earlier, so init reaches the
            // object that already got preInit unless creation failed.
            val statsPlugin = synchronized(ProviderRegistry) {
                var provider = ProviderRegistry.providers[StatsProvider::class.java] as? StatsProvider
                if (provider == null) {
                    val providerClass = ProviderRegistry.providerClasses[StatsProvider::class.java]
                    if (providerClass != null) {
                        provider = try {
                            val instance = providerClass.newInstance() as StatsProvider
                            ProviderRegistry.providers[StatsProvider::class.java] = instance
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
            // init receives the Application object itself, while the lookups pass
            // applicationContext to the provider's own init.
            statsPlugin?.init(application)
        }
    }
}
