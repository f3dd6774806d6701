/*
 * Builds the Room database once per process in onCreate and publishes its two DAOs and four
 * in-memory lists through the companion object, so screens, the key service and tests reach them
 * statically. The DAOs stay null until onCreate has run, so every caller that dereferences them
 * with !! depends on the Application being created first.
 */
package com.android.buttonassignment.app

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.room.Room
import com.android.buttonassignment.bean.AppBean
import com.android.buttonassignment.db.AppDatabase
import com.android.buttonassignment.db.BroadcastBean
import com.android.buttonassignment.db.BroadcastDao
import com.android.buttonassignment.db.CustomBroadcastBean
import com.android.buttonassignment.db.KeyBean
import com.android.buttonassignment.db.KeyDao
import com.android.buttonassignment.db.KeyDao_Impl

/**
 * Opens the database and holds the lists that the screens, the key service and the actions share.
 */
class ApplicationClass : Application() {
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var mContext: Context
        var keydao: KeyDao? = null
        var dao: BroadcastDao? = null
        /**
         * Nothing here fills these lists; as companion fields they outlive any one screen, which
         * is why tests clear them before each case.
         */
        val allAppList = mutableListOf<AppBean>()
        val allKeys = mutableListOf<KeyBean>()
        val broadcastList = mutableListOf<BroadcastBean>()
        val customBroadcastList = mutableListOf<CustomBroadcastBean>()
    }

    override fun onCreate() {
        super.onCreate()
        mContext = this
        // The screens call the DAOs on the main thread.
        val db = Room.databaseBuilder(this, AppDatabase::class.java, "button_assignment.db")
            .allowMainThreadQueries().build()
        keydao = KeyDao_Impl(db)
        dao = db.broadcastDao()
    }
}
