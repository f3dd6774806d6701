// Stand-in for the h4de5ing file picker library's DialogUtils, which no registry here serves:
// plain dialogs in which the user types the paths, with only the members that this app calls.
package com.github.h4de5ing.filepicker

import android.app.AlertDialog
import android.content.Context
import android.widget.EditText
import android.widget.LinearLayout

object DialogUtils {
    /**
     * Asks for a folder and, when [withFileName], a file name; OK hands [folder, file name] on.
     */
    fun selectDir(context: Context, title: String, withFileName: Boolean, callback: (List<String>) -> Unit) {
        val folder = field(context, "Folder")
        val fields = if (withFileName) listOf(folder, field(context, "File name")) else listOf(folder)
        show(context, title, fields, callback)
    }

    /** Asks for a file path; OK hands [file path] on. */
    fun selectFile(context: Context, title: String, callback: (List<String>) -> Unit) {
        show(context, title, listOf(field(context, "File path")), callback)
    }

    private fun field(context: Context, hint: String) = EditText(context).apply { this.hint = hint }

    private fun show(context: Context, title: String, fields: List<EditText>, callback: (List<String>) -> Unit) {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        fields.forEach { layout.addView(it) }
        AlertDialog.Builder(context)
            .setTitle(title)
            .setView(layout)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback(fields.map { it.text.toString() }) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
