/*
 * Starts the app in Robolectric the way Android's launcher would, and offers that start to the
 * other tests. launchers reads the LAUNCHER activities from the manifest, launch builds one with
 * setup and idles the main looper, texts collects the visible strings of a view tree, and
 * screenshot draws the tree into a bitmap. The start test combines them to print the screen's
 * texts and save the screen as a PNG. The servers method runs before this class's tests, and other
 * test classes call launch through the companion.
 */
package com.example.module_hzd_host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: launches a LAUNCHER activity of the manifest as Android would
 * (-Dactivity=<class name> picks one; the first is the default), prints the texts on its screen
 * and writes a PNG of it (-Dscreen=<path>, target/screen.png by default).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStart {

    @Test
    fun start() {
        // The materials server is started only for this test, on top of the two started before the
        // class.
        servers.MaterialsServer.start()
        val activity = launch(System.getProperty("activity")?.takeIf { it.isNotBlank() })
        val root = activity.window.decorView
        println("Screen of ${activity.javaClass.name}:")
        texts(root).forEach { println("  $it") }
        // A blank property counts as unset, so the default path is used.
        val file = File(System.getProperty("screen")?.takeIf { it.isNotBlank() } ?: "target/screen.png").absoluteFile
        file.parentFile?.mkdirs()
        file.outputStream().use { screenshot(root).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
    }

    companion object {
        /** The local stand-ins for the switch-key service and the reverse geocoder, started before the Application. */
        @JvmStatic @org.junit.BeforeClass
        fun servers() = listOf(servers.SwitchKeyServer, servers.GeocoderServer).forEach { it.start() }

        /** The manifest's LAUNCHER activities, in manifest order. */
        fun launchers(): List<String> {
            val context = ApplicationProvider.getApplicationContext<android.app.Application>()
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
            // setPackage limits the query to this app's own activities.
            return context.packageManager.queryIntentActivities(intent, 0).map { it.activityInfo.name }
        }

        /** Starts a LAUNCHER activity (by class name; the first one when null) and lets its looper run. */
        fun launch(name: String? = null): Activity {
            val launchers = launchers()
            val chosen = name ?: launchers.first()
            // A name that is not a LAUNCHER activity fails with the list of allowed ones.
            require(chosen in launchers) { "$chosen is not a LAUNCHER activity: $launchers" }
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(ApplicationProvider.getApplicationContext<android.app.Application>(), chosen)
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(chosen) as Class<Activity>, intent).setup().get()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            return activity
        }

        /** The texts of the shown TextViews under a view, in drawing order. */
        fun texts(view: View): List<String> = when {
            // isShown is false when the view or any ancestor is hidden, so hidden branches are
            // skipped whole.
            !view.isShown -> emptyList()
            // Blank texts are dropped.
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun screenshot(root: View): Bitmap {
            // A zero-sized root would make createBitmap throw, so each side is at least 1 pixel.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            return bitmap
        }
    }
}
