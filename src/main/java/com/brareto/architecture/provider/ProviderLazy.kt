package com.brareto.architecture.provider

import com.brareto.architecture.base.AppContextHolder

/**
 * The registered implementation of clazz, made and initialised on first use and shared through
 * ProviderRegistry.providers. Throws when no implementation is registered.
 */
class ProviderLazy<T>(private val clazz: Class<T>) : Lazy<T> {
    private var cached: T? = null

    override val value: T
        get() = cached ?: synchronized(ProviderRegistry) {
            @Suppress("UNCHECKED_CAST")
            (ProviderRegistry.providers[clazz] as T?) ?: ProviderRegistry.providerClasses[clazz]?.let {
                val instance = it.newInstance()
                ProviderRegistry.providers[clazz] = instance
                (instance as Provider).init(AppContextHolder.application.applicationContext)
                instance as T
            } ?: throw NullPointerException("not found provider impl : " + clazz.simpleName + " , please check @Provider")
        }.also { cached = it }

    override fun isInitialized(): Boolean = cached != null
}
