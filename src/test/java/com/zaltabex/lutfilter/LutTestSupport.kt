/*
 * Gives Robolectric tests of the LUT filter code a device-like start and ways to drive it. A test
 * calls freshStart first, then polls with waitFor. A condition that calls
 * runStartedDownloadService on each round gets FileDownloader's service running soon after the app
 * asks for it. pictureFile and AlbumProvider supply images. The provider is installed under the
 * media store's authority and keeps its rows in memory. Its files sit in an album folder of the
 * cache, named by each row's id.
 */
package com.zaltabex.lutfilter

import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import com.liulishuo.filedownloader.services.FileDownloadService
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

val app: Application get() = ApplicationProvider.getApplicationContext()

/**
 * What a device has at the app's start and Robolectric lacks or keeps between tests: free space on
 * the storage, and no FileProvider paths cached from an earlier test's folders.
 */
fun freshStart() {
    // All three counts are 100 000 blocks, registered for the external files folder only.
    org.robolectric.shadows.ShadowStatFs.registerStats(app.getExternalFilesDir(null), 100_000, 100_000, 100_000) // free space
    androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
}

/** Lets time pass on the main looper until the condition holds (background threads work meanwhile). */
fun waitFor(what: String, timeoutMs: Long = 30_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Each round first runs 20 ms of main-looper time and then tests the condition, so the
        // condition is tried at least once, even with a timeout of 0.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        if (condition()) return
        assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
        // The real 20 ms sleep gives background threads time to work; with the default 30 000 ms
        // this allows at most about 1 500 rounds.
        Thread.sleep(20)
    }
}

/** Android starts a started service; Robolectric only records it, so the test creates FileDownloader's. */
fun runStartedDownloadService() {
    // nextStartedService takes the recorded intent off the queue; when there is none, nothing
    // happens.
    val intent = shadowOf(app).nextStartedService ?: return
    // An intent for any other service is still taken off the queue but not run.
    if (intent.component?.className == FileDownloadService.SharedMainProcessService::class.java.name)
        // Builds the service with the intent, calls onCreate, then onStartCommand with flags 0 and
        // start id 1.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService::class.java, intent).create().startCommand(0, 1)
}

/** The text of the latest toast (blankj's ToastUtils shows it in a view of its own). */
fun toastText(): String? {
    // Searches the toast's view depth-first and returns the first TextView's text.
    fun text(v: android.view.View?): String? = when (v) {
        is android.widget.TextView -> v.text.toString()
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it)) }
        else -> null
    }
    // Gives null when no toast was shown; a view with no TextView falls back to the text
    // Robolectric recorded.
    return org.robolectric.shadows.ShadowToast.getLatestToast()?.let { text(it.view) ?: org.robolectric.shadows.ShadowToast.getTextOfLatestToast() }
}

/** A PNG file of one colour. */
fun pictureFile(name: String, color: Int = Color.rgb(200, 120, 60), w: Int = 40, h: Int = 30): File =
    File(app.cacheDir, name).apply {
        // Overwrites any cached file of that name; PNG is lossless, so with the defaults all 40 ×
        // 30 pixels decode back to rgb(200, 120, 60).
        outputStream().use { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

/** The device's media store (images): rows with their files. */
class AlbumProvider : ContentProvider() {
    /**
     * Rows are kept in insertion order, and a row's id is its position plus one.
     */
    val rows = mutableListOf<ContentValues>()
    private val dir by lazy { File(context!!.cacheDir, "album").apply { mkdirs() } }

    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/*"
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Ids come from the row count, so the first insert gets 1; delete never removes a row, so
        // no id is reused.
        val id = rows.size + 1L
        rows += ContentValues(values).apply {
            put(MediaStore.Images.Media._ID, id)
            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000)
        }
        // Whatever uri was passed in, the result is under the external images uri and ends in the
        // new id.
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
    }

    /**
     * Named by the uri's last segment, so row 3's file is album/3; insert creates no file.
     */
    fun file(uri: Uri) = File(dir, uri.lastPathSegment!!)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))

    /**
     * A projection is required. Selection, its arguments and the sort order are ignored, so every
     * row comes back in insertion order. Columns a row lacks read as null.
     */
    override fun query(uri: Uri, projection: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(projection).apply { rows.forEach { r -> addRow(projection!!.map { r.get(it) }) } }

    override fun delete(uri: Uri, s: String?, a: Array<String>?): Int = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

    companion object {
        /**
         * Registered under MediaStore.AUTHORITY, so the app's media-store inserts, queries and
         * file opens reach this instance.
         */
        fun install(): AlbumProvider = Robolectric.setupContentProvider(AlbumProvider::class.java, MediaStore.AUTHORITY)
    }
}
