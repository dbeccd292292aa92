/*
 * Room database declaring the single history_list entity table at schema version 1, with its DAO
 * accessor.
 */
package com.brareto.scanking.home.history

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [HistoryEntityBean::class], version = 1, exportSchema = true)
abstract class AppDatabase : RoomDatabase() {

    abstract fun historyDao(): HistoryDao

}
