/*
 * Factories for FragmentArgDelegate that read the fragment's arguments using the property name as
 * key.
 */
package com.brareto.architecture.extens

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment

fun <T : Parcelable> Fragment.parcelableArg(): FragmentArgDelegate<T?> =
    FragmentArgDelegate { bundle, key -> bundle.getParcelable<T>(key) }

fun Fragment.stringArg(): FragmentArgDelegate<String?> = FragmentArgDelegate(Bundle::getString)
