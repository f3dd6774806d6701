/*
 * Exposes the stored keys, the built-in broadcasts and the custom broadcasts as LiveData from the
 * shared DAOs in ApplicationClass. Each getter asks the DAO again on every call and keeps the
 * result in a field; a null DAO makes the !! throw NullPointerException.
 */
package com.android.buttonassignment

import androidx.lifecycle.LiveData
import com.android.buttonassignment.app.ApplicationClass
import com.android.buttonassignment.db.BroadcastBean
import com.android.buttonassignment.db.CustomBroadcastBean
import com.android.buttonassignment.db.KeyBean

class ViewModel : androidx.lifecycle.ViewModel() {


    private var keysListData: LiveData<List<KeyBean>>? = null

    //键盘
    fun getKeysListLiveData(): LiveData<List<KeyBean>> {
        keysListData =
            ApplicationClass.keydao?.observerAllKey()
        return keysListData!!
    }


    private var broadcastListData: LiveData<List<BroadcastBean>>? = null
    private var customBroadcastListData: LiveData<List<CustomBroadcastBean>>? = null

    //预先有的广播
    fun getBroadcastListLiveData(): LiveData<List<BroadcastBean>> {
        broadcastListData = ApplicationClass.dao?.selectAllBroadcast()
        return broadcastListData!!
    }

    //自定义的广播
    fun getCustomBroadcastListLiveData(): LiveData<List<CustomBroadcastBean>> {
        customBroadcastListData = ApplicationClass.dao?.selectAllCustomBroadcast()
        return customBroadcastListData!!
    }
}
