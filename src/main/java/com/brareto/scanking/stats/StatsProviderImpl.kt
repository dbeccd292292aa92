/*
 * Fans out statistics calls to every registered IStatsPlugin. init(context) registers
 * UmengStatsPlugin. preInit and init(application) each run at most once, and registerPlugin
 * replays whichever of these stages has already run on a plugin added later. Because of that
 * replay, plugins can be registered before or after initialization and still receive the same
 * setup calls.
 */
package com.brareto.scanking.stats

import android.app.Application
import android.content.Context
import com.brareto.architecture.base.AppContextHolder
import com.brareto.scanking.common.provider.stats.IStatsPlugin
import com.brareto.scanking.common.provider.stats.StatsProvider

class StatsProviderImpl: StatsProvider {

    /**
     * Registration order is kept, so plugins receive each call in the order they were added.
     */
    private val plugins = arrayListOf<IStatsPlugin>()
    private var preInitialized = false
    private var initialized = false

    override fun init(context: Context) {
        // The interface's default init runs before UmengStatsPlugin is registered.
        super.init(context)
        registerPlugin(UmengStatsPlugin)
    }

    override fun init(application: Application) {
        // Repeated calls are ignored; plugins registered afterwards are initialized in
        // registerPlugin instead.
        if (initialized) {
            return
        }
        initialized = true
        plugins.forEach {
            it.init(application)
        }
    }

    override fun getOaid(application: Application) {
        plugins.forEach {
            it.getOaid(application)
        }
    }

    override fun onKillProcess(context: Context) {
        plugins.forEach {
            it.onKillProcess(context)
        }
    }

    override fun preInit(application: Application) {
        if (preInitialized) {
            return
        }
        preInitialized = true
        plugins.forEach {
            it.preInit(application)
        }
    }

    override fun registerPlugin(plugin: IStatsPlugin) {
        // Duplicates are checked with contains, so registering the same plugin twice leaves the
        // list unchanged.
        if (plugins.contains(plugin)) {
            return
        }
        // A late plugin gets preInit before init, the same order the earlier plugins received.
        if (preInitialized) {
            plugin.preInit(AppContextHolder.application)
        }
        if (initialized) {
            plugin.init(AppContextHolder.application)
        }
        plugins.add(plugin)
    }

    override fun uploadMapMessage(application: Application, str: String, map: HashMap<String, Any>) {
        plugins.forEach {
            it.uploadMapMessage(application, str, map)
        }
    }

    override fun uploadMessage(application: Application, str: String) {
        plugins.forEach {
            it.uploadMessage(application, str)
        }
    }


}
