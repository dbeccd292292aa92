/*
 * Checks that ModuleLoader builds one module for each application meta-data entry whose value is
 * ModuleConfig and whose class implements ModuleConfig. A class that is not a module, a module
 * whose constructor takes an argument, a missing class and an entry with another value are all
 * left out.
 */
package com.brareto.architecture.manager

import com.brareto.architecture.config.ModuleConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class FirstModule : ModuleConfig
class SecondModule : ModuleConfig
class ThirdModule : ModuleConfig
class NotAModule
class ModuleWithArgument(val name: String) : ModuleConfig

@RunWith(RobolectricTestRunner::class)
class ModuleLoaderTest {
    @Test
    fun loadsEachModuleConfigClassOfTheMetaDataAndSkipsTheOthers() {
        val app = RuntimeEnvironment.getApplication()
        val metaData = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData
        listOf(FirstModule::class, SecondModule::class, NotAModule::class, ModuleWithArgument::class)
            .forEach { metaData.putString(it.java.name, "ModuleConfig") }
        metaData.putString("com.brareto.missing.GoneModule", "ModuleConfig")
        metaData.putString(ThirdModule::class.java.name, "Module")

        val modules = ModuleLoader.loadModules(app)

        // The expected order is the bundle's key order, not the order of the puts, so the loader
        // must keep the meta-data's order.
        val expected = metaData.keySet().filter { it == FirstModule::class.java.name || it == SecondModule::class.java.name }
        assertEquals(expected, modules.map { it.javaClass.name })
    }
}
