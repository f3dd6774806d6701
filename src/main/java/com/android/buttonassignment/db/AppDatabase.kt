package com.android.buttonassignment.db

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Holds key2 (KeyBean) and both broadcast tables. KeyDao's implementation is the checked-in
 * KeyDao_Impl, made on this database by ApplicationClass, so no keyDao() is declared here.
 */
@Database(entities = [KeyBean::class, BroadcastBean::class, CustomBroadcastBean::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun broadcastDao(): BroadcastDao
}
