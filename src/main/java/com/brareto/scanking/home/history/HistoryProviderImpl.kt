/*
 * Backs HistoryProvider with a Room database named scanner_database, built from the application
 * context on first use. Each operation switches to Dispatchers.IO, converts between
 * HistoryListBean and HistoryEntityBean through toEntity and toListBean, and calls the DAO. Saves,
 * updates and removes then post Unit on HistoryChangeBus.keyChangedEvent to signal a change; reads
 * post nothing.
 */
package com.brareto.scanking.home.history

import androidx.room.Room
import com.brareto.architecture.base.AppContextHolder
import com.brareto.scanking.common.provider.histroy.HistoryListBean
import com.brareto.scanking.common.provider.histroy.HistoryProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HistoryProviderImpl : HistoryProvider {

    /**
     * The lazy delegate defers building the database until the first call. Kotlin's default
     * synchronized lazy mode makes that single build thread-safe.
     */
    private val databaseLazy = lazy {
        Room.databaseBuilder(
            AppContextHolder.application,
            AppDatabase::class.java, "scanner_database"
        ).build()
    }

    private val database: AppDatabase
        get() = databaseLazy.value

    override suspend fun findList(limit: Int, offset: Int): List<HistoryListBean> {
        return withContext(Dispatchers.IO) {
            // limit and offset pass straight to queryPage, and the results keep the order the DAO
            // returns them in.
            return@withContext database.historyDao().queryPage(limit, offset)
                .map { it.toListBean() }
        }
    }

    override suspend fun saveHistory(bean: HistoryListBean): Int {
        return withContext(Dispatchers.IO) {
            // insert returns an array; only its first element is used below, since a single entity
            // is inserted.
            val ids = database.historyDao().insert(bean.toEntity())
            // The event is posted only after the DAO call returns, so a call that throws posts
            // nothing.
            HistoryChangeBus.keyChangedEvent.post(Unit)
            // row id of the inserted entry
            return@withContext ids[0].toInt()
        }
    }

    override suspend fun updateHistory(bean: HistoryListBean) {
        return withContext(Dispatchers.IO) {
            database.historyDao().update(bean.toEntity())
            HistoryChangeBus.keyChangedEvent.post(Unit)
        }
    }

    override suspend fun removeHistory(bean: HistoryListBean) {
        return withContext(Dispatchers.IO) {
            database.historyDao().delete(bean.toEntity())
            HistoryChangeBus.keyChangedEvent.post(Unit)
        }
    }

}
