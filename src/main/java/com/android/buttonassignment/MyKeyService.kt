/*
 * Accessibility service that watches hardware key presses, forwards each one to KeyUtil, and
 * swallows any whose keycode appears in ApplicationClass.allKeys. On creation it loads the stored
 * keys once if that shared list is empty. It then hands setSendChangeBoolean a block that, each
 * time it runs, rebuilds the receiver's filter and registers the receiver again. The receiver runs
 * Action.action for every broadcastList entry whose action matches the incoming intent, and
 * onDestroy clears the block and unregisters the receiver.
 */
package com.android.buttonassignment

import android.accessibilityservice.AccessibilityService
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import android.view.KeyEvent
import android.view.accessibility.AccessibilityEvent
import com.android.buttonassignment.app.ApplicationClass
import com.android.buttonassignment.utils.Action
import com.android.buttonassignment.utils.KeyUtil
import com.android.buttonassignment.utils.setSendChangeBoolean

class MyKeyService : AccessibilityService() {

    private val tag = "AccessibilityService"
    /**
     * True only while broadcastReceiver is registered, so unregisterReceiver is never called on an
     * unregistered receiver, which Android rejects with IllegalArgumentException.
     */
    private var registered = false

    /**
     * Every entry with a matching action fires, in list order, so two entries that share one
     * action both run.
     */
    private var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.e("监听到了数据库中的广播", intent?.action.toString())
            ApplicationClass.broadcastList.forEach {
                if (it.action == intent?.action) {
                    Log.e(tag, "广播执行${it}")
                    Action.action(
                        toggle = it.toggle,
                        type = it.type,
                        option = it.option,
                        packageName = it.packageName,
                        mainActivity = it.mainActivity
                    )
                }
            }
        }

    }

    override fun onCreate() {
        super.onCreate()
        Log.e(tag, "服务开始运行...")
        //获取所有按键
        if (ApplicationClass.allKeys.size <= 0) {
            // Loads only when the list is empty, so a second creation adds no duplicates; a null
            // keydao leaves the list empty.
            ApplicationClass.keydao?.selectAllKey()?.let { ApplicationClass.allKeys.addAll(it) }
        }
        //设置数据监听
        setSendChangeBoolean {
            val filter = IntentFilter()
            //动态的添加广播
            filter.addAction(resources.getStringArray(R.array.broadcast).get(0))
            filter.addAction(resources.getStringArray(R.array.broadcast).get(1))
            //动态添加自定义广播列表
            ApplicationClass.customBroadcastList.forEach {
                filter.addAction(it.action)
            }
            // The filter holds the two built-in actions plus customBroadcastList as it is when
            // this block runs; it replaces the earlier registration.
            if (registered) unregisterReceiver(broadcastReceiver)
            registerReceiver(broadcastReceiver, filter)
            registered = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A stopped service no longer answers the main screen's updates.
        setSendChangeBoolean {}
        if (registered) unregisterReceiver(broadcastReceiver)
        registered = false
    }
    override fun onInterrupt() {

    }

    /**
     * Every event reaches KeyUtil first; returning true then consumes it so the foreground app
     * never sees it, for any keycode in allKeys whatever that key's toggle is.
     */
    protected override fun onKeyEvent(event: KeyEvent): Boolean {
        Log.d(tag, "onKeyEvent " + event)
        //转发KeyEvent事件
        KeyUtil.dispatchKeyEvent(event)
        //返回false那么此事件会传递给被按下的Activity
        return ApplicationClass.allKeys.map { it.keycode }.contains(event.keyCode)
    }

    override fun onAccessibilityEvent(accessibilityEvent: AccessibilityEvent) {
        Log.i(tag, "KEYCODE_onAccessibilityEvent")
    }

}
