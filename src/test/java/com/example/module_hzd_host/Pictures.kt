/*
 * Shared helpers for the Robolectric tests. They create JPEG files with matching PictureInfo rows
 * and reach the app's Room database off the main thread. They also launch the home tab, open a
 * picture's detail screen, and wait for background work by running the main looper in small steps.
 * The database is the app's single AppDatabase.instance, so tests clear it before and after
 * themselves.
 */
package com.example.module_hzd_host

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.example.module_hzd_host.activity.xcamera.PictureDetailActivity
import com.example.module_hzd_host.db.AppDatabase
import com.example.module_hzd_host.dialog.InputDialog
import com.example.module_hzd_host.entity.PictureInfo
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread

/** Pictures made by the tests: real image files with their rows in the app's database. */
object Pictures {
    /**
     * Fetched on each use and not cached.
     */
    val dao get() = AppDatabase.instance.pictureInfoDao()

    /** Runs Room work off the main thread, as the app does. */
    fun <T> db(block: () -> T): T {
        var result: Result<T>? = null
        // join waits for the thread, so result is set before it is read; runCatching carries an
        // exception back, and getOrThrow rethrows it on the calling thread. Room refuses queries
        // on the main thread by default.
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    fun clear() = db { AppDatabase.instance.clearAllTables() }

    fun file(name: String, color: Int = Color.RED): File {
        val dir = ApplicationProvider.getApplicationContext<android.app.Application>().filesDir
        return File(dir, name).apply {
            // A 40×30 bitmap of one colour, written as JPEG at quality 90; an existing file of the
            // same name is overwritten.
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
    }

    /** A picture file and its row; returns the row as stored (with its id). */
    fun add(name: String, date: Long = System.currentTimeMillis()): PictureInfo {
        val f = file(name)
        // Every test row is written with type 88.
        db { dao.insert(PictureInfo(absolutPath = f.absolutePath, name = name, date = date, type = 88)) }
        // queryLately returns the row just inserted, carrying the id the database gave it.
        return db { dao.queryLately()!! }
    }

    /** The home tab of the launcher, started as the program starts. */
    fun home(): HeightMeasureHomeFragment =
        (ProgramStart.launch() as FragmentActivity).supportFragmentManager.findFragmentByTag("tab0") as HeightMeasureHomeFragment

    /**
     * Fails at the !! if the RecyclerView has not laid out a holder for that position.
     */
    fun row(home: HeightMeasureHomeFragment, position: Int): View =
        home.requireView().requireViewById<RecyclerView>(R.id.rvList).findViewHolderForAdapterPosition(position)!!.itemView

    /** From the program's start: the home tab's row of the named picture, tapped, opens its detail. */
    fun openDetail(name: String): PictureDetailActivity {
        val home = home()
        // The list loads in the background, so the helper waits for the row before taking its
        // index.
        waitUntil { home.adapterPictures.data.any { it.name == name } }
        row(home, home.adapterPictures.data.indexOfFirst { it.name == name }).performClick()
        val intent = shadowOf(home.requireActivity()).nextStartedActivity
        return Robolectric.buildActivity(PictureDetailActivity::class.java, intent).setup().get()
    }

    /** Lets the main looper and the IO threads run until the condition holds (at most 5 s). */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            // Each pass advances the main looper's clock by 50 ms, which runs delayed posts, then
            // sleeps 20 ms so real IO threads can progress; after 5 s the condition is checked one
            // last time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue("condition not met in 5 s", condition())
    }

    /** The text of the latest toast, made by Toast.makeText or by utilcode's ToastUtils (a custom view). */
    fun toast(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        fun find(v: View?): String? = when (v) {
            is TextView -> v.text.toString()
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // Falls back to the toast's own text when its view holds no TextView.
        return find(toast.view) ?: ShadowToast.getTextOfLatestToast()
    }

    /** Types the text into the InputDialog that shows in the activity (or fragment) and taps OK. */
    fun input(fragments: androidx.fragment.app.FragmentManager, text: String) {
        // Lets a dialog that was just requested finish showing before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragments.fragments.filterIsInstance<InputDialog>().last()
        dialog.binding.etInput.setText(text)
        dialog.binding.ivOk.performClick()
        // 300 ms of looper time lets the dialog close and any posted work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }
}
