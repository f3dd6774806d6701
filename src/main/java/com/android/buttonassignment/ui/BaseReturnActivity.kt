package com.android.buttonassignment.ui

import android.os.Bundle
import com.github.h4de5ing.baseui.base.BaseActivity

/**
 * A screen whose action bar arrow returns to the previous screen.
 */
open class BaseReturnActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
