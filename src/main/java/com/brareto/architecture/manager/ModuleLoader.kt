/*
 * Finds module classes declared as manifest meta-data whose key is a class name and whose value is
 * the string ModuleConfig, then instantiates each one. An entry whose class is missing, does not
 * implement ModuleConfig, or cannot be built is skipped without failing the whole load, so the
 * list may be empty.
 */
package com.brareto.architecture.manager

import android.content.Context
import android.content.pm.PackageManager
import com.brareto.architecture.config.ModuleConfig

/**
 * 模块加载器，通过 Manifest 的 meta-data 中值为 "ModuleConfig" 的项来识别模块
 */
object ModuleLoader {

    fun loadModules(context: Context): List<ModuleConfig> {
        val moduleList = mutableListOf<ModuleConfig>()
        try {
            val appInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            val metaData = appInfo.metaData
            if (metaData != null) {
                for (key in metaData.keySet()) {
                    // Only the value is compared; the key itself is the class name handed to
                    // loadModule.
                    if ("ModuleConfig" == appInfo.metaData[key]) {
                        loadModule(key)?.let { moduleList.add(it) }
                    }
                }
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        return moduleList
    }

    private fun loadModule(className: String): ModuleConfig? {
        val clazz: Class<*> = try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            return null
        }

        if (!ModuleConfig::class.java.isAssignableFrom(clazz)) {
            return null
        }

        return try {
            // Needs an accessible no-argument constructor; as? yields null rather than throwing on
            // a failed cast.
            clazz.newInstance() as? ModuleConfig
        } catch (e: InstantiationException) {
            null
        } catch (e: IllegalAccessException) {
            null
        }
    }
}
