/*
 * Tests MyKeyService and Action under Robolectric. Key events reach the service's onKeyEvent by
 * reflection, and the effect of an action is read as the next activity the application was asked
 * to start. Key mappings are KeyBean rows whose action strings come from AppBean.toDBStr and
 * launch fake com.example activities; broadcast mappings are BroadcastBean rows, which take effect
 * only once MainActivity has loaded them into the shared lists. The timing tests move the wall
 * clock and the main looper forward together, since the long-press and double-click rules depend
 * on both.
 */
package com.android.buttonassignment

import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.view.KeyEvent
import com.android.buttonassignment.app.ApplicationClass
import com.android.buttonassignment.bean.AppBean
import com.android.buttonassignment.db.BroadcastBean
import com.android.buttonassignment.db.CustomBroadcastBean
import com.android.buttonassignment.db.KeyBean
import com.android.buttonassignment.utils.Action
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class KeyServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Type 0 launches an app; for "Down" this gives
     * type=0&intent=com.example/com.example.Down&name=Down&option=0.
     */
    private fun launch(activity: String) = AppBean(0, "com.example", "com.example.$activity", byteArrayOf(), activity, 0).toDBStr()

    /** The class of the activity that the last action started, if any. */
    private fun started(): String? {
        // Actions may be posted to the main looper, so it is drained before the started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes what it returns, so a later call sees only newer starts;
        // null means nothing was started.
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    /** Hands a key event to the service as the system does; true when the service consumed it. */
    private fun MyKeyService.key(action: Int, code: Int, repeat: Int = 0): Boolean {
        // getDeclaredMethod finds only methods declared on MyKeyService itself, not inherited
        // ones.
        val onKeyEvent = MyKeyService::class.java.getDeclaredMethod("onKeyEvent", KeyEvent::class.java)
        onKeyEvent.isAccessible = true
        // Both times are 0; a repeat above 0 marks the system's auto-repeat of a held key.
        return onKeyEvent.invoke(this, KeyEvent(0, 0, action, code, repeat)) as Boolean
    }

    /** A press released at once. */
    private fun MyKeyService.tap(code: Int) {
        key(KeyEvent.ACTION_DOWN, code)
        key(KeyEvent.ACTION_UP, code)
    }

    /** KeyUtil measures presses by the wall clock and waits on the main looper: both move on. */
    private fun later(millis: Long) {
        Thread.sleep(millis)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    @Before
    fun setUp() {
        clearSharedLists()
        // KeyUtil keeps an earlier test's last press: let it leave the double-click window.
        Thread.sleep(500)
    }

    @Test
    fun mappedKeyRunsItsActionAndIsConsumed() {
        // Key 24's fourth and fifth values run on press and on release, as the asserts show; key
        // 26, with third value 0, is consumed but starts nothing.
        ApplicationClass.keydao!!.insertKey2(KeyBean(24, "KEYCODE_VOLUME_UP", 1, launch("Down"), launch("Up"), "", ""))
        ApplicationClass.keydao!!.insertKey2(KeyBean(26, "KEYCODE_POWER", 0, launch("Off"), launch("Off"), "", ""))
        val service = Robolectric.setupService(MyKeyService::class.java)

        assertTrue(service.key(KeyEvent.ACTION_DOWN, 24))
        assertEquals("com.example.Down", started())
        assertTrue(service.key(KeyEvent.ACTION_UP, 24))
        assertEquals("com.example.Up", started())
        // Key 25 has no row, so the event is passed on, not consumed.
        assertFalse(service.key(KeyEvent.ACTION_DOWN, 25))
        assertNull(started())
        assertTrue(service.key(KeyEvent.ACTION_DOWN, 26))
        assertTrue(service.key(KeyEvent.ACTION_UP, 26))
        assertNull(started())
    }

    /**
     * Type 0 with option 0 launches com.example.<activity>; toggle decides whether the mapping
     * runs at all.
     */
    private fun mapping(toggle: Int, action: String, activity: String) =
        BroadcastBean(0, toggle, action, activity, "", 0, "com.example", "com.example.$activity", 0, activity)

    @Test
    fun receivedBroadcastRunsTheEnabledMappingsAction() {
        ApplicationClass.dao!!.insertCustomBroadcast(CustomBroadcastBean(0, "my.ACTION", "Mine"))
        ApplicationClass.dao!!.insertBroadcast(mapping(1, "android.intent.action.SCREEN_ON", "ScreenOn"))
        ApplicationClass.dao!!.insertBroadcast(mapping(1, "my.ACTION", "Mine"))
        ApplicationClass.dao!!.insertBroadcast(mapping(0, "android.intent.action.SCREEN_OFF", "ScreenOff"))
        Robolectric.setupService(MyKeyService::class.java)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The mappings take effect only after MainActivity has loaded them into the shared lists,
        // so the broadcasts wait for that.
        waitUntil { ApplicationClass.broadcastList.size == 3 && ApplicationClass.customBroadcastList.size == 1 }
        // Drops anything started during setup, so the asserts see only what the broadcasts start.
        shadowOf(app).clearNextStartedActivities()

        app.sendBroadcast(Intent("android.intent.action.SCREEN_ON"))
        assertEquals("com.example.ScreenOn", started())
        app.sendBroadcast(Intent("my.ACTION"))
        assertEquals("com.example.Mine", started())
        app.sendBroadcast(Intent("android.intent.action.SCREEN_OFF"))
        // Toggle 0 disables this mapping, so its broadcast starts nothing.
        assertNull(started())
    }

    @Test
    fun oneBroadcastRunsItsMappingOnceHoweverOftenTheMainScreenOpened() {
        // The service and a first MainActivity start before the rows exist; a second MainActivity
        // then loads them.
        Robolectric.setupService(MyKeyService::class.java)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        ApplicationClass.dao!!.insertCustomBroadcast(CustomBroadcastBean(0, "my.ACTION", "Mine"))
        ApplicationClass.dao!!.insertBroadcast(mapping(1, "my.ACTION", "Mine"))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { ApplicationClass.broadcastList.size == 1 && ApplicationClass.customBroadcastList.size == 1 }

        app.sendBroadcast(Intent("my.ACTION"))
        assertEquals("com.example.Mine", started())
        // A second start here would mean the action had been registered more than once.
        assertNull(started())
    }

    @Test
    fun serviceStopsCleanlyWhenItsReceiverWasNeverRegistered() {
        // Passes as long as destroy throws nothing.
        Robolectric.buildService(MyKeyService::class.java).create().destroy()
    }

    @Test
    fun torchTogglesOnABackCameraWithAFlash() {
        // One back-facing camera "0" with a flash, the camera the torch action looks for.
        val cameras = app.getSystemService(CameraManager::class.java)
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(cameras).addCamera("0", characteristics)

        // Type 1 with option 1 toggles the torch, so two calls turn it on and then off.
        Action.action(1, 1, 1, "", "")
        assertTrue(shadowOf(cameras).getTorchMode("0"))
        Action.action(1, 1, 1, "", "")
        assertFalse(shadowOf(cameras).getTorchMode("0"))
    }

    @Test
    fun broadcastActionsSendTheirActionAndAnAppThatCannotStartIsReported() {
        // Type 3 sends the action given as the fourth argument, type 1 with option 3 sends a fixed
        // key-event action, and a first argument of 0 sends nothing, so only two broadcasts are
        // recorded.
        Action.action(1, 3, 0, "my.ACTION", "")
        Action.action(1, 1, 3, "", "")
        Action.action(0, 3, 0, "disabled.ACTION", "")
        assertEquals(listOf("my.ACTION", "com.android.action.keyevent.KEYCODE_KEYCODE_SCAN_L_DOWN"), shadowOf(app).broadcastIntents.map { it.action })

        // checkActivities(true) makes starting an activity that cannot be resolved throw, and
        // Action reports that with a toast.
        shadowOf(app).checkActivities(true)
        Action.action(1, 0, 0, "com.missing", "com.missing.Main")
        assertEquals("This app cannot be started", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun longPressAfter750msDoubleClickWithin500ms() {
        // Only the double-click and long-press columns hold actions, so a single press starts
        // nothing.
        ApplicationClass.keydao!!.insertKey2(KeyBean(24, "KEYCODE_VOLUME_UP", 1, "", "", launch("Double"), launch("Long")))
        val service = Robolectric.setupService(MyKeyService::class.java)

        // The long press must fire after 750 ms and not at 700 ms, while the key is still down.
        service.key(KeyEvent.ACTION_DOWN, 24)
        later(700)
        assertNull(started())
        later(50)
        assertEquals("com.example.Long", started())
        service.key(KeyEvent.ACTION_UP, 24)

        // 600 ms puts the last press outside the 500 ms double-click window before the taps begin.
        later(600)
        service.tap(24)
        later(100)
        service.tap(24)
        // Taps 100 ms apart run the double-click action at the second tap.
        assertEquals("com.example.Double", started())
        later(1000)
        // The double click leaves nothing pending to fire later.
        assertNull(started())

        service.tap(24)
        later(600)
        // Taps 600 ms apart are two single clicks, so nothing runs.
        service.tap(24)
        assertNull(started())
    }

    @Test
    fun shortTapRunsNoLongPressAction() {
        ApplicationClass.keydao!!.insertKey2(KeyBean(132, "KEYCODE_F2", 1, "", "", launch("Double"), launch("Long")))
        val service = Robolectric.setupService(MyKeyService::class.java)

        // Releasing at 100 ms cancels the pending long press; 900 ms later it still has not run.
        service.key(KeyEvent.ACTION_DOWN, 132)
        later(100)
        service.key(KeyEvent.ACTION_UP, 132)
        later(900)
        assertNull(started())
    }

    @Test
    fun holdAfterADoubleClickRunsTheLongPressAction() {
        ApplicationClass.keydao!!.insertKey2(KeyBean(132, "KEYCODE_F2", 1, "", "", launch("Double"), launch("Long")))
        val service = Robolectric.setupService(MyKeyService::class.java)

        // After a double click, a new press held past 750 ms must still run the long press.
        service.tap(132)
        later(150)
        service.tap(132)
        assertEquals("com.example.Double", started())
        later(600)
        service.key(KeyEvent.ACTION_DOWN, 132)
        later(900)
        assertEquals("com.example.Long", started())
    }

    @Test
    fun aHeldKeyThatTheSystemRepeatsRunsItsLongPressOnce() {
        ApplicationClass.keydao!!.insertKey2(KeyBean(132, "KEYCODE_F2", 1, "", "", "", launch("Long")))
        val service = Robolectric.setupService(MyKeyService::class.java)

        service.key(KeyEvent.ACTION_DOWN, 132)
        // A held key arrives as further ACTION_DOWN events with a rising repeat count; these must
        // neither restart nor repeat the long press.
        for (repeat in 1..20) {
            later(50)
            service.key(KeyEvent.ACTION_DOWN, 132, repeat)
        }
        assertEquals("com.example.Long", started())
        later(800)
        assertNull(started())
    }

    @Test
    fun aTapOnEachOfTwoKeysRunsNoDoubleClickAction() {
        ApplicationClass.keydao!!.insertKey2(KeyBean(131, "KEYCODE_F1", 1, "", "", launch("Calc"), ""))
        ApplicationClass.keydao!!.insertKey2(KeyBean(132, "KEYCODE_F2", 1, "", "", launch("Notes"), ""))
        val service = Robolectric.setupService(MyKeyService::class.java)

        // Taps on two different keys 150 ms apart are not a double click of either.
        service.tap(131)
        later(150)
        service.tap(132)
        assertNull(started())
    }

    @Test
    fun aStoppedServiceRunsNoMappingAfterTheMainScreenOpened() {
        ApplicationClass.dao!!.insertBroadcast(mapping(1, "android.intent.action.SCREEN_OFF", "Scan"))
        // The service is created and destroyed before MainActivity loads the mapping, so nothing
        // must still be listening.
        Robolectric.buildService(MyKeyService::class.java).create().destroy()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { ApplicationClass.broadcastList.size == 1 }
        shadowOf(app).clearNextStartedActivities()

        app.sendBroadcast(Intent("android.intent.action.SCREEN_OFF"))
        assertNull(started())
    }
}
