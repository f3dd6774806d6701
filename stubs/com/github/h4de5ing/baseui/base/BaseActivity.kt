// Stand-in for the h4de5ing baseui library's BaseActivity, which no registry here serves: only the
// members that this app calls, written from its callers.
package com.github.h4de5ing.baseui.base

import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

open class BaseActivity : AppCompatActivity() {
    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /** Puts each pair into the intent's extras and returns the intent. */
    fun Intent.putExtras(vararg pairs: Pair<String, Any?>): Intent = putExtras(bundleOf(*pairs))
}
