/*
 * Room DAO for both broadcast tables. The LiveData queries give lists that update after every
 * change to their table, while selectAllBroadcast2 returns a plain list at once. The COUNT queries
 * let callers choose between insert and update, since inserting an action that is already stored
 * breaks the primary key and throws.
 */
package com.android.buttonassignment.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface BroadcastDao {
    @Query("SELECT * FROM broadcast")
    fun selectAllBroadcast(): LiveData<List<BroadcastBean>>

    @Query("SELECT * FROM broadcast")
    fun selectAllBroadcast2(): MutableList<BroadcastBean>

    /**
     * 1 when a mapping for the action is stored, else 0.
     */
    @Query("SELECT COUNT(*) FROM broadcast WHERE action = :action")
    fun selectBroadcast(action: String): Int

    @Insert
    fun insertBroadcast(bean: BroadcastBean)

    @Update
    fun updateBroadcast(bean: BroadcastBean)

    @Delete
    fun deleteBroadcast(bean: BroadcastBean)

    @Query("SELECT * FROM custom_broadcast")
    fun selectAllCustomBroadcast(): LiveData<List<CustomBroadcastBean>>

    /**
     * 1 when a custom broadcast with the action is stored, else 0.
     */
    @Query("SELECT COUNT(*) FROM custom_broadcast WHERE action = :action")
    fun selectCustomBroadcast(action: String): Int

    @Insert
    fun insertCustomBroadcast(bean: CustomBroadcastBean)

    @Update
    fun updateCustomBroadcast(bean: CustomBroadcastBean)

    @Delete
    fun deleteCustomBroadcast(bean: CustomBroadcastBean)
}
