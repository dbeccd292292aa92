package com.brareto.scanking.common.provider.stats

import com.brareto.architecture.provider.Provider

/** Analytics: the IStatsPlugin calls, fanned out to the plugins registered with registerPlugin. */
interface StatsProvider : Provider, IStatsPlugin {
    fun registerPlugin(plugin: IStatsPlugin)
}
