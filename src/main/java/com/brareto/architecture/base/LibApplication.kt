/*
 * Sets up process-wide state when the application starts. The application is stored first so code
 * run during registration can read it, then the provider registers fill ProviderRegistry with
 * interface-to-implementation pairs, and last a lifecycle listener keeps ActivityStack in step
 * with the live activities.
 */
package com.brareto.architecture.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.brareto.architecture.manager.ActivityStack
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.provider.generate.*

/**
 * Base Application: holds the application, fills ProviderRegistry from the generated registers
 * and keeps ActivityStack in step with the LibActivity instances that are alive.
 */
open class LibApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Must come first: ProviderLazy reads AppContextHolder.application to init each provider,
        // and the lateinit property throws if read before this.
        AppContextHolder.application = this
        // Each register adds its interface-name to implementation-name pairs; the registry drops
        // any pair whose classes are not in the build.
        ProviderRegistry.register(
            listOf(
                ProviderRegister_73208(), ProviderRegister_KVProvider(), ProviderRegister_app(),
                ProviderRegister_module_account(), ProviderRegister_module_aitask(),
                ProviderRegister_module_camera(), ProviderRegister_module_convertor(),
                ProviderRegister_module_edit(), ProviderRegister_module_filter(),
                ProviderRegister_module_home(), ProviderRegister_module_main(),
                ProviderRegister_module_mine(), ProviderRegister_module_opencv(),
                ProviderRegister_module_pay(), ProviderRegister_module_permission(),
                ProviderRegister_module_stats(), ProviderRegister_module_wechat_entry(),
            )
        )
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Only LibActivity instances are tracked; each is added on create and removed on
                // destroy, so the stack holds exactly those between the two calls.
                if (activity is LibActivity<*>) ActivityStack.addActivity(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (activity is LibActivity<*>) ActivityStack.removeActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}
