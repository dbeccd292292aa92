/*
 * Exposes one shared LiveEventBus channel under the key KEY_CHANGED; HomeFragment reloads history
 * each time a Unit arrives on it.
 */
package com.brareto.scanking.home.history

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

object HistoryChangeBus {
    val keyChangedEvent: Observable<Unit> = LiveEventBus.get("KEY_CHANGED")
}
