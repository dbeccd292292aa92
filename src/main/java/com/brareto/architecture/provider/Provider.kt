package com.brareto.architecture.provider

import android.content.Context
import java.util.HashMap

/**
 * A service of one module that others find through ProviderRegistry by its interface. The
 * generated ProviderRegister_* classes implement only register; the services implement only init.
 */
interface Provider {
    /** Called once, right after the registry creates the instance. */
    fun init(context: Context) {}

    /** Puts interface class name -> implementation class name into map. */
    fun register(map: HashMap<String, String?>) {}
}
