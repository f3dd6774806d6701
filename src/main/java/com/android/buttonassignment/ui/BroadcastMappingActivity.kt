/*
 * Lets the user map a broadcast action to a chosen app or option, then saves the mapping as a
 * BroadcastBean. The action picker draws from two parallel lists: built-in actions from resources
 * followed by custom broadcasts. The option picker stores its result in appBean, which supplies
 * the target fields when saving. initIntent runs last, after the listeners exist, so an edited
 * entry's toggle state passes through the same listener as a user tap.
 */
package com.android.buttonassignment.ui

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import com.android.buttonassignment.R
import com.android.buttonassignment.app.ApplicationClass
import com.android.buttonassignment.bean.AppBean
import com.android.buttonassignment.databinding.ActivityBroadcastMappingBinding
import com.android.buttonassignment.db.BroadcastBean
import com.android.buttonassignment.utils.byteArray2Drawable
import com.android.buttonassignment.utils.updateBroad2DB

class BroadcastMappingActivity : BaseMenuActivity() {
    lateinit var binding: ActivityBroadcastMappingBinding
    /**
     * Placeholder used until an option is picked or loaded from the intent; saving with it
     * unchanged writes its empty package, activity and option values.
     */
    private var appBean = AppBean(0, "", "", byteArrayOf(), "", 0)
    /**
     * actionList and actionNameList must stay index-aligned: entry i of one names entry i of the
     * other, which the picker relies on.
     */
    private val actionList = mutableListOf<String>()
    private val actionNameList = mutableListOf<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBroadcastMappingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        actionList.addAll(resources.getStringArray(R.array.broadcast).toList())
        actionNameList.addAll(resources.getStringArray(R.array.broadcastName).toList())
        // Custom broadcasts are appended to both lists in the same order, so they follow the
        // resource entries at matching indices.
        actionList.addAll(ApplicationClass.customBroadcastList.map {
            it.action
        })
        actionNameList.addAll(ApplicationClass.customBroadcastList.map {
            it.name
        })

        // Mirrors the switch into the inherited toggle field as 1 or 0, the value written to the
        // database.
        binding.toggle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                toggle = 1
            } else {
                toggle = 0
            }
        }

        binding.tilAction.setOnClickListener {
            // Declared before the builder so the item callback can dismiss the dialog once it has
            // been created.
            var alertDialog: AlertDialog? = null
            val builder = AlertDialog.Builder(this)
            builder.setTitle(resources.getString(R.string.keymode))
            // For example, picking item 3 fills the action with actionList[3] and its label with
            // actionNameList[3].
            builder.setItems(actionList.toTypedArray()) { _, which ->
                binding.action.setText(actionList[which])
                binding.name.setText(actionNameList[which])
                alertDialog?.dismiss()
            }
            alertDialog = builder.create()
            alertDialog?.show()
        }

        binding.clOnClick.setOnClickListener {
            // The callback receives the chosen entry; its name and icon are shown, and the whole
            // entry is kept for saving.
            alertDialog {
                binding.optionName.setText(it.name)
                binding.optionIcon.setImageDrawable(byteArray2Drawable(it.icon))
                println("返回来的选项保存到数据库中去.$it")
                appBean = it
            }
        }

        binding.fab.setOnClickListener {
            val action = binding.action.text.toString()
            val name = binding.name.text.toString()
            val data = binding.data.text.toString()
            val optionName = binding.optionName.text.toString()

            // Only action and option name are required; name and data may be blank.
            if (TextUtils.isEmpty(action) || TextUtils.isEmpty(optionName)) {
                showToast(resources.getString(R.string.data_is_empty))
            } else {

                // id 0 is passed for new and edited entries alike; how it is stored is left to
                // updateBroad2DB.
                val broadcastBean = BroadcastBean(
                    id = 0,
                    toggle = toggle,
                    action = action,
                    name = name,
                    data = data,
                    option = appBean.option,
                    packageName = appBean.packageName,
                    mainActivity = appBean.mainActivity,
                    type = appBean.type,
                    optionName = appBean.name
                )
                updateBroad2DB(broadcastBean)
                finish()
            }
        }
        initIntent()
    }

    private fun initIntent() {
        // Prefills the form when an existing entry is passed under "keyBean"; without it the form
        // stays empty.
        intent?.getParcelableExtra<BroadcastBean>("keyBean")?.let {
            binding.action.setText(it.action)
            binding.name.setText(it.name)
            // Because the listener is already attached, a change here also updates the toggle
            // field.
            binding.toggle.isChecked = it.toggle == 1
            binding.optionName.setText(it.optionName)
            // Rebuilt with an empty icon, so the option icon view is not filled for an edited
            // entry.
            appBean = AppBean(
                type = it.type,
                packageName = it.packageName,
                mainActivity = it.mainActivity,
                icon = byteArrayOf(),
                name = it.optionName,
                option = it.option
            )
        }
    }
}
