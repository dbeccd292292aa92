/*
 * Checks the splash config request end to end: with BackendStub running, fetchConfig is called
 * inside requestMainApi, and its parsed ConfigInfo must have needWater and manager both "1".
 */
package com.brareto.scanking.main.api

import android.os.Looper
import com.brareto.backend.BackendStub
import com.brareto.scanking.main.bean.ConfigInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainApiTest {
    @Test
    fun splashConfigRequestReachesTheBackendThroughTheSettingAndParses() {
        val backend = BackendStub.start()
        try {
            var config: ConfigInfo? = null
            requestMainApi { config = fetchConfig().data }
            val deadline = System.currentTimeMillis() + 10_000
            // Polls every 20 ms for up to 10 s, idling the main looper each time so that work
            // posted to it can run; a config still null at the deadline fails both assertions.
            while (config == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals("1", config?.needWater)
            assertEquals("1", config?.manager)
        } finally {
            backend.stop()
        }
    }
}
