package com.android.buttonassignment.bean

/**
 * One choice of the selection dialog: type 0 an app, 1 an operation, 2 a settings shortcut,
 * 3 a broadcast (its action in packageName); option is the operation's index.
 */
data class AppBean(
    var type: Int,
    var packageName: String,
    var mainActivity: String,
    var icon: ByteArray,
    var name: String,
    var option: Int
) {
    /**
     * The stored form that str2Bean reads back, e.g. "type=2&intent=pkg/cls&name=Title&option=3".
     */
    fun toDBStr(): String = "type=$type&intent=$packageName/$mainActivity&name=$name&option=$option"
}
