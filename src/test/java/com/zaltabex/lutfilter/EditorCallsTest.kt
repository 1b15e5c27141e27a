/*
 * Calls the picture editor's view models, views and share helpers directly on plain activities
 * instead of through their own screens. Editor stacks a GPUImageView and the sticker, text and
 * drawing views in one frame, so that saving can compose all four layers. The tests then poll with
 * waitFor until the asynchronous work posts its LiveData value, toast or started activity.
 * freshStart runs before each test. Album checks read the rows and files of AlbumProvider.
 */
package com.zaltabex.lutfilter

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.github.chrisbanes.photoview.PhotoView
import com.zaltabex.lutfilter.activity.PictureEditorViewModel
import com.zaltabex.lutfilter.activity.PictureEditorViewModel2
import com.zaltabex.lutfilter.eitity.TextStickerItem
import com.zaltabex.lutfilter.eitity.ImageBean
import com.zaltabex.lutfilter.gpui.GPUImageFilterTools
import com.zaltabex.lutfilter.util.ExportModuleUtils
import com.zaltabex.lutfilter.util.TpSizeUtil
import com.zaltabex.lutfilter.view.HuahuaView
import com.zaltabex.lutfilter.view.StickerView
import com.zaltabex.lutfilter.view.TextStickerView
import jp.co.cyberagent.android.gpuimage.GPUImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorCallsTest {

    @org.junit.Before
    fun setUp() = freshStart()

    private fun bitmap(w: Int, h: Int, color: Int) = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    /** An editor screen: the picture with the sticker, text and drawing layers over it (300x200). */
    private class Editor(val activity: Activity) {
        val gpuimage = GPUImageView(activity)
        val sticker = StickerView(activity)
        val text = TextStickerView(activity)
        val huahua = HuahuaView(activity)

        init {
            activity.setContentView(FrameLayout(activity).apply {
                // All four layers share the same 300 x 200 box, so their pixel coordinates line up
                // in the composed picture.
                listOf(gpuimage, sticker, text, huahua).forEach { addView(it, FrameLayout.LayoutParams(300, 200)) }
            })
            // Layout runs asynchronously, and the views have no size until a layout pass has run.
            waitFor("layout") { huahua.width == 300 }
        }
    }

    private fun editor() = Editor(Robolectric.buildActivity(Activity::class.java).setup().get())

    @Test
    fun saveDrawsTheStickerTextAndStrokesOverThePictureIntoTheAlbum() {
        val album = AlbumProvider.install()
        val e = editor()
        e.gpuimage.setImage(bitmap(300, 200, Color.GRAY))
        e.sticker.addBitmap(bitmap(100, 100, Color.BLUE))
        e.text.setText("HI")
        e.huahua.isEnabled = true
        e.huahua.setColor(Color.GREEN)
        val t = SystemClock.uptimeMillis()
        // A horizontal stroke along y = 185 from x 10 to 290, so the point (150, 185) lies on it.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 10f, MotionEvent.ACTION_MOVE to 290f, MotionEvent.ACTION_MOVE to 290f, MotionEvent.ACTION_UP to 290f)
            .forEach { (action, x) -> e.huahua.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 185f, 0)) }
        val model = PictureEditorViewModel()
        model.save(e.activity, e.gpuimage, e.sticker, e.text, e.huahua)
        waitFor("saved") { model.textLiveData.value != null }
        assertEquals("已保存到相册", model.textLiveData.value)
        assertTrue(album.rows[0].getAsString("_display_name").matches(Regex("PICTURE_\\d+\\.png")))
        val saved = BitmapFactory.decodeFile(album.file(Uri.parse("content://x/1")).path)
        // The pixel at (5, 5) stays grey away from the other layers, the blue sticker covers (104,
        // 54), and the green stroke covers (150, 185).
        assertEquals(Color.GRAY, saved.getPixel(5, 5))
        assertEquals(Color.BLUE, saved.getPixel(104, 54))
        assertEquals(Color.GREEN, saved.getPixel(150, 185))
        // Counts pixels of the text colour 0xffff4d4d across the whole picture; more than 20 of
        // them shows that the text layer was drawn.
        val textPixels = (0 until 300).sumOf { x -> (0 until 200).count { y -> saved.getPixel(x, y) == 0xffff4d4d.toInt() } }
        assertTrue("text drawn", textPixels > 20)
    }

    @Test
    fun aStraightOutwardDragOfTheRotateHandleScalesTextAndBoxAlike() {
        val e = editor()
        // Width of the drawn text (from its first to its last column in the text colour) and of the
        // box (where isMove holds).
        fun TextStickerItem.widths(): Pair<Int, Int> {
            val b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)
            onDrawText(android.graphics.Canvas(b))
            val columns = (0 until 300).filter { x -> (0 until 200).any { y -> b.getPixel(x, y) == 0xffff4d4d.toInt() } }
            // The text width is the span of columns that hold the text colour. The box width
            // counts the columns along y = 100 where isMove is true, sampling at pixel centres.
            return columns.last() - columns.first() + 1 to (0 until 300).count { x -> isMove(x + 0.5f, 100f) }
        }
        // These are the bounds of "HI" at 40 sp, so each drag offset scales with the text's own
        // half size.
        val bounds = android.graphics.Rect().also { r ->
            android.graphics.Paint().apply { textSize = TpSizeUtil.sp2px(app, 40).toFloat() }.getTextBounds("HI", 0, 2, r)
        }
        // The handle sits on the box's bottom-right corner; each drag moves it straight out by k times
        // its distance from the centre (rounding makes some of these a cosine just above one).
        for (k in (4..16).map { it / 8f }) {
            // k runs from 0.5 to 2 in steps of 0.125, thirteen drags in all; each uses a fresh
            // item so that sizes do not compound.
            val item = TextStickerItem(e.activity, "HI", e.text)
            val (text0, box0) = item.widths()
            item.rotateAndScale(bounds.width() / 2f * k, bounds.height() / 2f * k)
            val (text1, box1) = item.widths()
            // Text and box must change by the same ratio, within 0.1; for example, if a drag
            // doubles the text width, the box width must double too.
            assertEquals("drag $k", text1.toFloat() / text0, box1.toFloat() / box0, 0.1f)
        }
    }

    @Test
    fun shareWritesTheCacheFileAndOpensTheChooserOrTellsWeChatIsMissing() {
        val e = editor()
        e.gpuimage.setImage(bitmap(300, 200, Color.GRAY))
        val model = PictureEditorViewModel()
        // shareCode 0 writes cache.png and opens the chooser. shareCode 1 needs the package that
        // isWeixinAvailable looks for, which is not installed here, so it ends in a toast.
        model.save(e.activity, e.gpuimage, e.sticker, e.text, e.huahua, shareCode = 0, isShare = true)
        // peek leaves the intent in place for the next line to take.
        waitFor("chooser") { shadowOf(app).peekNextStartedActivity() != null }
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(File(app.cacheDir, "cache.png").isFile)
        model.save(e.activity, e.gpuimage, e.sticker, e.text, e.huahua, shareCode = 1, isShare = true)
        waitFor("toast") { toastText() == "请先安装微信" }
    }

    @Test
    fun clearCacheDeletesOlderFilesAndCountsThem() {
        val model = MainViewModel()
        val dir = File(app.cacheDir, "c").apply { mkdirs() }
        listOf("a", "b", "sub/c").forEach { File(dir, it).apply { parentFile!!.mkdirs(); writeText(it); setLastModified(1000) } }
        // Three files dated 1000, checked against a cutoff of 2000, are all deleted and counted,
        // and the sub directory stays.
        assertEquals(3, model.clearCacheFolder(dir, 2000))
        assertEquals(listOf("sub"), dir.list()!!.toList())

        // A stale file in the model's own cache directory, which the clearCache run below must
        // remove.
        val old = File(model.getCacheDir(app), "old.tmp").apply { writeText("x"); setLastModified(1000) }
        val texts = mutableListOf<String>()
        // observeForever keeps every posted value, so the wait can find the finish text even after
        // earlier messages.
        model.textLiveData.observeForever { texts += it }
        model.clearCache(app)
        waitFor("finish text") { texts.lastOrNull() == app.getString(R.string.module_picture_editor_clear_finish) }
        assertFalse(old.exists())
    }

    @Test
    fun albumQueriesListTheirOwnPictures() {
        val album = AlbumProvider.install()
        listOf("PICTURE_1.png", "picture_edit_2.png", "other.png").forEach {
            // The insert target is Uri.EMPTY, because only the display names matter to the
            // queries.
            album.insert(Uri.EMPTY, android.content.ContentValues().apply { put("_display_name", it) })
        }
        val main = MainViewModel()
        main.queryAlbumByPackageName(app)
        waitFor("album of PICTURE_") { main.albumListLiveData.value != null }
        // MainViewModel gets back only the PICTURE_ row, which was inserted first.
        assertEquals(listOf(Uri.parse("content://media/external/images/media/1")), main.albumListLiveData.value)

        // PictureEditorViewModel2 is resolved through Koin, and its query lists only names that
        // start with picture_edit_.
        val model = get<PictureEditorViewModel2>(PictureEditorViewModel2::class.java)
        model.queryAlbums()
        waitFor("album of picture_edit_") { model.albumListLiveData.value != null }
        assertEquals(listOf("picture_edit_2.png"), model.albumListLiveData.value!!.map(ImageBean::name))
    }

    @Test
    fun applyFilterShowsTheFilteredCaptureScaledIntoThePhotoView() {
        val e = editor()
        val photo = PhotoView(e.activity)
        (e.gpuimage.parent as ViewGroup).addView(photo, FrameLayout.LayoutParams(150, 150))
        waitFor("layout") { photo.width == 150 }
        e.gpuimage.setImage(bitmap(300, 200, Color.rgb(200, 120, 60)))
        val lut = BitmapFactory.decodeResource(app.resources, R.drawable.lookup_amatorka).copy(Bitmap.Config.ARGB_8888, true)
        // An all-white lookup table maps every colour to white, so a white pixel on screen shows
        // that the filter ran.
        lut.eraseColor(Color.WHITE)
        e.gpuimage.filter = GPUImageFilterTools.createLookupFilter(lut)
        get<PictureEditorViewModel2>(PictureEditorViewModel2::class.java).applyFilter(photo, e.gpuimage)
        waitFor("shown") { photo.drawable != null }
        val shown = (photo.drawable as BitmapDrawable).bitmap
        // Fitting 300 x 200 into 150 x 150 keeps the 3:2 shape at half size, giving 150 x 100.
        assertEquals(150 to 100, shown.width to shown.height)
        assertEquals(Color.WHITE, shown.getPixel(75, 50))
    }

    @Test
    fun shareHelpersToastWhenTheAppIsMissingAndFindInstalledOnes() {
        val utils = ExportModuleUtils.instance
        utils.shareToQQ(app, "/none.mp4", "")
        assertEquals("未安装手机QQ", toastText())
        assertFalse(utils.isWeixinAvailable(app))
        // Installing the package turns isWeixinAvailable to true.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        assertTrue(utils.isWeixinAvailable(app))
        val pic = File(app.cacheDir, "s.png").apply { writeBytes(byteArrayOf(1)) }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        utils.shareToWeChat(activity, pic, "")
        // The share is wrapped in a chooser; the inner intent names the target's share class and
        // carries the picture.
        val sent = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", sent.component!!.className)
        assertTrue(sent.hasExtra(Intent.EXTRA_STREAM))
    }
}
