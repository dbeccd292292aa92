/*
 * Property delegate that reads an activity intent extra keyed by the property's name, giving null
 * when the intent has no extras.
 */
package com.brareto.architecture.extens

import android.app.Activity
import android.os.Bundle
import kotlin.reflect.KProperty

class ActivityArgDelegate<V>(
        private val bundleFun: (Bundle, String) -> V
) {
    operator fun getValue(thisRef: Activity, property: KProperty<*>): V? {
        return (thisRef.intent?.extras)?.let { bundleFun(it, property.name) }
    }
}
