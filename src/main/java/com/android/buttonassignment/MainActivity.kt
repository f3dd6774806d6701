/*
 * Shows the stored key mappings, broadcast mappings and custom broadcasts in three lists, and lets
 * the user open, delete, export and import them. The view model's LiveData feeds each list. Every
 * emission is copied in place into a shared list on ApplicationClass that the matching adapter
 * holds, so the adapter only needs a notify call. Deletes go straight to the DAOs, and the lists
 * change only when LiveData emits again. The options menu writes keys and broadcasts to a JSON
 * file, reads such a file back through update(), and opens the three editor screens.
 */
package com.android.buttonassignment

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.buttonassignment.adapter.BroadcastListAdapter
import com.android.buttonassignment.adapter.CustomBroadcastListAdapter
import com.android.buttonassignment.adapter.ListAdapter
import com.android.buttonassignment.app.ApplicationClass
import com.android.buttonassignment.bean.ExportBean
import com.android.buttonassignment.databinding.ActivityMainBinding
import com.android.buttonassignment.db.BroadcastBean
import com.android.buttonassignment.db.CustomBroadcastBean
import com.android.buttonassignment.db.KeyBean
import com.android.buttonassignment.ui.BroadcastMappingActivity
import com.android.buttonassignment.ui.CustomBroadcastActivity
import com.android.buttonassignment.ui.KeyMapActivity
import com.android.buttonassignment.utils.activeDeviceManager
import com.android.buttonassignment.utils.isActiveDeviceManager
import com.android.buttonassignment.utils.loadAllApp
import com.android.buttonassignment.utils.readFile
import com.android.buttonassignment.utils.booleanChange
import com.android.buttonassignment.utils.update
import com.android.buttonassignment.utils.writeFile
import com.github.h4de5ing.baseui.base.BaseActivity
import com.github.h4de5ing.filepicker.DialogUtils
import com.github.h4de5ing.gsoncommon.JsonUtils
import com.github.h4de5ing.gsoncommon.fromJson
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

class MainActivity : BaseActivity() {
    private lateinit var binding: ActivityMainBinding
    private var viewModel: ViewModel = ViewModel()
    private val listAdapter: ListAdapter = ListAdapter()
    /**
     * Both adapters are assigned in initAdapter and must exist before the observers in onCreate
     * deliver data, since those callbacks call notifyDataSetChanged on them.
     */
    private lateinit var broadcastAdapter: BroadcastListAdapter
    private lateinit var customBroadcastAdapter: CustomBroadcastListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The shared app list is filled off the main thread and only while it is still empty, so
        // reopening this screen does not load it again; the coroutine is not tied to this
        // activity's lifecycle.
        GlobalScope.launch {
            if (ApplicationClass.allAppList.size == 0) {
                ApplicationClass.allAppList.clear()
                ApplicationClass.allAppList.addAll(loadAllApp())
            }
        }
        // putExtras is called with no pairs here, unlike the row taps, which pass the tapped bean
        // under keyBean.
        binding.button.setOnClickListener { startActivity(Intent(this, KeyMapActivity::class.java).putExtras()) }
        // This runs before the observers are registered because their callbacks use the lateinit
        // adapters built inside it.
        initAdapter()
        viewModel.getKeysListLiveData().observe(this) {
            // The list is cleared and refilled rather than replaced, because listAdapter was given
            // this same list object in initAdapter.
            ApplicationClass.allKeys.clear()
            ApplicationClass.allKeys.addAll(it)
            listAdapter.notifyDataSetChanged()
        }
        viewModel.getBroadcastListLiveData().observe(this) {
            ApplicationClass.broadcastList.clear()
            ApplicationClass.broadcastList.addAll(it)
            broadcastAdapter.notifyDataSetChanged()
        }
        viewModel.getCustomBroadcastListLiveData().observe(this) {
            ApplicationClass.customBroadcastList.clear()
            ApplicationClass.customBroadcastList.addAll(it)
            customBroadcastAdapter.notifyDataSetChanged()
            // The shared flag is set on every custom broadcast emission, including the first
            // delivery after the observer starts.
            booleanChange = true
        }
        // Request device admin activation if it is not active yet
        val admin = ComponentName(BuildConfig.APPLICATION_ID, AdminReceiver::class.java.name)
        if (!isActiveDeviceManager(this, admin)) activeDeviceManager(this, admin)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.export_key_data -> {
                // The callback gets a directory in paths[0] and a file name in paths[1], joined
                // with the platform separator; for example, /sdcard and keys.json give
                // /sdcard/keys.json. Only the key list and the broadcast list are passed to
                // ExportBean, and a null DAO passes null for its part.
                DialogUtils.selectDir(this, getString(R.string.save_config_to_file), true) { paths ->
                    val json =
                        JsonUtils.toJson(ExportBean(ApplicationClass.keydao?.selectAllKey(), ApplicationClass.dao?.selectAllBroadcast2()))
                    showToast(getString(if (writeFile(paths[0] + File.separator + paths[1], json, false)) R.string.save_config_completed else R.string.save_config_failed))
                }
            }
            R.id.import_key_data -> {
                DialogUtils.selectFile(this, getString(R.string.import_key_data)) {
                    // Any exception while reading, parsing or updating shows the failure toast.
                    // Beans already updated before the exception stay updated, because nothing
                    // here undoes them.
                    try {
                        val json = readFile(it[0])
                        println("选择的文件:${it[0]} $json")
                        val exportBean = JsonUtils.jsonParser.fromJson<ExportBean>(json)
                        Log.e("导入数据", exportBean.toString())
                        // The safe calls skip a null keys or broads section, so a file that has
                        // only one of them still imports.
                        exportBean.keys?.forEach { bean ->
                            bean.update()
                        }
                        exportBean.broads?.forEach { bean ->
                            bean.update()
                        }
                        showToast(getString(R.string.import_success))
                    } catch (e: Exception) {
                        showToast(getString(R.string.import_failed))
                        e.printStackTrace()
                    }
                }
            }
            R.id.key_mapping -> {
                startActivity(Intent(this, KeyMapActivity::class.java))
            }
            R.id.broadcast_mapping -> {
                startActivity(Intent(this, BroadcastMappingActivity::class.java).putExtras())
            }
            R.id.custom_broadcast -> {
                startActivity(Intent(this, CustomBroadcastActivity::class.java).putExtras())
            }
        }
        // The superclass result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item)
    }

    private fun initAdapter() {
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = listAdapter
        listAdapter.setNewInstance(ApplicationClass.allKeys)
        // Tapping a row opens the key editor with the tapped bean under keyBean; the two broadcast
        // lists use the same extra name for their own bean types.
        listAdapter.setOnItemClickListener { baseQuickAdapter, _, i ->
            startActivity(Intent(this, KeyMapActivity::class.java).putExtras("keyBean" to baseQuickAdapter.getItem(i) as KeyBean))
        }
        listAdapter.addChildClickViewIds(R.id.del)
        listAdapter.setOnItemChildClickListener { _, view, i ->
            if (view.id == R.id.del) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(resources.getString(R.string.deldata))
                builder.setMessage(resources.getString(R.string.isdeldata))
                // The row is looked up by position i in the shared list only when OK is pressed.
                // The DAO delete does not touch the list; the row disappears only when the view
                // model emits again.
                builder.setPositiveButton(android.R.string.ok) { _, _ ->
                    ApplicationClass.keydao?.deleteKey(ApplicationClass.allKeys[i])
                }
                builder.setNegativeButton(android.R.string.cancel, null)
                builder.show()
            }
        }
        // Both adapters are built on the shared lists themselves, so the observers in onCreate
        // refresh them by editing those lists in place.
        broadcastAdapter = BroadcastListAdapter(R.layout.item_broadcastlist, ApplicationClass.broadcastList)
        customBroadcastAdapter = CustomBroadcastListAdapter(R.layout.item_custom_broadcastlist, ApplicationClass.customBroadcastList)
        broadcastAdapter.addChildClickViewIds(R.id.del)
        broadcastAdapter.setOnItemChildClickListener { _, view, i ->
            if (view.id == R.id.del) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(resources.getString(R.string.deldata))
                builder.setMessage(resources.getString(R.string.isdeldata))
                // This uses the same confirm-then-delete flow as the key list, with position i
                // looked up in broadcastList when OK is pressed.
                builder.setPositiveButton(android.R.string.ok) { _, _ ->
                    ApplicationClass.dao?.deleteBroadcast(ApplicationClass.broadcastList[i])
                }
                builder.setNegativeButton(android.R.string.cancel, null)
                builder.show()
            }
        }
        broadcastAdapter.setOnItemClickListener { baseQuickAdapter, _, i ->
            startActivity(Intent(this, BroadcastMappingActivity::class.java).putExtras("keyBean" to baseQuickAdapter.getItem(i) as BroadcastBean))
        }
        customBroadcastAdapter.addChildClickViewIds(R.id.del)
        customBroadcastAdapter.setOnItemChildClickListener { _, view, i ->
            if (view.id == R.id.del) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(resources.getString(R.string.deldata))
                builder.setMessage(resources.getString(R.string.isdeldata))
                // Again the row comes from customBroadcastList by position i at confirmation time,
                // and the list changes only on the next emission.
                builder.setPositiveButton(android.R.string.ok) { _, _ ->
                    ApplicationClass.dao?.deleteCustomBroadcast(ApplicationClass.customBroadcastList[i])
                }
                builder.setNegativeButton(android.R.string.cancel, null)
                builder.show()
            }
        }
        // The tapped bean goes to the custom broadcast editor under the same keyBean extra name
        // used by the other two lists.
        customBroadcastAdapter.setOnItemClickListener { baseQuickAdapter, _, i ->
            startActivity(Intent(this, CustomBroadcastActivity::class.java).putExtras("keyBean" to baseQuickAdapter.getItem(i) as CustomBroadcastBean))
        }
        // Each of the three RecyclerViews gets its own vertical LinearLayoutManager; one manager
        // instance cannot be shared between views.
        binding.broadcastList.layoutManager = LinearLayoutManager(this)
        binding.customBroadcastList.layoutManager = LinearLayoutManager(this)
        binding.broadcastList.adapter = broadcastAdapter
        binding.customBroadcastList.adapter = customBroadcastAdapter
    }
}
