package com.android.buttonassignment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as the launcher would, under Robolectric: ApplicationClass from the manifest,
 * the real database, then MainActivity. Prints what the screen shows and writes
 * target/main-screen.png. Not part of the test run: README names the command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        waitUntil { true }
        val screen = activity.window.decorView
        println("Screen of ${activity.title}:")
        texts(screen).filter { it.isNotEmpty() }.forEach { println("  $it") }
        val menu = shadowOf(activity).optionsMenu
        println("Menu: " + (0 until menu.size()).joinToString { menu.getItem(it).title.toString() })
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${File("target/main-screen.png").absolutePath}")
    }
}
