/*
 * Drives MainActivity's export and import menu items end to end. Rows go into the real database,
 * the menu item opens a dialog, answer fills its text fields and presses OK, and the test checks
 * the toast and the stored rows. Export writes into a temporary folder; import reads that file
 * back after the rows were deleted and must restore them exactly. A malformed file must leave the
 * tables as they were, and exporting into a folder that does not exist must create nothing.
 */
package com.android.buttonassignment

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.android.buttonassignment.app.ApplicationClass
import com.android.buttonassignment.db.BroadcastBean
import com.android.buttonassignment.db.KeyBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ExportImportTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The two keys keep their action strings in different columns, so the round trip is checked on
     * more than one column.
     */
    private val keys = listOf(
        KeyBean(24, "KEYCODE_VOLUME_UP", 1, "type=1&intent=/&name=Flashlight&option=1", "", "", ""),
        KeyBean(25, "KEYCODE_VOLUME_DOWN", 0, "", "", "type=1&intent=/&name=Home&option=4", "")
    )
    private val mapping = BroadcastBean(0, 1, "android.intent.action.SCREEN_ON", "Screen on", "", 4, "", "", 1, "Home")

    @Before
    fun setUp() = clearSharedLists()

    /** Types [values] into the file picker's fields and presses OK. */
    private fun answer(vararg values: String) {
        // Takes the latest dialog, so it must run right after the menu click that opened it.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val fields = editTexts(dialog.window!!.decorView)
        // Values go into the EditTexts in layout order: for export the folder then the file name,
        // for import one full path.
        values.forEachIndexed { i, value -> fields[i].setText(value) }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work and the toast that the click posted to the main looper before the asserts
        // read them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth first, so fields come out in layout order.
     */
    private fun editTexts(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reads the tables through the DAOs rather than the shared lists, so the asserts see what is
     * actually stored.
     */
    private fun storedRows() = Pair(ApplicationClass.keydao!!.selectAllKey(), ApplicationClass.dao!!.selectAllBroadcast2())

    @Test
    fun exportThenImportRestoresTheRows() {
        keys.forEach { ApplicationClass.keydao!!.insertKey2(it) }
        ApplicationClass.dao!!.insertBroadcast(mapping)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        shadowOf(main).clickMenuItem(R.id.export_key_data)
        answer(folder.root.path, "keys.json")
        assertEquals("Configuration saved", ShadowToast.getTextOfLatestToast())

        // Deleting the rows first shows that whatever import restores came from the file.
        keys.forEach { ApplicationClass.keydao!!.deleteKey(it) }
        ApplicationClass.dao!!.deleteBroadcast(mapping)
        shadowOf(main).clickMenuItem(R.id.import_key_data)
        answer(File(folder.root, "keys.json").path)
        assertEquals("Import succeeded", ShadowToast.getTextOfLatestToast())
        // Data class equality compares every field, so any column lost in the round trip fails
        // here.
        assertEquals(Pair(keys, listOf(mapping)), storedRows())
        // The shared lists are refilled asynchronously after import, so this waits instead of
        // asserting at once.
        waitUntil { ApplicationClass.allKeys.size == 2 && ApplicationClass.broadcastList.size == 1 }
    }

    @Test
    fun malformedFileIsRefusedAndChangesNothing() {
        ApplicationClass.keydao!!.insertKey2(keys[0])
        // Cut off in the middle of the keys array, so parsing must fail.
        val file = folder.newFile("bad.json").apply { writeText("{\"keys\": [ not json") }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        shadowOf(main).clickMenuItem(R.id.import_key_data)
        answer(file.path)
        assertEquals("Import failed", ShadowToast.getTextOfLatestToast())
        assertEquals(Pair(listOf(keys[0]), emptyList<BroadcastBean>()), storedRows())
    }

    @Test
    fun exportToAMissingFolderFails() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(main).clickMenuItem(R.id.export_key_data)
        answer(File(folder.root, "missing").path, "keys.json")
        assertEquals("Saving the configuration failed", ShadowToast.getTextOfLatestToast())
        // The missing folder was not created either, so the temporary root stays empty.
        assertTrue(folder.root.list()!!.isEmpty())
    }
}
