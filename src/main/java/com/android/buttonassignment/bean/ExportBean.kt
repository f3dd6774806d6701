package com.android.buttonassignment.bean

import com.android.buttonassignment.db.BroadcastBean
import com.android.buttonassignment.db.KeyBean

/**
 * The exported file: all keys and all broadcast mappings.
 */
data class ExportBean(val keys: List<KeyBean>?, val broads: List<BroadcastBean>?)
