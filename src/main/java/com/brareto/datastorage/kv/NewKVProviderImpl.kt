/*
 * Stores key-value pairs in SharedPreferences, one private preferences file per kvName. init must
 * run before any get or put, because every call opens its file through the context saved there.
 */
package com.brareto.datastorage.kv

import android.content.Context
import android.content.SharedPreferences
import com.brareto.provider.center.kv.KVProvider

/** KVProvider on SharedPreferences: one preferences file per kvName. */
open class NewKVProviderImpl : KVProvider {
    private lateinit var context: Context

    override fun init(context: Context) {
        // Only the application context is kept, whatever context is passed in.
        this.context = context.applicationContext
    }

    private fun prefs(kvName: String): SharedPreferences = context.getSharedPreferences(kvName, Context.MODE_PRIVATE)

    override fun getString(key: String, default: String?, kvName: String) = prefs(kvName).getString(key, default)

    override fun putString(key: String, value: String?, kvName: String) {
        // A null value removes the key, so a later getString returns the caller's default.
        prefs(kvName).edit().apply { if (value == null) remove(key) else putString(key, value) }.apply()
    }

    override fun getBoolean(key: String, default: Boolean, kvName: String) = prefs(kvName).getBoolean(key, default)

    /**
     * apply updates the in-memory values at once and writes to disk in the background without
     * reporting failure.
     */
    override fun putBoolean(key: String, value: Boolean, kvName: String) = prefs(kvName).edit().putBoolean(key, value).apply()

    override fun getLong(key: String, default: Long, kvName: String) = prefs(kvName).getLong(key, default)

    override fun putLong(key: String, value: Long, kvName: String) = prefs(kvName).edit().putLong(key, value).apply()

    override fun getInt(key: String, default: Int, kvName: String) = prefs(kvName).getInt(key, default)

    override fun putInt(key: String, value: Int, kvName: String) = prefs(kvName).edit().putInt(key, value).apply()
}
