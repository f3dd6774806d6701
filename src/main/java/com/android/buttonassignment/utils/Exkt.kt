/*
 * Top-level helpers shared across the app: they turn launchable apps and resource-defined Settings
 * shortcuts into AppBean lists with PNG icon bytes, start activities, run shell commands, upsert
 * key and broadcast rows through the DAOs held on ApplicationClass, read and write text files, and
 * parse "&"-joined key=value strings back into AppBean. Icons go Drawable to Bitmap to PNG bytes
 * when apps are loaded, and back through byteArray2Drawable for display. booleanChange is
 * observable state that pushes each assigned value to one listener, registered with
 * setSendChangeBoolean.
 */
package com.android.buttonassignment.utils

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.accessibility.AccessibilityManager
import android.widget.Toast
import com.android.buttonassignment.BuildConfig
import com.android.buttonassignment.R
import com.android.buttonassignment.app.ApplicationClass
import com.android.buttonassignment.bean.AppBean
import com.android.buttonassignment.db.BroadcastBean
import com.android.buttonassignment.db.KeyBean
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import kotlin.properties.Delegates

/**
 * Holds only the latest listener; while it is null, assignments to booleanChange notify no one.
 */
private var changeBoolean: ChangeBoolean? = null

/**
 * Delegates.observable runs the handler after every assignment, so assigning true twice notifies
 * twice.
 */
var booleanChange by Delegates.observable(false) { _, _, newValue ->
    changeBoolean?.change(newValue)
}

fun setSendChangeBoolean(ch: (data: Boolean) -> Unit) {
    // Wraps the lambda and replaces any listener registered before.
    changeBoolean = object : ChangeBoolean {
        override fun change(data: Boolean) {
            ch.invoke(data)
        }
    }
}


/**
 * 加载手机所有应用
 * @return 应用集合 [MutableList]<[AppBean]>
 */
fun loadAllApp(): MutableList<AppBean> {
    val beans = mutableListOf<AppBean>()
    val packageManager = ApplicationClass.mContext.packageManager
    // 获取手机内 所有应用
    val packageInfoList = packageManager.getInstalledPackages(0)
    // One ResolveInfo comes back per launcher activity, so an app with two launcher activities
    // yields two beans.
    val intent = Intent(Intent.ACTION_MAIN)
    intent.addCategory(Intent.CATEGORY_LAUNCHER)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
    val filterResult = packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES)
    filterResult.forEach { info ->
        packageInfoList.firstOrNull { it.packageName == info.activityInfo.packageName }?.let {
            // Entries whose activity class name is empty are skipped.
            if (!TextUtils.isEmpty(info.activityInfo.name)) {// 找到具有界面的应用
                // 拿到应用 入口
                val actMain = info.activityInfo.name ?: ""
                val pkg = it.packageName
                // This info shadows the ResolveInfo of the loop and is the ApplicationInfo used
                // for label and icon.
                val info = packageManager.getApplicationInfo(pkg, 0)
                val name = packageManager.getApplicationLabel(info)
                val icon = info.loadIcon(packageManager)
                // Leaves this app itself out of the list.
                if (pkg != BuildConfig.APPLICATION_ID)
                    beans.add(AppBean(type = 0, packageName = pkg, mainActivity = actMain,
                            icon = drawable2ByteArray(icon), name = name.toString(), option = 0))
            }
        }

    }
    return beans
}

fun getShortCut(context: Context): MutableList<AppBean> {
    val list = mutableListOf<AppBean>()
    try {
        // Titles and class names are paired by index; if the class array is shorter, the index
        // error is caught and the beans built so far are returned.
        val titleArray = context.resources.getStringArray(R.array.shortcut)
        val actMainArray = context.resources.getStringArray(R.array.shot_cut_cls)
        for (i in titleArray.indices) {
            // option holds the index within the arrays, and icon stays empty because shortcuts
            // carry no image here.
            list.add(AppBean(type = 2, packageName = PKG_SETTINGS, mainActivity = actMainArray[i],
                    icon = byteArrayOf(), name = titleArray[i], option = i))
        }
    } catch (e: Exception) {
    }
    return list
}

fun runApp(packageName: String, actMain: String) {
    Log.d("TAG", "runApp: 打开中  $packageName    $actMain")
    try {
        // NEW_TASK is needed because the application context, not an activity, starts the intent.
        ApplicationClass.mContext.startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setClassName(packageName, actMain))
    } catch (e: Exception) {
        // Any launch failure, such as a class that no longer exists, shows a centred toast instead
        // of throwing.
        Toast.makeText(ApplicationClass.mContext, ApplicationClass.mContext.resources.getString(R.string.not_app), Toast.LENGTH_SHORT)
                .apply { setGravity(Gravity.CENTER, 0, 0) }.show()
    }
}

fun runScript(cmd: String) {
    try {
        // The process is started without waiting or reading its output; only a failure to start it
        // is logged.
        Runtime.getRuntime().exec(cmd)
    } catch (e: Exception) {
        println("命令$cmd 执行失败:${e.message}")
        e.printStackTrace()
    }
}


fun drawable2ByteArray(icon: Drawable): ByteArray = bitmap2ByteArray(drawable2Bitmap(icon))


private fun drawable2Bitmap(drawable: Drawable): Bitmap {
    // Opaque drawables use RGB_565 at 2 bytes per pixel, others ARGB_8888 at 4; a drawable without
    // an intrinsic size (-1) makes createBitmap throw.
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    drawable.draw(canvas)
    return bitmap
}

private fun bitmap2ByteArray(bitmap: Bitmap): ByteArray {
    val baos = ByteArrayOutputStream()
    // PNG is lossless, so the quality value of 100 has no effect.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
    return baos.toByteArray()
}

/**
 * 将给定的 [logo] 转为 [BitmapDrawable]，无法解码时返回 null
 */
fun byteArray2Drawable(logo: ByteArray): Drawable? {
    // Returns null for an empty array or bytes that BitmapFactory cannot decode.
    val bm = byteArray2Bitmap(logo) ?: return null
    return BitmapDrawable(bm)
}

/**
 * 将 [byteArray] 转为 [Bitmap] 位图对象，空数组返回 null
 */
private fun byteArray2Bitmap(byteArray: ByteArray): Bitmap? = if (byteArray.isNotEmpty()) BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size) else null

/**
 * The block runs on the Timer's own thread, not the main thread, and each call starts a new Timer,
 * whose thread ends after the block.
 */
fun delayed(delay: Long, block: () -> Unit) {
    // A new Timer thread per call; cancelling it inside the task lets that thread end once the
    // block returns.
    val timer = Timer()
    timer.schedule(object : TimerTask() {
        override fun run() {
            timer.cancel()
            block.invoke()
        }
    }, delay) //这里没有考虑 lifeCycle onDestroy() 后  线程未执行资源浪费
}

/**
 * 判断无障碍服务 是否 先被开启
 */
fun isStartAccessibilityServiceEnable(context: Context): Boolean {
    val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    val accessibilityServiceInfoList = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
    // Enabled service ids take the form package/class, so matching on this package name finds this
    // app's own service.
    return accessibilityServiceInfoList.any { it.id.contains(context.packageName) }
}

fun KeyBean.update() = update2DBKeys(this)

/**
 * 更新数据库 中 存储的 按键数据
 */
fun update2DBKeys(bean: KeyBean) {
    try {
        // Only a result of exactly 1 leads to update; 0 or any other value leads to insert, and a
        // null keydao makes both calls do nothing.
        if (ApplicationClass.keydao?.selectKeyCode2(bean.keycode) == 1) ApplicationClass.keydao?.updateKey2(bean)//有
        else ApplicationClass.keydao?.insertKey2(bean)//没有
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

//*****************************************************************************************************************************************************
//Key↓↓↓Broadcast

fun BroadcastBean.update() = updateBroad2DB(this)

/**
 * 更新数据库 中 存储的 广播数据
 */
fun updateBroad2DB(bean: BroadcastBean) {
    try {
        // Same upsert as for keys, keyed by action and using dao.
        if (ApplicationClass.dao?.selectBroadcast(bean.action) == 1) ApplicationClass.dao?.updateBroadcast(bean)//有
        else ApplicationClass.dao?.insertBroadcast(bean)//没有
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

//Key↑↑↑Broadcast
//*****************************************************************************************************************************************************


/**
 * 写入文件[filename]
 */
fun writeFile(filename: String, content: String, append: Boolean): Boolean {
    var bufferedWriter: BufferedWriter? = null
    return try {
        // With append false the file is overwritten; text reaches disk when closeIO closes the
        // writer in finally.
        bufferedWriter = BufferedWriter(FileWriter(filename, append))
        bufferedWriter.write(content)
        true
    } catch (e: IOException) {
        e.printStackTrace()
        false
    } finally {
        closeIO(bufferedWriter)
    }
}

/** 关闭IO  */
fun closeIO(vararg closeables: Closeable?) {
    for (closeable in closeables) {
        // Null entries are skipped and each close error is only printed, so the remaining streams
        // are still closed.
        closeable?.let { try { it.close() } catch (e: IOException) { e.printStackTrace() } }
    }
}


/**
 * 读取文件
 */
fun readFile(filename: String): String {
    val file = File(filename)
    val sb = StringBuilder()
    var bufferedReader: BufferedReader? = null
    try {
        // A missing file gives an empty string.
        if (file.exists()) {
            bufferedReader = BufferedReader(FileReader(filename))
            var temp: String?
            while (bufferedReader.readLine().also { temp = it } != null) {
                // Every line gets "\n", so the result ends with a newline even when the file does
                // not.
                sb.append(temp)
                sb.append("\n")
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        closeIO(bufferedReader)
    }
    return sb.toString()
}

/**
 * null or "" gives -1, "3" gives 3, and a non-number like "abc" throws NumberFormatException.
 */
fun Any?.toNotEmptyInt(): Int = if (this == null || TextUtils.isEmpty(this.toString())) -1 else this.toString().toInt()


fun str2Bean(str: String): AppBean? {
    try {
        // For "type=1&intent=com.a/com.a.Main&name=A&option=0" the bean gets type 1, package
        // com.a, activity com.a.Main, name A and option 0.
        val args = str.split("&")
        // A key with nothing after it, like "type=", yields "" and so -1. A string without "type=",
        // such as the empty one of an unassigned gesture, throws here and gives null.
        val type = args.first { it.contains("type=") }.split("type=")[1]
        var packageName = ""
        var actMain = ""
        args.firstOrNull { it.contains("intent=") }?.let { str ->
            try {
                val intent = str.split("intent=")[1]
                // An intent value without "/" keeps the package but leaves actMain empty, because
                // the second split index throws and is caught.
                packageName = intent.split("/")[0]
                actMain = intent.split("/")[1]
            } catch (e: Exception) {
            }
        }
        val icon = if (!TextUtils.isEmpty(packageName))
            // The icon is copied from the loaded app list; a package not found there gets an empty
            // array.
            ApplicationClass.allAppList.firstOrNull { it.packageName == packageName }?.icon ?: byteArrayOf()
        else byteArrayOf()
        val name = args.firstOrNull { it.contains("name=") }?.split("name=")?.get(1)
        // A missing option gives null, which toNotEmptyInt turns into -1.
        val option = args.firstOrNull { it.contains("option=") }?.split("option=")?.get(1)
        return AppBean(type = type.toNotEmptyInt(), packageName = packageName, name = name
                ?: "", icon = icon, mainActivity = actMain, option = option.toNotEmptyInt())
    } catch (e: Exception) {
    }
    return null
}


/**
 * 判断是否有管理方权限
 */
fun isActiveDeviceManager(context: Context, componentName: ComponentName): Boolean =
        (context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager)
                .isAdminActive(componentName)

/**
 * 激活 管理方权限
 */
fun activeDeviceManager(context: Context, componentName: ComponentName) =
        (context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager)
                .setActiveAdmin(componentName, true)


/**
 * Package set on every shortcut bean built by getShortCut.
 */
private const val PKG_SETTINGS: String="com.android.settings"
