/*
 * Turns raw key events into actions for single press down, single press up, double press and long
 * press, for keys whose entries in ApplicationClass.allKeys have toggle 1. dispatchKeyEvent is the
 * entry point. A key with a real down action fires that action on down and its up action on
 * release. Other keys get a 750 ms long-press check posted on down and a double-press check on
 * release. The timing fields are shared by all keys, and each gesture handler passes its parsed
 * config string to Action.action.
 */
package com.android.buttonassignment.utils

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import com.android.buttonassignment.app.ApplicationClass

object KeyUtil {
    private var mPendingCheckForLongPress: CheckForLongPress? = null
    /**
     * Bound to the main looper, so the long-press runnable runs on the main thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var currentKeyCode = 0
    private var lastKeyCode = 0
    /**
     * Down time of the previous release as seen by checkDoubleClick. It starts at 0, so the first
     * press never counts as a double.
     */
    private var lastStartTime: Long = 0
    private var lastDownTime:Long = 0

    fun dispatchKeyEvent(event: KeyEvent) {
        if (event.action == KeyEvent.ACTION_DOWN) {
            currentKeyCode = event.keyCode
            // The system's auto-repeats of a held key keep the first press's down time and post no
            // further long-press check.
            if (event.repeatCount == 0) lastDownTime = System.currentTimeMillis()
            ApplicationClass.allKeys.firstOrNull { it.keycode == event.keyCode && it.toggle==1 }?.apply {
                // Only the first enabled entry for the key chooses the path. A down action with
                // neither marker means down and up actions; otherwise long-press and double-press
                // detection run.
                if (!TextUtils.isEmpty(clickDown) && !clickDown.contains("无") && !clickDown.contains("None")) {
                    singleDownClick(event.keyCode)
                }else if (event.repeatCount == 0) {
                    checkLongClick(event)
                }
            }
        } else if (event.action == KeyEvent.ACTION_UP) {
            currentKeyCode = event.keyCode
            // A release cancels the pending long-press check: only a key still held runs it.
            mPendingCheckForLongPress?.let { mHandler.removeCallbacks(it) }
            ApplicationClass.allKeys.firstOrNull { it.keycode == event.keyCode && it.toggle==1 }?.apply {
                if (!TextUtils.isEmpty(clickDown) && !clickDown.contains("无") && !clickDown.contains("None")) {
                    singleUPClick(event.keyCode)
                } else {
                    // 双击判断
                    checkDoubleClick(event)
                }
            }
        }
    }
    // 双击事件检测
    private fun checkDoubleClick(event: KeyEvent){
        // Example: a down at 1000 ms, then release, stores 1000; the next down at 1300 gives 300 <
        // 500, so a double fires. That press's 1300 then becomes the base that a third press is
        // compared against.
        if (lastDownTime - lastStartTime< 500 && lastKeyCode == event.keyCode) {
            doublePress(event.keyCode)
        }
        lastStartTime = lastDownTime
        lastKeyCode = event.keyCode
    }

    // 长按事件检测
    private fun checkLongClick(event: KeyEvent){
        // One runnable is reused for every key, and each post overwrites its keycode.
        if (mPendingCheckForLongPress == null) {
            mPendingCheckForLongPress = CheckForLongPress()
        }
        mPendingCheckForLongPress?.setKeycode(event.keyCode)
        mHandler.postDelayed(mPendingCheckForLongPress!!, 750)
    }

    class CheckForLongPress : Runnable {
        private var currentKeycode = 0
        override fun run() {
            // Fires only if no newer down arrived in the last 750 ms.
            if (System.currentTimeMillis() - lastDownTime >= 750) {
                longPress(currentKeycode)
            }
        }
        fun setKeycode(keycode: Int) {
            currentKeycode = keycode
        }
    }

    // 单击按下事件
    private fun singleDownClick(keycode: Int) {
        Log.e("$keycode","--singleDownClick 单击按下事件->$keycode")
        // Unlike dispatchKeyEvent, this runs every enabled entry with this keycode, and skips
        // entries whose string str2Bean turns into null. The other three handlers work the same
        // way.
        ApplicationClass.allKeys.forEach {
            if (it.keycode ==  keycode && it.toggle==1) {
                str2Bean(it.clickDown)?.apply {
                    Action.action(1, type, option, packageName, mainActivity)
                }
            }
        }
    }
    // 单击抬起事件
    private fun singleUPClick(keycode: Int) {
        Log.e("$keycode","--singleUPClick 单击抬起事件->$keycode")
        ApplicationClass.allKeys.forEach {
            if (it.keycode == keycode && it.toggle==1) {
                str2Bean(it.clickUp)?.apply {
                    Action.action(1, type, option, packageName, mainActivity)
                }
            }
        }
    }
    // 双击事件
    private fun doublePress(keycode: Int) {
        Log.e("$keycode","---doublePress 双击事件->$keycode")
        ApplicationClass.allKeys.forEach {
            if (it.keycode == keycode && it.toggle==1) {
                str2Bean(it.clickDouble)?.apply {
                    Action.action(1, type, option, packageName, mainActivity)
                }
            }
        }
    }
    // 长按事件
    private fun longPress(keycode: Int) {
        Log.e("$keycode","--longPress 长按事件->$keycode")
        ApplicationClass.allKeys.forEach {
            if (it.keycode == keycode && it.toggle==1) {
                // Reads the long-press string, so a key with no long action does nothing here.
                str2Bean(it.clickLong)?.apply {
                    Action.action(1, type, option, packageName, mainActivity)
                }
            }
        }
    }
}
