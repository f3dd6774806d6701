/*
 * Creates or edits a custom broadcast, which is a pair of action and display name. Saving writes
 * it through ApplicationClass.dao and closes the screen. The stored action decides whether the row
 * is updated or inserted. A bean passed under "keyBean" prefills both fields.
 */
package com.android.buttonassignment.ui

import android.os.Bundle
import android.text.TextUtils
import com.android.buttonassignment.R
import com.android.buttonassignment.app.ApplicationClass
import com.android.buttonassignment.databinding.ActivityBroadcastCustomBinding
import com.android.buttonassignment.db.CustomBroadcastBean

class CustomBroadcastActivity : BaseMenuActivity() {
    private lateinit var binding: ActivityBroadcastCustomBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBroadcastCustomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.fab.setOnClickListener {
            val action = binding.action.text.toString()
            val name = binding.name.text.toString()
            // Both fields are required; if either is blank, a toast is shown and nothing is
            // written.
            if (TextUtils.isEmpty(action) || TextUtils.isEmpty(name)) {
                showToast(resources.getString(R.string.data_is_empty))
            } else {
                // A result of 1 means a row with this action already exists, so it is updated. Any
                // other result, including null when dao is null, falls through to insert.
                if (ApplicationClass.dao?.selectCustomBroadcast(action) == 1) {
                    val bean = CustomBroadcastBean(
                        id = 0,
                        action = action,
                        name = name
                    )
                    ApplicationClass.dao?.updateCustomBroadcast(bean)
                    finish()
                }else {
                    val bean = CustomBroadcastBean(
                        id = 0,
                        action = action,
                        name = name)
                    // If dao is null, the safe call skips the write, but the screen still closes.
                    ApplicationClass.dao?.insertCustomBroadcast(bean)
                    finish()
                }
            }
        }
        initIntent()
    }

    private fun initIntent() {
        // Fills the form for editing. Since saving matches by action, changing the action saves it
        // as a new entry instead of editing the old one.
        intent?.getParcelableExtra<CustomBroadcastBean>("keyBean")?.let {
            binding.action.setText(it.action)
            binding.name.setText(it.name)
        }
    }


}
