/*
 * Gives access to the "sp_private" key-value store. Sp names one store and passes each read and
 * write, along with that name, to the kvProvider it gets as a KVOwner.
 */
package com.brareto.utils_standard.util

import com.brareto.provider.center.kv.KVOwner

object SpUtil {
    private val spPrivate = Sp("sp_private")

    @JvmStatic
    fun getSp_private(): Sp = spPrivate

    /** One named key-value store (the app's KVProvider). */
    class Sp(override val kvName: String) : KVOwner {
        fun put(key: String, value: Boolean) = kvProvider.putBoolean(key, value, kvName)

        fun getBoolean(key: String, default: Boolean): Boolean = kvProvider.getBoolean(key, default, kvName)
    }
}
