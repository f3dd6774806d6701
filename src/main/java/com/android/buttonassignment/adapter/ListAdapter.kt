/*
 * Binds each stored key as a row that shows its name and keycode, a switch that saves the key's
 * toggle, and a summary of the actions set for its four press kinds.
 */
package com.android.buttonassignment.adapter

import com.android.buttonassignment.R
import com.android.buttonassignment.db.KeyBean
import com.android.buttonassignment.utils.str2Bean
import com.android.buttonassignment.utils.update
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.switchmaterial.SwitchMaterial

class ListAdapter : BaseQuickAdapter<KeyBean, BaseViewHolder>(R.layout.item_keymaps, null) {
    override fun convert(holder: BaseViewHolder, item: KeyBean) {
        holder.setText(R.id.key, "${item.keyname}(${item.keycode})")
        val toggle = holder.getView<SwitchMaterial>(R.id.toggle)
        // The row's previous listener goes first, so binding saves nothing.
        toggle.setOnCheckedChangeListener(null)
        toggle.isChecked = item.toggle == 1
        // Every switch flip by the user is saved at once as 1 or 0.
        toggle.setOnCheckedChangeListener { _, select ->
            item.toggle = if (select) 1 else 0
            item.update()//更新数据库
        }
        // A press kind adds a "label:name" line only when str2Bean turns its stored string into a
        // bean; kinds that give null add nothing, so a key with no actions shows empty text. Only
        // the long-press line has no trailing newline, so when long-press is empty the text ends
        // with a newline.
        val stringBuider = StringBuilder()
        stringBuider.append(str2Bean(item.clickDown)?.let {
            "${context.getString(R.string.click_down)}:${it.name}\n"
        }.orEmpty()).append(str2Bean(item.clickUp)?.let {
            "${context.getString(R.string.click_up)}:${it.name}\n"
        }.orEmpty()).append(str2Bean(item.clickDouble)?.let {
            "${context.getString(R.string.click_double)}:${it.name}\n"
        }.orEmpty()).append(str2Bean(item.clickLong)?.let {
            "${context.getString(R.string.click_long)}:${it.name}"
        }.orEmpty())
        holder.setText(R.id.option, stringBuider.toString())
    }
}
