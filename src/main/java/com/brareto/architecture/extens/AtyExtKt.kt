/*
 * Factory functions for ActivityArgDelegate, each binding one Bundle getter, so a property such as
 * val id by stringArg() reads the extra with key "id".
 */
package com.brareto.architecture.extens

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable

/**
 * When extras exist but the key is missing, getBoolean yields false rather than null.
 */
fun Activity.boolArg(): ActivityArgDelegate<Boolean> = ActivityArgDelegate(Bundle::getBoolean)

fun <T : Parcelable> Activity.parcelableArg(): ActivityArgDelegate<T?> =
    ActivityArgDelegate { bundle, key -> bundle.getParcelable<T>(key) }

fun Activity.stringArg(): ActivityArgDelegate<String?> = ActivityArgDelegate(Bundle::getString)

fun Activity.stringArrayArg(): ActivityArgDelegate<Array<String>?> =
    ActivityArgDelegate(Bundle::getStringArray)

fun Activity.stringArrayListArg(): ActivityArgDelegate<ArrayList<String>?> =
    ActivityArgDelegate(Bundle::getStringArrayList)
