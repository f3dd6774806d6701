/*
 * Checks what MainActivity shows and asks for when it starts. A custom shadow stands in for the
 * hidden two-argument DevicePolicyManager.setActiveAdmin: it counts calls in the companion's
 * requests and then activates the admin through ShadowDevicePolicyManager, so a second start finds
 * it already active. The list test stores one row per table and, once LiveData has delivered them,
 * reads each RecyclerView's row texts.
 */
package com.android.buttonassignment

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import androidx.recyclerview.widget.RecyclerView
import com.android.buttonassignment.app.ApplicationClass
import com.android.buttonassignment.db.BroadcastBean
import com.android.buttonassignment.db.CustomBroadcastBean
import com.android.buttonassignment.db.KeyBean
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDevicePolicyManager

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MainActivityTest.AdminRequests::class])
class MainActivityTest {
    /** The device's side of the hidden DevicePolicyManager.setActiveAdmin, which Robolectric lacks. */
    @Implements(DevicePolicyManager::class)
    class AdminRequests : ShadowDevicePolicyManager() {
        @Implementation
        fun setActiveAdmin(admin: ComponentName, refreshing: Boolean) {
            requests++
            setActiveAdmin(admin)
        }
    }

    companion object {
        /**
         * Held in the companion because the test cannot reach the shadow instance; it is reset
         * before each test.
         */
        var requests = 0
    }

    /**
     * The component that MainActivity asks to activate, checked with isAdminActive.
     */
    private val admin = ComponentName(RuntimeEnvironment.getApplication(), AdminReceiver::class.java)
    private val dpm = RuntimeEnvironment.getApplication().getSystemService(DevicePolicyManager::class.java)

    @Before
    fun setUp() {
        clearSharedLists()
        requests = 0
    }

    @Test
    fun startShowsStoredRowsInItsThreeLists() {
        ApplicationClass.keydao!!.insertKey2(KeyBean(24, "KEYCODE_VOLUME_UP", 1, "type=1&intent=/&name=Flashlight&option=1", "", "", ""))
        ApplicationClass.dao!!.insertBroadcast(BroadcastBean(0, 1, "android.intent.action.SCREEN_ON", "Screen on", "", 4, "", "", 1, "Home"))
        ApplicationClass.dao!!.insertCustomBroadcast(CustomBroadcastBean(0, "my.ACTION", "Mine"))

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val keys = activity.findViewById<RecyclerView>(R.id.list)
        val broadcasts = activity.findViewById<RecyclerView>(R.id.broadcast_list)
        val customs = activity.findViewById<RecyclerView>(R.id.custom_broadcast_list)
        // Rows arrive through LiveData on the main looper, so this waits until each list holds
        // one.
        waitUntil { keys.adapter!!.itemCount == 1 && broadcasts.adapter!!.itemCount == 1 && customs.adapter!!.itemCount == 1 }

        // A row is its TextViews' texts joined by |, so an empty TextView shows as nothing between
        // two bars.
        assertEquals(listOf("KEYCODE_VOLUME_UP(24)|Click down:Flashlight\n||Delete"), keys.rowTexts())
        assertEquals(listOf("Screen on|Home||Delete"), broadcasts.rowTexts())
        assertEquals(listOf("Mine|my.ACTION|Delete"), customs.rowTexts())
    }

    @Test
    fun startAsksForDeviceAdminOnlyWhenNotActive() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(1, requests)
        assertEquals(true, dpm.isAdminActive(admin))

        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The count stays at 1: the admin is already active, so the second start does not ask
        // again.
        assertEquals(1, requests)
    }
}
