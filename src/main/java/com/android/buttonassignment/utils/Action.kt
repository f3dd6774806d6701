/*
 * Carries out one configured button action. Depending on type and option, it hands packageName and
 * mainActivity to runApp, toggles the back camera's torch, injects a key press, or sends a
 * broadcast. The torch path first finds a back-facing camera with a flash and registers a torch
 * callback, then flips a cached on/off flag. The callback keeps that flag in step with torch
 * changes made elsewhere.
 */
package com.android.buttonassignment.utils

import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import com.android.buttonassignment.app.ApplicationClass
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object Action {
    //手电筒部分用到的变量
    private var TAG = "Action"
    private var mCameraId: String? = null
    private var mCameraManager: CameraManager? = null
    /**
     * Cached torch state, written by setFlashlight and by the torch callback. action reads it to
     * choose which way to toggle.
     */
    private var mFlashlightEnabled = false
    private val ACTION_KEYEVENT_KEYCODE_SCAN_L_DOWN = "com.android.action.keyevent.KEYCODE_KEYCODE_SCAN_L_DOWN"
    private val mTorchCallback: CameraManager.TorchCallback = object : CameraManager.TorchCallback() {
        override fun onTorchModeUnavailable(cameraId: String) {
            Log.v(TAG, "onTorchModeUnavailable $cameraId")
        }

        override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
            Log.v(TAG, "onTorchModeChanged $cameraId , $enabled")
            // Only events from the camera chosen by getCameraId count; torch changes on other
            // cameras are ignored.
            if (TextUtils.equals(cameraId, mCameraId)) {
                mFlashlightEnabled = enabled
            }
        }
    }

    /**
     * Nothing happens unless toggle is 1, and unknown type or option values also do nothing. For
     * type 1, option selects: 1 torch, 2 SYSRQ, 3 scan broadcast, 4 home, 5 back, 6 sleep.
     */
    fun action(toggle: Int, type: Int, option: Int, packageName: String, mainActivity: String) {
        Log.e(TAG, "action toggle启动=$toggle type类别=$type option动作=$option")
        if (toggle == 1) {
            when (type) {
                0, 2 -> {
                    runApp(packageName, mainActivity)
                }
                1 -> {
                    when (option) {
                        1 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // The manager and camera id are fetched again on every torch
                                // press, and tryInitCamera registers the callback again each time.
                                mCameraManager =
                                    ApplicationClass.mContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                                tryInitCamera()
                                // Example: if the cached flag is false, this asks for true. If
                                // setTorchMode then throws, setFlashlight leaves the flag false.
                                setFlashlight(!mFlashlightEnabled)
                                Log.e("闪光灯", mFlashlightEnabled.toString())
                            }
                        }
                        2 -> {
                            // sendKeyDownUpSync blocks until the event is handled and cannot be
                            // called from the main thread, so it runs on a background coroutine.
                            GlobalScope.launch {
                                Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_SYSRQ)
                            }
                        }
                        3 -> {
                            ApplicationClass.mContext.sendBroadcast(Intent(ACTION_KEYEVENT_KEYCODE_SCAN_L_DOWN))
                        }
                        4 -> {
                            GlobalScope.launch {
                                Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_HOME)
                            }

                        }
                        5 -> {
                            GlobalScope.launch {
                                Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_BACK)
                            }

                        }
                        6 -> {

                            GlobalScope.launch {
                                Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_SLEEP)
                            }

                        }
                    }
                }
                // Here packageName is used as the broadcast's action string.
                3 -> {
                    ApplicationClass.mContext
                        .sendBroadcast(Intent(packageName))
                }
            }
        }
    }

    private fun tryInitCamera() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mCameraId = getCameraId()
                // Handler() binds to the calling thread's Looper, so callbacks are delivered
                // there; any failure, including a missing Looper, is only logged.
                mCameraManager?.registerTorchCallback(mTorchCallback, Handler())
            }
        } catch (e: Throwable) {
            Log.e(TAG, "Couldn't initialize.", e)
        }
    }

    // Back-facing camera that has a flash unit
    private fun getCameraId(): String? {
        // This is reached only after action assigns mCameraManager, so the non-null assertion
        // holds on that path.
        val ids = mCameraManager!!.cameraIdList
        for (id in ids) {
            val c = mCameraManager!!.getCameraCharacteristics(id)
            val flashAvailable = c.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
            val lensDirection = c.get(CameraCharacteristics.LENS_FACING)
            // Either characteristic may be null. The first camera that reports a flash and faces
            // back wins; returning null makes setFlashlight do nothing.
            if (flashAvailable != null && flashAvailable && lensDirection != null && lensDirection == CameraCharacteristics.LENS_FACING_BACK) {
                return id
            }
        }
        return null
    }

    fun setFlashlight(enabled: Boolean) {
        synchronized(this) {
            if (mCameraId == null)
                return
            // The flag is set before setTorchMode so that the callback's later report agrees with
            // it. On CameraAccessException it is reset to false.
            if (mFlashlightEnabled != enabled) {
                mFlashlightEnabled = enabled
                try {
                    mCameraManager!!.setTorchMode(mCameraId!!, enabled)
                } catch (e: CameraAccessException) {
                    Log.e(TAG, "Couldn't set torch mode", e)
                    mFlashlightEnabled = false
                }
            }
        }
    }
}
