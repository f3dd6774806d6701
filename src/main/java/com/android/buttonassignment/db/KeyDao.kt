/*
 * Room DAO for KeyBean rows: blocking single-shot reads, insert, update and delete by entity, plus
 * an observable list.
 */
package com.android.buttonassignment.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface KeyDao {
   @Query("SELECT keycode FROM keyBean WHERE keycode=:keycode  ")
    fun   selectKeyCode2(keycode: Int):Int

    @Query("SELECT * FROM keyBean  ")
    fun   selectAllKey():MutableList<KeyBean>

    /**
     * Uses Room's default ABORT conflict strategy, so inserting a keycode that already exists
     * fails.
     */
    @Insert
    fun insertKey2(app: KeyBean )

    @Delete
    fun deleteKey(app: KeyBean )

    @Update
    fun updateKey2(app: KeyBean)

    /**
     * Room re-emits the LiveData whenever the queried table changes.
     */
    @Query("SELECT * FROM keyBean  ")
    fun  observerAllKey(): LiveData<List<KeyBean>>

}
