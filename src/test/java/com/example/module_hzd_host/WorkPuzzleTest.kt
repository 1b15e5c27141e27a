/*
 * Robolectric tests of the photo-collage flow. Each test adds a picture through Pictures, opens
 * its detail screen, taps the collage button and builds WorkPuzzleActivity from the intent the
 * detail screen recorded. From there the helpers chain: pick answers the system content picker
 * with file URIs or with a cancel, and editTitle drives the header screen and enters text through
 * the input dialog. The main test saves a collage and checks the image's size, the colour at each
 * photo's centre, the one media-store insert and the order of the home list. The shared database
 * is cleared before and after every test, so results do not depend on test order.
 */
package com.example.module_hzd_host

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.example.module_hzd_host.activity.xcamera.WorkPuzzleActivity
import com.example.module_hzd_host.activity.xcamera.WorkPuzzleDescActivity
import com.example.module_hzd_host.adapter.WorkPuzzleAdapter
import com.example.module_hzd_host.entity.PictureInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Native graphics mode gives real bitmaps, so pixel colours can be read back from the decoded
 * collage file.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorkPuzzleTest {
    /**
     * A getter rather than a stored value, so each access fetches the application Robolectric has
     * set up for the current test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Other tests expect the shared database empty, as a fresh install has it. */
    @Before @After
    fun clear() = Pictures.clear()

    /**
     * Returns a collage screen already through setup() and seeded with this one picture, as the
     * assertion after the first call shows.
     */
    private fun openFromDetail(info: PictureInfo): WorkPuzzleActivity {
        val detail = Pictures.openDetail(info.name)
        detail.binding.tvPuzzle.performClick()
        return Robolectric.buildActivity(WorkPuzzleActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
    }

    /** Taps "add" and answers the picker with these files (none: the picker is cancelled). */
    private fun pick(puzzle: WorkPuzzleActivity, vararg files: File) {
        // The read permission is granted before the tap, because the next assertion expects the
        // picker, not a permission prompt, to be the started activity.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        puzzle.binding.tvAdd.performClick()
        val request = shadowOf(puzzle).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val result = Intent()
        // The first URI creates the ClipData and later ones are appended to it, so the !! never
        // fails. Picking a and b gives two items in that order, and the collage keeps that order
        // after its existing photo.
        files.map { Uri.fromFile(it) }.forEachIndexed { i, uri ->
            if (i == 0) result.clipData = ClipData.newRawUri("", uri) else result.clipData!!.addItem(ClipData.Item(uri))
        }
        // With no files the picker answers RESULT_CANCELED with an empty Intent, which is what
        // pickingNothingAddsNothing relies on.
        shadowOf(puzzle).receiveResult(request.intent, if (files.isEmpty()) Activity.RESULT_CANCELED else Activity.RESULT_OK, result)
    }

    /**
     * Reads the adapter's backing list, so the result does not depend on which rows are laid out.
     */
    private fun paths(puzzle: WorkPuzzleActivity) = puzzle.adapterWorkPuzzle.list.map { it.photoPath }

    private fun editTitle(puzzle: WorkPuzzleActivity, title: String): WorkPuzzleDescActivity {
        puzzle.binding.tvEdit.performClick()
        // The header screen is built from the intent that tvEdit started; Pictures.input then
        // enters the title through the dialog that the etTitle tap opened.
        val desc = Robolectric.buildActivity(WorkPuzzleDescActivity::class.java, shadowOf(puzzle).nextStartedActivity).setup().get()
        desc.binding.etTitle.performClick()
        Pictures.input(desc.supportFragmentManager, title)
        return desc
    }

    @Test
    fun collageFromDetailJoinsPickedPhotosAndSavesOneImage() {
        val info = Pictures.add("wall.jpg")
        val puzzle = openFromDetail(info)
        assertEquals(listOf(info.absolutPath), paths(puzzle))
        val a = Pictures.file("a.jpg", Color.BLUE)
        val b = Pictures.file("b.jpg", Color.GREEN)
        pick(puzzle, a, b)
        assertEquals(listOf(info.absolutPath, a.absolutePath, b.absolutePath), paths(puzzle))
        editTitle(puzzle, "桥梁巡检")
        assertEquals("桥梁巡检", puzzle.binding.tvTitle.text.toString())

        // The casts assume all three rows are bound, one for the original picture and one for each
        // picked file.
        val photos = (0 until 3).map { (puzzle.binding.rvPuzzle.findViewHolderForAdapterPosition(it) as WorkPuzzleAdapter.WorkPuzzleItemHolder).binding.ivPhoto }
        // The pixel checks below need every photo drawn, so the test waits until each ImageView
        // holds a drawable before tapping save.
        Pictures.waitUntil { photos.all { it.drawable != null } }
        puzzle.binding.tvSave.performClick()
        // Two rows are expected: the original picture plus the saved collage.
        Pictures.waitUntil { Pictures.db { Pictures.dao.queryAll() }.size == 2 && Pictures.toast() == "保存成功" }
        val saved = Pictures.db { Pictures.dao.queryLately() }!!
        val image = BitmapFactory.decodeFile(saved.absolutPath)
        assertEquals(puzzle.binding.llContent.height, image.height)
        // With three photo rows of 220 dp each, at density 1.0 the image must be taller than 660
        // px.
        assertTrue(image.height > 3 * 220 * app.resources.displayMetrics.density)
        // The first photo is expected red, and a and b were created blue and green.
        for ((photo, color) in photos.zip(listOf(Color.RED, Color.BLUE, Color.GREEN))) {
            val at = IntArray(2).also { photo.getLocationInWindow(it) }
            val top = IntArray(2).also { puzzle.binding.llContent.getLocationInWindow(it) }
            // The collage starts at llContent's top-left corner, so each photo's window position
            // is shifted by llContent's position to find its centre pixel.
            val pixel = image.getPixel(at[0] - top[0] + photo.width / 2, at[1] - top[1] + photo.height / 2)
            // The tolerance is a summed channel difference under 60. A decoded blue of (0, 0, 250)
            // differs by 5 and passes.
            assertTrue(Math.abs(Color.red(pixel) - Color.red(color)) + Math.abs(Color.green(pixel) - Color.green(color)) + Math.abs(Color.blue(pixel) - Color.blue(color)) < 60)
        }
        val album = shadowOf(app.contentResolver).insertStatements
            .filter { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
        // Exactly one image must have been inserted into the external images table, under the
        // saved picture's name.
        assertEquals(listOf(saved.name), album.map { it.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME) })
        val home = Pictures.home()
        Pictures.waitUntil { home.adapterPictures.data.map { it.name } == listOf("wall.jpg", saved.name) }
    }

    @Test
    fun pickingNothingAddsNothing() {
        val info = Pictures.add("wall.jpg")
        val puzzle = openFromDetail(info)
        pick(puzzle)
        assertEquals(listOf(info.absolutPath), paths(puzzle))
        // A photo's remark shows under it.
        puzzle.adapterWorkPuzzle.list[0].remark = "北墙"
        // The main looper is idled after the change notice, so the rebind has run before the
        // holder is read.
        puzzle.adapterWorkPuzzle.notifyItemChanged(0)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val holder = puzzle.binding.rvPuzzle.findViewHolderForAdapterPosition(0) as WorkPuzzleAdapter.WorkPuzzleItemHolder
        assertEquals("北墙", holder.binding.tvRemark.text.toString())
    }

    @Test
    fun longPressAsksBeforeDeletingAPhoto() {
        val puzzle = openFromDetail(Pictures.add("wall.jpg"))
        pick(puzzle, Pictures.file("a.jpg"))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Position 0 holds the original picture, and that is the row the long press targets.
        val holder = puzzle.binding.rvPuzzle.findViewHolderForAdapterPosition(0) as WorkPuzzleAdapter.WorkPuzzleItemHolder
        fun answer(button: String) {
            holder.binding.ivPhoto.performLongClick()
            val buttons = ArrayList<android.view.View>()
            // single() fails unless exactly one view in the latest dialog carries the button text.
            ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(buttons, button, android.view.View.FIND_VIEWS_WITH_TEXT)
            (buttons.single() as Button).performClick()
        }
        answer("取消")
        assertEquals(2, paths(puzzle).size)
        answer("确定")
        // Confirming removed position 0, so only the picked file remains.
        assertEquals(listOf("a.jpg"), paths(puzzle).map { File(it).name })
    }

    @Test
    fun headerEditsAreCutToTheirLimitAndReopenWithTheSavedText() {
        val puzzle = openFromDetail(Pictures.add("wall.jpg"))
        // The title is 22 characters long. Only the first 20 must reach tvTitle, so the extra two
        // are cut.
        editTitle(puzzle, "一二三四五六七八九十一二三四五六七八九十多余")
        assertEquals("一二三四五六七八九十一二三四五六七八九十", puzzle.binding.tvTitle.text.toString())
        puzzle.binding.tvEdit.performClick()
        // Opening the header screen again must prefill etTitle with the title now shown.
        val again = Robolectric.buildActivity(WorkPuzzleDescActivity::class.java, shadowOf(puzzle).nextStartedActivity).setup().get()
        assertEquals(puzzle.binding.tvTitle.text.toString(), again.binding.etTitle.text.toString())
    }
}
