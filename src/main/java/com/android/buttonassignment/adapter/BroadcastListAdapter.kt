package com.android.buttonassignment.adapter

import com.android.buttonassignment.R
import com.android.buttonassignment.db.BroadcastBean
import com.android.buttonassignment.utils.update
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.switchmaterial.SwitchMaterial

class BroadcastListAdapter(layoutId: Int, data: MutableList<BroadcastBean>) :
    BaseQuickAdapter<BroadcastBean, BaseViewHolder>(layoutId, data) {
    override fun convert(holder: BaseViewHolder, item: BroadcastBean) {
        holder.setText(R.id.action_name, item.name)
            .setText(R.id.optionName, item.optionName)
        val toggle = holder.getView<SwitchMaterial>(R.id.toggle)
        // The row's previous listener goes first, so binding saves nothing.
        toggle.setOnCheckedChangeListener(null)
        // toggle is stored as an Int: 1 means on, any other value means off.
        toggle.isChecked = item.toggle == 1
        // Each flip by the user writes 1 or 0 into the bound item and saves it at once through
        // update().
        toggle.setOnCheckedChangeListener { _, select ->
            item.toggle = if (select) 1 else 0
            item.update()
        }
    }
}
