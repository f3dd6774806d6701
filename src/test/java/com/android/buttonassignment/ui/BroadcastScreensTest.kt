/*
 * Walks the two broadcast editing screens and the main screen's broadcast lists, checking both the
 * stored rows and what the lists show. CustomBroadcastActivity takes an action and a name;
 * BroadcastMappingActivity takes an action from a list dialog, an option picked in the selection
 * dialog and an on/off toggle. A save finishes the screen when it succeeds and shows "Data is
 * empty" when a field is blank, and saving an action that is already stored replaces its row
 * instead of adding one. On the main screen, a row's toggle switches in place, delete asks for
 * confirmation first, and tapping the row opens its editor.
 */
package com.android.buttonassignment.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.buttonassignment.MainActivity
import com.android.buttonassignment.R
import com.android.buttonassignment.app.ApplicationClass
import com.android.buttonassignment.clearSharedLists
import com.android.buttonassignment.clickRow
import com.android.buttonassignment.confirm
import com.android.buttonassignment.db.BroadcastBean
import com.android.buttonassignment.db.CustomBroadcastBean
import com.android.buttonassignment.pick
import com.android.buttonassignment.rowTexts
import com.android.buttonassignment.waitForChoices
import com.android.buttonassignment.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BroadcastScreensTest {
    /**
     * A getter, so each use reads ApplicationClass.dao as it stands at that moment, after the
     * application has set it.
     */
    private val dao get() = ApplicationClass.dao!!
    /**
     * The row the mapping screen must produce when SCREEN_ON is chosen, Home is picked and the
     * toggle is switched on once.
     */
    private val screenOnHome = BroadcastBean(0, 1, "android.intent.action.SCREEN_ON", "Screen on", "", 4, "", "", 1, "Home")

    @Before
    fun setUp() = clearSharedLists()

    /**
     * Fills both fields and saves with the fab; callers check the outcome through the returned
     * activity.
     */
    private fun saveCustom(action: String, name: String): CustomBroadcastActivity {
        val activity = Robolectric.buildActivity(CustomBroadcastActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.action)!!.setText(action)
        activity.findViewById<EditText>(R.id.name)!!.setText(name)
        activity.findViewById<View>(R.id.fab)!!.performClick()
        return activity
    }

    @Test
    fun addCustomBroadcastIsStoredAndListed() {
        // isFinishing means the save was accepted and the screen closed itself.
        assertTrue(saveCustom("my.ACTION", "Mine").isFinishing)
        assertEquals(1, dao.selectCustomBroadcast("my.ACTION"))

        val list = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.custom_broadcast_list)
        waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Mine|my.ACTION|Delete"), list.rowTexts())
    }

    @Test
    fun mapBroadcastToAnOptionIsStoredAndListed() {
        dao.insertCustomBroadcast(CustomBroadcastBean(0, "my.ACTION", "Mine"))
        // Also added to the shared list, since no MainActivity runs before this screen to load it.
        ApplicationClass.customBroadcastList += CustomBroadcastBean(0, "my.ACTION", "Mine")
        val activity = Robolectric.buildActivity(BroadcastMappingActivity::class.java).setup().get()
        // The choice lists load in the background on resume, so the dialogs are opened only after
        // that finishes.
        waitForChoices(activity)

        activity.findViewById<View>(R.id.tilAction)!!.performClick()
        val actions = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        // The two built-in actions come first, then the custom ones.
        assertEquals(listOf("android.intent.action.SCREEN_ON", "android.intent.action.SCREEN_OFF", "my.ACTION"), actions.items.map { it.toString() })
        actions.clickOnItem(0)
        // Choosing SCREEN_ON also fills the name field with "Screen on".
        assertEquals("Screen on", activity.findViewById<TextView>(R.id.name)!!.text.toString())
        // Spinner list 0 holds the operations; picking Home gives the saved row option 4, type 1
        // and optionName Home.
        pick(activity.findViewById(R.id.clOnClick)!!, 0, "Home")
        assertEquals("Home", activity.findViewById<TextView>(R.id.optionName)!!.text.toString())
        // One click turns the toggle from 0 to 1.
        activity.findViewById<View>(R.id.toggle)!!.performClick()
        activity.findViewById<View>(R.id.fab)!!.performClick()

        assertTrue(activity.isFinishing)
        // Equality over every field checks id, name, option, type and optionName together.
        assertEquals(listOf(screenOnHome), dao.selectAllBroadcast2())
        val list = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.broadcast_list)
        waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Screen on|Home||Delete"), list.rowTexts())
    }

    @Test
    fun emptyFieldsAreRefused() {
        val custom = saveCustom("my.ACTION", "")
        assertEquals("Data is empty", ShadowToast.getTextOfLatestToast())
        assertFalse(custom.isFinishing)

        val mapping = Robolectric.buildActivity(BroadcastMappingActivity::class.java).setup().get()
        mapping.findViewById<View>(R.id.tilAction)!!.performClick()
        // An action is chosen but no option, so this save is refused as well.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        mapping.findViewById<View>(R.id.fab)!!.performClick()
        assertEquals("Data is empty", ShadowToast.getTextOfLatestToast())
        assertFalse(mapping.isFinishing)
        // Neither refused save wrote anything to either table.
        assertEquals(0, dao.selectCustomBroadcast("my.ACTION") + dao.selectAllBroadcast2().size)
    }

    @Test
    fun savingAStoredActionAgainUpdatesItsRow() {
        saveCustom("my.ACTION", "Mine")
        // Same action, new name: the row is updated, so the list still has one entry.
        saveCustom("my.ACTION", "Other")
        val custom = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.custom_broadcast_list)
        waitUntil { custom.adapter!!.itemCount == 1 }
        assertEquals(listOf("Other|my.ACTION|Delete"), custom.rowTexts())

        dao.insertBroadcast(screenOnHome)
        // With the stored row as the keyBean extra, the screen opens prefilled from it, as the
        // next asserts show.
        val intent = Intent(ApplicationClass.mContext, BroadcastMappingActivity::class.java).putExtra("keyBean", screenOnHome)
        val activity = Robolectric.buildActivity(BroadcastMappingActivity::class.java, intent).setup().get()
        assertEquals("android.intent.action.SCREEN_ON", activity.findViewById<TextView>(R.id.action)!!.text.toString())
        assertEquals("Home", activity.findViewById<TextView>(R.id.optionName)!!.text.toString())
        activity.findViewById<View>(R.id.toggle)!!.performClick()
        activity.findViewById<View>(R.id.fab)!!.performClick()
        // The toggle click flips the stored 1 to 0, and saving updates the same row.
        assertEquals(listOf(screenOnHome.copy(toggle = 0)), dao.selectAllBroadcast2())
    }

    @Test
    fun listsSwitchDeleteAfterConfirmationAndTapToEdit() {
        dao.insertBroadcast(screenOnHome)
        dao.insertCustomBroadcast(CustomBroadcastBean(0, "my.ACTION", "Mine"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val broadcasts = main.findViewById<RecyclerView>(R.id.broadcast_list)
        val customs = main.findViewById<RecyclerView>(R.id.custom_broadcast_list)
        waitUntil { broadcasts.adapter!!.itemCount == 1 && customs.adapter!!.itemCount == 1 }

        // A tap on the toggle view switches and stores the row at once, without opening the
        // editor.
        broadcasts.clickRow("Screen on", R.id.toggle)
        assertEquals(0, dao.selectAllBroadcast2()[0].toggle)
        // A tap anywhere else on the row opens the mapping editor.
        broadcasts.clickRow("Screen on")
        assertEquals(BroadcastMappingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        customs.clickRow("Mine")
        val edit = shadowOf(main).nextStartedActivity
        assertEquals(CustomBroadcastActivity::class.java.name, edit.component!!.className)
        // The editor started from that intent shows the row's name, so the intent carries the row.
        assertEquals("Mine", Robolectric.buildActivity(CustomBroadcastActivity::class.java, edit).setup().get().findViewById<EditText>(R.id.name)!!.text.toString())

        broadcasts.clickRow("Screen on", R.id.del)
        confirm()
        customs.clickRow("Mine", R.id.del)
        // The custom row is still stored at this point: delete waits for OK.
        assertEquals(1, dao.selectCustomBroadcast("my.ACTION"))
        confirm()
        // After both confirmations both rows are gone.
        assertEquals(0, dao.selectCustomBroadcast("my.ACTION") + dao.selectAllBroadcast2().size)
    }
}
