/*
 * Opens PictureDetailActivity the way a user does, by tapping the picture's row on the home tab.
 * It checks the share, rename and delete buttons against the file on disk and the database row.
 * The database is emptied before and after each test.
 */
package com.example.module_hzd_host

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.example.module_hzd_host.entity.PictureInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PictureDetailTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Other tests expect the shared database empty, as a fresh install has it. */
    @Before @After
    fun clear() = Pictures.clear()

    private fun open(info: PictureInfo) = Pictures.openDetail(info.name)

    @Test
    fun detailShowsThePictureAndSharesIt() {
        val info = Pictures.add("site.jpg")
        val detail = open(info)
        assertEquals("site.jpg", detail.binding.tvTitle.text.toString())
        detail.binding.tvShare.performClick()
        val chooser = shadowOf(detail).nextStartedActivity
        // Share sends a chooser; the ACTION_SEND inside it carries the picture as EXTRA_STREAM.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        // Reading the shared uri through the content resolver must give back the file's exact
        // bytes.
        assertEquals(File(info.absolutPath).readBytes().toList(), app.contentResolver.openInputStream(uri)!!.readBytes().toList())
    }

    @Test
    fun renameKeepsTheNewNameAndBlankKeepsTheOld() {
        val info = Pictures.add("old.jpg")
        val detail = open(info)
        detail.binding.tvRename.performClick()
        // A name made only of spaces counts as blank and is refused.
        Pictures.input(detail.supportFragmentManager, "  ")
        assertEquals("请输入名字", Pictures.toast())
        assertEquals("old.jpg", detail.binding.tvTitle.text.toString())
        detail.binding.tvRename.performClick()
        Pictures.input(detail.supportFragmentManager, "bridge")
        // The title changes at once; the database row is updated on a background thread, hence the
        // wait.
        assertEquals("bridge", detail.binding.tvTitle.text.toString())
        Pictures.waitUntil { Pictures.db { Pictures.dao.queryAll() }.single().name == "bridge" }
    }

    @Test
    fun deleteRemovesFileAndRowThenCloses() {
        val keep = Pictures.add("keep.jpg")
        val info = Pictures.add("gone.jpg")
        val detail = open(info)
        detail.binding.tvDelete.performClick()
        Pictures.waitUntil { detail.isFinishing }
        assertEquals("照片已删除", Pictures.toast())
        assertFalse(File(info.absolutPath).exists())
        // Only the other picture's row remains.
        assertEquals(listOf(keep), Pictures.db { Pictures.dao.queryAll() })
    }

    @Test
    fun sharingAMissingFileOnlyTellsSo() {
        val info = Pictures.add("lost.jpg")
        File(info.absolutPath).delete()
        val detail = open(info)
        detail.binding.tvShare.performClick()
        // Idles the looper first so any posted share work has run before the test checks that
        // nothing started.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(detail).nextStartedActivity)
        assertEquals("请先保存图片！", Pictures.toast())
    }
}
