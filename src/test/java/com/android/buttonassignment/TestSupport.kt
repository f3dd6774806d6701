package com.android.buttonassignment

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.android.buttonassignment.app.ApplicationClass
import com.android.buttonassignment.ui.BaseMenuActivity
import com.android.buttonassignment.utils.setSendChangeBoolean
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Runs the main looper until [done] holds: Room's LiveData and the coroutines work on other threads. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

/** The shared lists live as long as the test JVM: each test starts with them empty. */
fun clearSharedLists() {
    ApplicationClass.allAppList.clear()
    ApplicationClass.allKeys.clear()
    ApplicationClass.broadcastList.clear()
    ApplicationClass.customBroadcastList.clear()
    // A key service of an earlier test would otherwise still answer the main screen's updates.
    setSendChangeBoolean {}
}

/** The rows that a list shows, laid out, as the texts of each. */
fun RecyclerView.rowTexts(): List<String> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    return (0 until childCount).map { texts(getChildAt(it)).joinToString("|") }
}

fun texts(view: View): List<String> = when (view) {
    is android.widget.TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Taps the row of a list that shows [text]: on the view [viewId] of the row, or on the row itself. */
fun RecyclerView.clickRow(text: String, viewId: Int? = null) {
    rowTexts()
    val row = (0 until childCount).map { getChildAt(it) }.first { texts(it).contains(text) }
    (if (viewId == null) row else row.findViewById<View>(viewId)).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** BaseMenuActivity fills its choice lists in the background on resume: waits for the last one. */
fun waitForChoices(activity: BaseMenuActivity) {
    val field = BaseMenuActivity::class.java.getDeclaredField("broadcastList").apply { isAccessible = true }
    waitUntil { (field.get(activity) as List<*>).size >= 2 }
}

/** Opens the selection dialog with [open], shows the spinner's list [list] and picks the row [text]. */
fun pick(open: View, list: Int, text: String) {
    open.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val dialog = ShadowDialog.getLatestDialog()
    dialog.findViewById<Spinner>(R.id.options).setSelection(list)
    shadowOf(Looper.getMainLooper()).idle()
    dialog.findViewById<RecyclerView>(R.id.items).clickRow(text, R.id.root)
}

/** Answers the latest confirmation dialog with OK. */
fun confirm() {
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
