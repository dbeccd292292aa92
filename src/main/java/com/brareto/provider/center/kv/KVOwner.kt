/*
 * Lets an object declare properties that read and write through KVProvider. Each delegate stores
 * under the property's own name in the owner's kvName store, and looks the provider up on each
 * access. The typed helpers share kvProperty, which is given the matching get and put of
 * KVProvider; KVObject keeps a whole object as a JSON string.
 */
package com.brareto.provider.center.kv

import com.brareto.architecture.provider.ProviderLazy
import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An object whose delegated properties are kept in the store named kvName, each under its
 * property name.
 */
interface KVOwner {
    val kvName: String

    /**
     * A new ProviderLazy is made on each read, but it returns the instance kept in
     * ProviderRegistry.providers, so owners share one provider.
     */
    val kvProvider: KVProvider
        get() = ProviderLazy(KVProvider::class.java).value
}

fun KVOwner.kvString(default: String?) = kvProperty(default, KVProvider::getString, KVProvider::putString)

fun KVOwner.kvBoolean(default: Boolean) = kvProperty(default, KVProvider::getBoolean, KVProvider::putBoolean)

fun KVOwner.kvLong(default: Long) = kvProperty(default, KVProvider::getLong, KVProvider::putLong)

fun KVOwner.kvInt(default: Int) = kvProperty(default, KVProvider::getInt, KVProvider::putInt)

private fun <V> kvProperty(
    default: V,
    get: KVProvider.(String, V, String) -> V,
    put: KVProvider.(String, V, String) -> Unit,
) = object : ReadWriteProperty<KVOwner, V> {
    // The default is returned while the key has never been written; for example kvInt(5) reads 5
    // until a value is stored.
    override fun getValue(thisRef: KVOwner, property: KProperty<*>): V =
        thisRef.kvProvider.get(property.name, default, thisRef.kvName)

    override fun setValue(thisRef: KVOwner, property: KProperty<*>, value: V) =
        thisRef.kvProvider.put(property.name, value, thisRef.kvName)
}

/** An object kept as JSON; null until first written, and writing null removes it. */
class KVObject<T>(private val clazz: Class<T>) : ReadWriteProperty<KVOwner, T?> {
    /**
     * Each read parses the stored JSON afresh, so changing the returned object changes nothing
     * stored until it is assigned back.
     */
    override fun getValue(thisRef: KVOwner, property: KProperty<*>): T? =
        thisRef.kvProvider.getString(property.name, null, thisRef.kvName)?.let { Gson().fromJson(it, clazz) }

    override fun setValue(thisRef: KVOwner, property: KProperty<*>, value: T?) =
        thisRef.kvProvider.putString(property.name, value?.let { Gson().toJson(it) }, thisRef.kvName)
}
