/*
 * Drives the key-mapping screen and the main key list under Robolectric, then checks what lands in
 * the key table through ApplicationClass.keydao. A test builds KeyMapActivity and waits for its
 * gesture choices. It then feeds either a key event or an Intent carrying a stored KeyBean, picks
 * actions with the shared helpers and taps the save button. Afterwards it reads the DAO and, in
 * some tests, opens MainActivity to check its rows. Each gesture action is stored as a query-like
 * string that str2Bean parses back.
 */
package com.android.buttonassignment.ui

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.buttonassignment.MainActivity
import com.android.buttonassignment.R
import com.android.buttonassignment.app.ApplicationClass
import com.android.buttonassignment.bean.AppBean
import com.android.buttonassignment.clearSharedLists
import com.android.buttonassignment.clickRow
import com.android.buttonassignment.confirm
import com.android.buttonassignment.db.KeyBean
import com.android.buttonassignment.pick
import com.android.buttonassignment.rowTexts
import com.android.buttonassignment.utils.str2Bean
import com.android.buttonassignment.waitForChoices
import com.android.buttonassignment.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class KeyMapActivityTest {
    /**
     * Stored form of one gesture action: type, intent as package/activity, display name and
     * option; Flashlight and Home below differ only in name and option.
     */
    private val flashlight = "type=1&intent=/&name=Flashlight&option=1"
    /**
     * The backslash keeps Kotlin from reading $WifiSettingsActivity as a template, so the stored
     * text holds the nested class name Settings$WifiSettingsActivity.
     */
    private val wifi = "type=2&intent=com.android.settings/com.android.settings.Settings\$WifiSettingsActivity&name=Wi-Fi&option=0"

    /**
     * Runs before every test; several assertions expect the key table to hold only what that test
     * inserted.
     */
    @Before
    fun setUp() = clearSharedLists()

    @Test
    fun captureKeyPickTwoGesturesSaveAndList() {
        val activity = Robolectric.buildActivity(KeyMapActivity::class.java).setup().get()
        // Waits for the gesture choices before any key event or pick.
        waitForChoices(activity)
        // Only ACTION_DOWN is sent, and it is enough for the screen to take the key, so the label
        // reads name(keycode), here with KEYCODE_VOLUME_UP as 24.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        // The platform's key name, e.g. KEYCODE_VOLUME_UP on a device
        val name = KeyEvent.keyCodeToString(KeyEvent.KEYCODE_VOLUME_UP)
        assertEquals("$name(24)", activity.findViewById<TextView>(R.id.keycode).text.toString())

        pick(activity.findViewById(R.id.clClickDown)!!, 0, "Flashlight")
        pick(activity.findViewById(R.id.clClickLong)!!, 2, "Wi-Fi")
        assertEquals("Flashlight", activity.findViewById<TextView>(R.id.clickDownOptionName).text.toString())
        assertEquals("Wi-Fi", activity.findViewById<TextView>(R.id.clickLongOptionName).text.toString())
        // With a key captured, saving writes one row, shows a toast and closes the screen.
        activity.findViewById<View>(R.id.fab)!!.performClick()

        assertTrue(activity.isFinishing)
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast())
        // The new row gets 24, the platform name, and 0 in the field that the list's toggle
        // changes, with Flashlight in the first gesture slot and Wi-Fi in the last; untouched
        // gestures are stored as empty strings.
        assertEquals(listOf(KeyBean(24, name, 0, flashlight, "", "", wifi)), ApplicationClass.keydao!!.selectAllKey())

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.list)
        waitUntil { list.adapter!!.itemCount == 1 }
        // Only the gestures that are set appear in the row's summary, one per line.
        assertEquals(listOf("$name(24)|Click down:Flashlight\nLong press:Wi-Fi||Delete"), list.rowTexts())
    }

    @Test
    fun theChoicesStayWholeWhileTheScreenResumes() {
        val controller = Robolectric.buildActivity(KeyMapActivity::class.java).setup()
        val activity = controller.get()
        waitForChoices(activity)
        // The screen's resources stay busy, as on a slow device, while it resumes and the user picks.
        synchronized(activity.resources.assets) {
            controller.pause().resume()
            // Gives work started by the resume 200 ms to run while the lock is held.
            Thread.sleep(200)
            pick(activity.findViewById(R.id.clClickDown)!!, 0, "Flashlight")
        }
        assertEquals("Flashlight", activity.findViewById<TextView>(R.id.clickDownOptionName).text.toString())
    }

    @Test
    fun saveWithoutKeyIsRefusedAndTheArrowReturns() {
        val activity = Robolectric.buildActivity(KeyMapActivity::class.java).setup().get()
        // No key has been captured, so the save is refused: a toast appears, no row is written and
        // the screen stays open.
        activity.findViewById<View>(R.id.fab)!!.performClick()
        assertEquals("Data is empty", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertTrue(ApplicationClass.keydao!!.selectAllKey().isEmpty())

        // The up arrow still closes the screen after the refusal.
        activity.onSupportNavigateUp()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun editingAStoredKeyShowsItAndUpdatesKeepingUntouchedGestures() {
        val stored = KeyBean(24, "KEYCODE_VOLUME_UP", 1, flashlight, "", "", wifi)
        ApplicationClass.keydao!!.insertKey2(stored)
        // A KeyBean under the keyBean extra opens the screen with its key and gestures already
        // shown.
        val intent = Intent(ApplicationClass.mContext, KeyMapActivity::class.java).putExtra("keyBean", stored)
        val activity = Robolectric.buildActivity(KeyMapActivity::class.java, intent).setup().get()
        waitForChoices(activity)
        assertEquals("KEYCODE_VOLUME_UP(24)", activity.findViewById<TextView>(R.id.keycode).text.toString())
        assertEquals("Flashlight", activity.findViewById<TextView>(R.id.clickDownOptionName).text.toString())
        assertEquals("Wi-Fi", activity.findViewById<TextView>(R.id.clickLongOptionName).text.toString())

        // Only the double-click slot changes, so the save must update the stored row in place
        // rather than add a second one. That row keeps its toggle of 1 and its other gestures.
        pick(activity.findViewById(R.id.clClickDouble)!!, 0, "Home")
        activity.findViewById<View>(R.id.fab)!!.performClick()

        // Home is stored with type 1, intent=/ and option 4.
        val home = "type=1&intent=/&name=Home&option=4"
        assertEquals(listOf(stored.copy(clickDouble = home)), ApplicationClass.keydao!!.selectAllKey())
    }

    @Test
    fun storedGestureStringsReadBack() {
        val app = AppBean(0, "com.example", "com.example.Main", byteArrayOf(), "Example", 0)
        // The output of toDBStr parses back to the same type, package, main activity, name and
        // option; the icon bytes are not compared.
        val back = str2Bean(app.toDBStr())!!
        assertEquals(listOf(0, "com.example", "com.example.Main", "Example", 0), listOf(back.type, back.packageName, back.mainActivity, back.name, back.option))

        // An intent with no slash becomes the whole package name, with an empty main activity.
        val noSlash = str2Bean("type=3&intent=my.ACTION&name=Mine&option=0")!!
        assertEquals(listOf("my.ACTION", ""), listOf(noSlash.packageName, noSlash.mainActivity))
        // A type that is not a number makes str2Bean return null.
        assertNull(str2Bean("type=x&intent=/&name=Bad&option=1"))
        assertNull(str2Bean(""))
    }

    @Test
    fun keyListSwitchPersistsDeleteAsksFirstAndTapOpensTheEditor() {
        ApplicationClass.keydao!!.insertKey2(KeyBean(24, "KEYCODE_VOLUME_UP", 1, flashlight, "", "", ""))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.list)
        waitUntil { list.adapter!!.itemCount == 1 }

        // Tapping the toggle of a row stored with 1 writes 0 to the table at once.
        list.clickRow("KEYCODE_VOLUME_UP(24)", R.id.toggle)
        assertEquals(0, ApplicationClass.keydao!!.selectAllKey()[0].toggle)

        // Tapping the row anywhere else starts KeyMapActivity with that row's KeyBean as the
        // keyBean extra.
        list.clickRow("KEYCODE_VOLUME_UP(24)")
        val started = shadowOf(main).nextStartedActivity
        assertEquals(KeyMapActivity::class.java.name, started.component!!.className)
        assertEquals(24, started.getParcelableExtra<KeyBean>("keyBean")!!.keycode)

        // Delete asks first: the row stays until confirm accepts the dialog, and then the table
        // and the list empty.
        list.clickRow("KEYCODE_VOLUME_UP(24)", R.id.del)
        assertEquals(1, ApplicationClass.keydao!!.selectAllKey().size)
        confirm()
        assertTrue(ApplicationClass.keydao!!.selectAllKey().isEmpty())
        waitUntil { list.adapter!!.itemCount == 0 }
    }

    @Test
    fun deletingARowLeavesItDeletedAndTheOthersUnchanged() {
        // Four keys with alternating toggles, named from the code minus 130; for example, 131
        // gives KEYCODE_F1.
        listOf(131 to 1, 132 to 0, 133 to 1, 134 to 0).forEach { (code, on) ->
            ApplicationClass.keydao!!.insertKey2(KeyBean(code, "KEYCODE_F${code - 130}", on, flashlight, "", "", ""))
        }
        val list = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.list)
        waitUntil { list.adapter!!.itemCount == 4 }

        list.clickRow("KEYCODE_F1(131)", R.id.del)
        confirm()
        waitUntil { list.rowTexts().size == 3 }
        // Sorting by keycode keeps the check independent of the order selectAllKey returns; each
        // remaining row keeps its toggle.
        assertEquals(listOf(132 to 0, 133 to 1, 134 to 0), ApplicationClass.keydao!!.selectAllKey().map { it.keycode to it.toggle }.sortedBy { it.first })
    }
}
