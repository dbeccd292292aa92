/*
 * Finds a screen's layout resource by walking up the class and its superclasses until one is
 * declared with a ViewDataBinding type argument, then turning that binding's simple name into a
 * snake_case name and looking it up as a layout of packageName.
 */
package com.brareto.architecture

import android.content.res.Resources
import androidx.databinding.ViewDataBinding
import java.lang.reflect.ParameterizedType

/**
 * Finds the layout of a screen from the binding type it is declared with, e.g.
 * HomeFragmentHomeBinding -> R.layout.home_fragment_home.
 */
object LayoutIdResolver {
    fun getLayoutId(resources: Resources, packageName: String, clazz: Class<*>): Int {
        var type: Class<*>? = clazz
        while (type != null) {
            // Only each level's direct generic superclass is read; a level declared without type
            // arguments gives null and the loop moves to its parent.
            val binding = (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments
                ?.filterIsInstance<Class<*>>()?.firstOrNull { ViewDataBinding::class.java.isAssignableFrom(it) }
            if (binding != null) {
                // For example AccountActivityDelAccountBinding gives AccountActivityDelAccount,
                // then Account_Activity_Del_Account, then account_activity_del_account; the
                // lookbehind keeps the first capital from getting a leading underscore.
                val name = binding.simpleName.removeSuffix("Binding")
                    .replace(Regex("(?<=.)([A-Z])"), "_$1").lowercase()
                return resources.getIdentifier(name, "layout", packageName)
            }
            type = type.superclass
        }
        // 0 means no level had a binding type argument; getIdentifier also gives 0 when no layout
        // has the derived name.
        return 0
    }
}
