package com.brareto.architecture.provider

import java.util.HashMap

/**
 * Interface class -> implementation class, filled at start from the ProviderRegister_* classes, and
 * interface class -> the one instance made so far. Callers lock on this object while they look up
 * or create an instance.
 */
object ProviderRegistry {
    val providerClasses = HashMap<Class<*>, Class<*>>()
    val providers = HashMap<Class<*>, Any>()

    /**
     * Runs each register and keeps the pairs whose two classes are in the build; a pair naming a
     * class that is not there is skipped.
     */
    fun register(registers: List<Provider>) {
        val map = HashMap<String, String?>()
        registers.forEach { it.register(map) }
        val loader = ProviderRegistry::class.java.classLoader
        for ((api, impl) in map) {
            try {
                providerClasses[Class.forName(api, false, loader)] = Class.forName(impl ?: continue, false, loader)
            } catch (e: ClassNotFoundException) {
            } catch (e: LinkageError) {
            }
        }
    }
}
