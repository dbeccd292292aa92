/*
 * Checks that values written through AppPreferences survive a new KVProvider. Once the registry is
 * emptied, the next read makes a new provider over the same files, and it must still see the
 * consent flag and the saved user id.
 */
package com.brareto.provider.center.kv

import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.common.AppPreferences
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.provider.account.LoginInfoRESP
import com.brareto.scanking.common.provider.account.UserData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KVOwnerTest {
    @Test
    fun storedValuesAreReadBackByANewStoreAndKeptPerStoreName() {
        AppPreferences.protocol = true
        AppPreferences.saveUserLoginInfo(LoginInfoRESP(user = UserData(id = "42", accessToken = "token")))

        // as after a restart: the registry makes a new KVProvider over the same files
        ProviderRegistry.providers.clear()
        assertTrue(AppPreferences.protocol)
        assertEquals("42", AppPreferences.getUserId())
        // The user-info store is named by the saved user id, and saving only the login info leaves
        // no user info in it.
        assertEquals("42", UserInfoPreferences.kvName)
        assertNull(UserInfoPreferences.getUserInfo())
    }
}
