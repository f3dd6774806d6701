/*
 * List adapter for app rows: binds each AppBean's name and its icon bytes, turned into a drawable
 * by byteArray2Drawable, and passes the tapped item to the lambda given to setChange.
 */
package com.android.buttonassignment.adapter

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.buttonassignment.R
import com.android.buttonassignment.bean.AppBean
import com.android.buttonassignment.utils.byteArray2Drawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AppListAdapter(@LayoutRes layoutResId: Int = R.layout.item_app) :
    BaseQuickAdapter<AppBean, BaseViewHolder>(layoutResId, null) {
    override fun convert(holder: BaseViewHolder, item: AppBean) {
        holder.setText(R.id.name, item.name)
        holder.setImageDrawable(R.id.icon, byteArray2Drawable(item.icon))
        // A tap anywhere on the row root reports the item; until setChange is called the listener
        // is null and taps do nothing.
        holder.getView<ConstraintLayout>(R.id.root)
            .setOnClickListener {
                onCheckBoxChangeListener?.onchange(item)
            }
    }

    private var onCheckBoxChangeListener: OnCheckBoxChangeListener? = null

    /**
     * 设置监听器
     */
    fun setChange(change: (AppBean) -> Unit) {
        // Wraps the lambda in the interface; a later call replaces the earlier listener.
        onCheckBoxChangeListener = object : OnCheckBoxChangeListener {
            override fun onchange(item: AppBean) {
                change(item)
            }
        }
    }

    /**
     * 点击监听器
     */
    interface OnCheckBoxChangeListener {
        fun onchange(item: AppBean)
    }

}
