package com.brareto.datastorage.kv

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.provider.center.kv.KVProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KvDataProviderTest {
    @Test
    fun navigationToTheKvRouteGivesTheStoreThatTheRegistryServes() {
        ProviderRegistry.providers.clear() // as at a start: no store made for an earlier test's application
        ARouter.init(RuntimeEnvironment.getApplication())
        // what the arouter-register plugin adds to ARouter's start: its dex scan finds no route classes here
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$data_storage_kv")
        register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$data_storage_kv")

        val routed = ARouter.getInstance().build("/dataStorage/kv").navigation() as KVProvider
        routed.putString("name", "scan", "route")
        assertEquals("scan", ProviderLazy(KVProvider::class.java).value.getString("name", null, "route"))
    }
}
