/*
 * Declares the typed get and put pairs that KVOwner's delegates call, each naming its store by
 * kvName and its entry by key.
 */
package com.brareto.provider.center.kv

import com.brareto.architecture.provider.Provider

/** Key-value store; each kvName is a separate store that outlives the process. */
interface KVProvider : Provider {
    /**
     * String is the only nullable type here, which lets KVObject use null for "not stored".
     */
    fun getString(key: String, default: String?, kvName: String): String?
    fun putString(key: String, value: String?, kvName: String)
    fun getBoolean(key: String, default: Boolean, kvName: String): Boolean
    fun putBoolean(key: String, value: Boolean, kvName: String)
    fun getLong(key: String, default: Long, kvName: String): Long
    fun putLong(key: String, value: Long, kvName: String)
    fun getInt(key: String, default: Int, kvName: String): Int
    fun putInt(key: String, value: Int, kvName: String)
}
