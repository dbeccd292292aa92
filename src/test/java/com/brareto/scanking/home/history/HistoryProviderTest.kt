/*
 * Uses HistoryProvider over a fresh store. Saves return ids, and an update by id replaces that
 * entry. findList lists entries newest update time first, a removal drops one entry, and each
 * change is posted on the KEY_CHANGED bus.
 */
package com.brareto.scanking.home.history

import android.os.Looper
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.common.provider.histroy.HistoryListBean
import com.brareto.scanking.common.provider.histroy.HistoryProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HistoryProviderTest {
    @Test
    fun saveUpdateFindNewestFirstAndRemoveEachPostTheChangeEvent() = runBlocking {
        ProviderRegistry.providers.clear() // as in a new process: a new store over this test's files
        var events = 0
        // observeForever needs no lifecycle owner, and the count is read only after the main
        // looper is idled below.
        LiveEventBus.get<Unit>("KEY_CHANGED").observeForever { events++ }
        val history = ProviderLazy(HistoryProvider::class.java).value
        val a = history.saveHistory(HistoryListBean("a", updateTime = 1))
        val b = history.saveHistory(HistoryListBean("b", updateTime = 2))
        history.updateHistory(HistoryListBean("a2", updateTime = 3, id = a))
        assertEquals(listOf("a2", "b"), history.findList().map { it.title })
        // Called with 1, 1, findList returns only b, the second entry of the newest-first list.
        assertEquals(listOf("b"), history.findList(1, 1).map { it.title })
        history.removeHistory(HistoryListBean(id = b))
        assertEquals(listOf(a), history.findList().map { it.id })
        shadowOf(Looper.getMainLooper()).idle()
        // Two saves, one update and one removal make four events.
        assertEquals(4, events)
    }
}
