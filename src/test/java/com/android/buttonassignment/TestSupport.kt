package com.android.buttonassignment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.buttonassignment.app.ApplicationClass
import org.robolectric.Shadows.shadowOf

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
