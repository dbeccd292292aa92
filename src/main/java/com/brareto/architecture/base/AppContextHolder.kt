package com.brareto.architecture.base

import android.app.Application

/** The running Application, set by LibApplication before anything else runs. */
object AppContextHolder {
    @JvmStatic
    lateinit var application: Application
}

/** The running Application (AppContextHolder.application). */
val application: Application
    get() = AppContextHolder.application
