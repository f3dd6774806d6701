/*
 * Base activity that offers a dialog for picking one item from four categories. On every resume it
 * rebuilds the operation, shortcut and broadcast lists on the main thread. alertDialog shows a
 * spinner of categories above a RecyclerView. Choosing a category swaps the data and click
 * callback of one shared adapter. Tapping an item passes its AppBean to the caller's callback and
 * dismisses the dialog.
 */
package com.android.buttonassignment.ui

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.buttonassignment.R
import com.android.buttonassignment.adapter.AppListAdapter
import com.android.buttonassignment.app.ApplicationClass
import com.android.buttonassignment.bean.AppBean
import com.android.buttonassignment.utils.getShortCut
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class BaseMenuActivity : BaseReturnActivity() {
    /**
     * Holds the last dialog built by alertDialog; updateList's click callbacks dismiss through
     * this value.
     */
    private var dialog:AlertDialog?=null
    var toggle=0
    private val optionList= mutableListOf<AppBean>()
    private val shortcutList= mutableListOf<AppBean>()
    private val broadcastList= mutableListOf<AppBean>()
    /**
     * The last spinner position selected in the dialog; it is -1 until a selection happens.
     */
    var option=-1
    /**
     * A single adapter is reused for all categories and dialogs, so each selection replaces both
     * its list and its click handler.
     */
    private  val adapter=AppListAdapter()
    override fun onResume() {
        super.onResume()
        loadData()
    }
    private fun loadData(){
        // Runs on the main thread on every resume, where the dialog reads the three lists, so they
        // are cleared and rebuilt whole each time the screen returns.
        GlobalScope.launch(Dispatchers.Main) {
            optionList.clear()
            // Each operation entry keeps its position in R.array.operation as the last argument.
            resources.getStringArray(R.array.operation).forEachIndexed { index, s ->
                optionList += AppBean(  1,"", "", byteArrayOf(), s,index)
            }

            val list=getShortCut(this@BaseMenuActivity)
           shortcutList.clear()
           shortcutList.addAll(list)

            broadcastList.clear()
            // Built-in broadcasts pass the same string twice and index 0. Custom ones pass their
            // action and name separately, plus their position in customBroadcastList.
            ApplicationClass.mContext.resources.getStringArray(R.array.broadcast).forEach {
                broadcastList += AppBean(  3,it, "", byteArrayOf(), it,0)
            }
            ApplicationClass.customBroadcastList.forEachIndexed { index, customBroadcast ->
                broadcastList += AppBean(3, customBroadcast.action,"", byteArrayOf(),customBroadcast.name,index)
            }

        }
    }


   /**
    * The spinner reports its initial selection (position 0) once it is laid out. So the operation
    * list fills in without user action.
    */
   fun alertDialog(  change: (AppBean) -> Unit){
        val builder= AlertDialog.Builder(this,)
        val view=View.inflate(this,R.layout.dialog_key_select,null)
        val spList=view.findViewById<RecyclerView>(R.id.items)
        spList.layoutManager=LinearLayoutManager(this)
        val spinner=view.findViewById<AppCompatSpinner>(R.id.options)
        spinner.adapter= ArrayAdapter(this,android.R.layout.simple_dropdown_item_1line,resources.getStringArray(R.array.options))


        spinner.onItemSelectedListener=object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                option=position
                // The dialog field is read when the listener fires. That happens after create() on
                // the lines below has assigned it.
                updateList(option,spList,dialog,change)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }
        builder.setView(view)
          dialog=builder.create()
        dialog?.show()
    }
    private fun updateList(position:Int,recyclerView: RecyclerView,dialog: AlertDialog?,change: (AppBean) -> Unit){


        // Positions follow R.array.options: 0 operations, 1 installed apps, 2 shortcuts, 3
        // broadcasts. Any other position leaves the list as it was.
        when(position){
            0->{
                recyclerView.adapter=adapter
                adapter.setNewInstance(optionList)
                // The pick goes to the caller first, then the dialog closes. For example, tapping
                // the third broadcast passes its AppBean to change before dismiss().
                adapter.setChange {
                    change(it)
                    dialog?.dismiss()
                }
            }
            1->{
                recyclerView.adapter=adapter
                adapter.setNewInstance(ApplicationClass.allAppList)
                adapter.setChange {
                    change(it)
                    dialog?.dismiss()
                }
            }
            2->{
                recyclerView.adapter=adapter
                adapter.setNewInstance(shortcutList)
                adapter.setChange {
                    change(it)
                    dialog?.dismiss()
                }
            }
            3->{
                recyclerView.adapter=adapter
                adapter.setNewInstance(broadcastList)
                adapter.setChange {
                    change(it)
                    dialog?.dismiss()
                }
            }



        }
    }
}
