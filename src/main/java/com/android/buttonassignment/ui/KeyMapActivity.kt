/*
 * Edits one stored key mapping: which key it is, an on/off flag and a chosen option for each of
 * four click gestures, saved together as a KeyBean through update2DBKeys. An optional KeyBean in
 * the intent fills the fields and labels at start, and onKeyDown replaces the key whenever a
 * non-Back key is pressed. Each gesture row opens alertDialog and keeps the picked option's string
 * form. The switch and the floating button both build a KeyBean from the same fields plus toggle,
 * so whatever is held at that moment is what gets written.
 */
package com.android.buttonassignment.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import com.android.buttonassignment.R
import com.android.buttonassignment.app.ApplicationClass
import com.android.buttonassignment.databinding.ActivityKeysBinding
import com.android.buttonassignment.db.KeyBean
import com.android.buttonassignment.utils.byteArray2Drawable
import com.android.buttonassignment.utils.str2Bean
import com.android.buttonassignment.utils.update2DBKeys

class KeyMapActivity : BaseMenuActivity() {
    private lateinit var binding: ActivityKeysBinding
    /**
     * Key code and name stay 0 and empty until the intent or a key press sets them. Both save
     * paths guard only on the label text, which is filled at the same moments.
     */
    private var mKeyCode: Int = 0
    private var mKeyName = ""
    /**
     * Each gesture field holds the string from toDBStr, or the raw string copied from the intent.
     * An untouched gesture keeps its loaded value, or an empty string for a new mapping.
     */
    var mClickDown = ""
    var mClickUp = ""
    var mClickDouble = ""
    var mClickLong = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKeysBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Once a key is shown, each switch change is saved at once with the key and gestures held
        // now. This listener is registered before the intent is read, so setting isChecked from
        // the intent to a checked state fires it and writes the loaded values back.
        binding.toggle.setOnCheckedChangeListener { _, isChecked ->
            toggle = if (isChecked) 1 else 0
            if (!TextUtils.isEmpty(binding.keycode.text)) update2DBKeys(
                KeyBean(
                    keycode = mKeyCode,
                    keyname = mKeyName,
                    toggle = toggle,
                    clickDown = mClickDown,
                    clickUp = mClickUp,
                    clickDouble = mClickDouble,
                    clickLong = mClickLong,
                )
            )
        }
        binding.clClickDown.setOnClickListener {
            // A pick only updates this field and its row label; nothing reaches the database until
            // the switch changes or the button is pressed.
            alertDialog { bean ->
                mClickDown = bean.toDBStr()
                binding.clickDownOptionName.text = bean.name
                binding.clickDownOptionIcon.setImageDrawable(byteArray2Drawable(logo = bean.icon))
            }
        }

        binding.clClickUp.setOnClickListener {
            alertDialog { bean ->
                mClickUp = bean.toDBStr()
                binding.clickUpOptionName.text = bean.name
                binding.clickUpOptionIcon.setImageDrawable(byteArray2Drawable(logo = bean.icon))
            }
        }
        binding.clClickDouble.setOnClickListener {
            alertDialog { bean ->
                mClickDouble = bean.toDBStr()
                binding.clickDoubleOptionName.text = bean.name
                binding.clickDoubleOptionIcon.setImageDrawable(byteArray2Drawable(logo = bean.icon))
            }
        }
        binding.clClickLong.setOnClickListener {
            alertDialog { bean ->
                mClickLong = bean.toDBStr()
                binding.clickLongOptionName.text = bean.name
                binding.clickLongOptionIcon.setImageDrawable(byteArray2Drawable(logo = bean.icon))
            }
        }

        binding.fab.setOnClickListener {
            // The label is filled only from the intent or in onKeyDown, so empty text means no key
            // has been chosen yet and nothing is saved.
            if (TextUtils.isEmpty(binding.keycode.text)) {
                showToast(resources.getString(R.string.data_is_empty))
            } else {
                // The save rebuilds the bean from the fields rather than the intent copy, so new
                // picks and a newly pressed key replace the loaded values.
                update2DBKeys(
                    KeyBean(
                        keycode = mKeyCode,
                        keyname = mKeyName,
                        toggle = toggle,
                        clickDown = mClickDown,
                        clickUp = mClickUp,
                        clickDouble = mClickDouble,
                        clickLong = mClickLong,
                    )
                )
                finish()
                showToast(resources.getString(R.string.saved_successfully))
            }
        }

        // Without a "keyBean" extra, nothing is preloaded and the screen waits for a key press.
        intent.getParcelableExtra<KeyBean>("keyBean")?.let { keyBean ->
            mKeyCode = keyBean.keycode
            mKeyName = keyBean.keyname
            toggle = keyBean.toggle
            mClickDown = keyBean.clickDown
            mClickUp = keyBean.clickUp
            mClickDouble = keyBean.clickDouble
            mClickLong = keyBean.clickLong

            // A bean with keyname "KEYCODE_VOLUME_UP" and keycode 24 shows
            // "KEYCODE_VOLUME_UP(24)", the same format onKeyDown writes.
            binding.keycode.text = keyBean.keyname + "(" + keyBean.keycode + ")"
            binding.toggle.isChecked = keyBean.toggle == 1

            // Only a stored string that str2Bean turns into an object updates the row. The name
            // comes from the stored string, but the icon is looked up in
            // ApplicationClass.allAppList by package name. If no entry matches, the row shows the
            // name and keeps its existing icon.
            str2Bean(keyBean.clickDown)?.let {
                binding.clickDownOptionName.text = it.name
                ApplicationClass.allAppList.firstOrNull { cell ->
                    cell.packageName == it.packageName
                }?.let { appBean ->
                    binding.clickDownOptionIcon.setImageDrawable(
                        byteArray2Drawable(logo = appBean.icon)
                    )
                }
            }
            str2Bean(keyBean.clickUp)?.let {
                binding.clickUpOptionName.text = it.name
                ApplicationClass.allAppList.firstOrNull { cell ->
                    cell.packageName == it.packageName
                }?.let { appBean ->
                    binding.clickUpOptionIcon.setImageDrawable(
                        byteArray2Drawable(logo = appBean.icon)
                    )
                }
            }
            str2Bean(keyBean.clickDouble)?.let {
                binding.clickDoubleOptionName.text = it.name
                ApplicationClass.allAppList.firstOrNull { cell ->
                    cell.packageName == it.packageName
                }?.let { appBean ->
                    binding.clickDoubleOptionIcon.setImageDrawable(
                        byteArray2Drawable(logo = appBean.icon)
                    )
                }
            }
            str2Bean(keyBean.clickLong)?.let {
                binding.clickLongOptionName.text = it.name
                ApplicationClass.allAppList.firstOrNull { cell ->
                    cell.packageName == it.packageName
                }?.let { appBean ->
                    binding.clickLongOptionIcon.setImageDrawable(
                        byteArray2Drawable(logo = appBean.icon)
                    )
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event == null) return super.onKeyDown(keyCode, event)
        // Capture any pressed key except Back as the key to map
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            // The label uses the same name(code) form as the loaded one. Because it is no longer
            // empty, the switch and the button will now save.
            binding.keycode.text = KeyEvent.keyCodeToString(event.keyCode) + "(" + keyCode + ")"
            mKeyCode = keyCode
            mKeyName = KeyEvent.keyCodeToString(event.keyCode)
        }
        // Every key, captured or not, is still passed to the base class, so Back keeps its default
        // handling and a captured key does too.
        return super.onKeyDown(keyCode, event)
    }
}
