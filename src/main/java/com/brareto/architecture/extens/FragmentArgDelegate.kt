/*
 * Property delegate that reads fragment arguments by property name, yielding null while no
 * arguments Bundle is set.
 */
package com.brareto.architecture.extens

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class FragmentArgDelegate<V>(
        private val bundleFun: (Bundle, String) -> V
) {
    operator fun getValue(thisRef: Fragment, property: KProperty<*>): V? {
        return thisRef.arguments?.let { bundleFun(it, property.name) }
    }
}
