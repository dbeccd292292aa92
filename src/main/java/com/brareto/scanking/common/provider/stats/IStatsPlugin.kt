package com.brareto.scanking.common.provider.stats

import android.app.Application
import android.content.Context

/** One analytics backend; StatsProvider forwards each call to every registered plugin. */
interface IStatsPlugin {
    /** Runs on every start, before the user has agreed to the privacy terms. */
    fun preInit(application: Application)

    /** Runs once the user has agreed to the privacy terms. */
    fun init(application: Application)

    fun getOaid(application: Application)

    fun onKillProcess(context: Context)

    fun uploadMapMessage(application: Application, str: String, map: HashMap<String, Any>)

    fun uploadMessage(application: Application, str: String)
}
