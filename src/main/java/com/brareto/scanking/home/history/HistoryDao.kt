/*
 * Declares suspend storage operations for HistoryEntityBean records: batch insert, delete and
 * update, plus paged reads by limit and offset.
 */
package com.brareto.scanking.home.history

interface HistoryDao {

    suspend fun insert(vararg histories: HistoryEntityBean): List<Long>

    suspend fun delete(vararg histories: HistoryEntityBean)

    suspend fun update(vararg histories: HistoryEntityBean)

    suspend fun queryPage(limit: Int, offset: Int): List<HistoryEntityBean>
}
