/*
 * Shows each custom broadcast as a read-only row with its name and its action string; unlike the
 * other lists it has no switch and no click handling.
 */
package com.android.buttonassignment.adapter

import com.android.buttonassignment.R
import com.android.buttonassignment.db.CustomBroadcastBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CustomBroadcastListAdapter(layoutId: Int, data: MutableList<CustomBroadcastBean>) :
    BaseQuickAdapter<CustomBroadcastBean, BaseViewHolder>(layoutId, data) {
    override fun convert(holder: BaseViewHolder, item: CustomBroadcastBean) {
        holder.setText(R.id.action_name, item.name)
            .setText(R.id.action, item.action)
    }
}
