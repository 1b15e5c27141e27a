/*
 * Covers the LUT filter flow against MaterialsServer, from the main screen's album and camera
 * pickers through the filter screen, the filter store and its detail page. setUp resets the app,
 * starts the server and grants image and camera permissions; open builds the filter screen for a
 * picture path. The waits call runStartedDownloadService on every poll so that filter downloads
 * make progress. Screens launched for a result are built from their intents, and their results are
 * fed back by hand. That relay is how a chosen filter travels from the detail page to the store
 * and on to the filter screen.
 */
package com.zaltabex.lutfilter

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.example.module_hzd_host.ProgramStart
import com.norrora.tookit.file.IFileUtils
import com.zaltabex.lutfilter.activity.FilterDetailActivity
import com.zaltabex.lutfilter.activity.FilterStoreActivity
import com.zaltabex.lutfilter.activity.ImageShowActivity
import com.zaltabex.lutfilter.activity.LutImageFilterActivity
import com.zaltabex.lutfilter.activity.CategoryItemBinder
import com.zaltabex.lutfilter.api.CategoryInfo
import com.zaltabex.lutfilter.api.FilterInfo
import com.zaltabex.lutfilter.api.RequestModel
import com.zaltabex.lutfilter.databinding.ModuleFilterStoreCategoryLayoutBinding
import com.zaltabex.lutfilter.recycler.ViewBindViewHolder
import jp.co.cyberagent.android.gpuimage.GPUImageView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import servers.MaterialsServer
import java.io.File
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LutImageFilterTest {

    @Before
    fun setUp() {
        freshStart()
        MaterialsServer.start()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
    }

    private fun open(path: String = pictureFile("p.png").path): ActivityController<LutImageFilterActivity> =
        Robolectric.buildActivity(LutImageFilterActivity::class.java,
            Intent(app, LutImageFilterActivity::class.java).putExtra(LutImageFilterActivity.PICTURE_PATH, path)).setup()

    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!
    private fun Activity.rv(id: Int) = v<RecyclerView>(id)
    /**
     * Collects the texts of the rows that are currently attached, so only laid-out rows count.
     */
    private fun RecyclerView.texts() = (0 until childCount).flatMap { ProgramStart.texts(getChildAt(it)) }
    /**
     * With no id the whole row is clicked, otherwise the view with that id inside it; the row at
     * that position must already be laid out.
     */
    private fun RecyclerView.click(position: Int, id: Int = View.NO_ID) =
        findViewHolderForAdapterPosition(position)!!.itemView.let { if (id == View.NO_ID) it else it.findViewById<View>(id)!! }.performClick()

    /**
     * Returns null unless the current filter is a lookup filter; its bitmap is the LUT once that
     * has loaded.
     */
    private fun lookup(a: Activity) = a.v<GPUImageView>(R.id.gpuimage).filter as? GPUImageLookupFilter

    /** Taps a filter and waits until its LUT (downloaded if new) is applied. */
    private fun useFilter(a: LutImageFilterActivity, position: Int) {
        a.rv(R.id.rvFilter).click(position)
        // Each poll runs the download service so that a new LUT can be fetched, then checks that
        // the lookup filter holds its bitmap.
        waitFor("lookup filter") { runStartedDownloadService(); lookup(a)?.bitmap != null }
    }

    @Test
    fun pickedPictureReachesTheFilterScreenWithTheServiceCategories() {
        val main = ProgramStart.launch(MainActivity::class.java.name)
        main.v<View>(R.id.ivFiltter).performClick()
        // With no picture chosen yet, the filter button shows a toast.
        assertEquals("请选取图片", toastText())
        main.v<View>(R.id.ivAlbum).performClick()
        val pick = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        // The album result points to a green file; the path later handed to the filter screen must
        // decode to the same green.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pictureFile("picked.png", Color.GREEN))))
        main.v<View>(R.id.tvFilter).performClick()
        val started = shadowOf(main).nextStartedActivity
        val path = started.getStringExtra(LutImageFilterActivity.PICTURE_PATH)!!
        assertEquals(Color.GREEN, BitmapFactory.decodeFile(path).getPixel(0, 0))

        val filter = Robolectric.buildActivity(LutImageFilterActivity::class.java, started).setup().get()
        // The first category's six filters must load from the server before the lists are read.
        waitFor("filters") { filter.rv(R.id.rvFilter).adapter?.itemCount == 6 }
        assertEquals(listOf("常用", "胶片", "黑白", "清新"), filter.rv(R.id.rvCategory).texts())
        assertEquals(listOf("暖阳", "冷调", "褪色"), filter.rv(R.id.rvFilter).texts().take(3))
    }

    @Test
    fun aPhotoFromTheCameraAppIsShownAndReachesTheFilterScreen() {
        val main = ProgramStart.launch(MainActivity::class.java.name)
        main.v<View>(R.id.ivCamera).performClick()
        val take = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, take.action)
        // The photo's file name is the last path segment of EXTRA_OUTPUT, and the filter screen
        // must receive that same name.
        val out = take.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        pictureFile(out.lastPathSegment!!, Color.RED) // the camera app writes the photo to the given uri
        shadowOf(main).receiveResult(take, Activity.RESULT_OK, null)
        assertFalse(main.v<View>(R.id.tvTip).isShown)
        main.v<View>(R.id.ivFiltter).performClick()
        assertEquals(out.lastPathSegment, File(shadowOf(main).nextStartedActivity.getStringExtra(LutImageFilterActivity.PICTURE_PATH)!!).name)
    }

    @Test
    fun aCancelledSecondCaptureKeepsTheShownPhoto() {
        val main = ProgramStart.launch(MainActivity::class.java.name)
        main.v<View>(R.id.ivCamera).performClick()
        val take = shadowOf(main).nextStartedActivityForResult.intent
        val out = take.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        pictureFile(out.lastPathSegment!!, Color.RED)
        shadowOf(main).receiveResult(take, Activity.RESULT_OK, null)
        waitFor("a later moment") { true } // the next capture's file is named by the time
        main.v<View>(R.id.ivCamera).performClick()
        // The cancelled capture must not replace the first photo, so the path sent on is still the
        // first file.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertFalse(main.v<View>(R.id.tvTip).isShown)
        main.v<View>(R.id.ivFiltter).performClick()
        assertEquals(out.lastPathSegment, File(shadowOf(main).nextStartedActivity.getStringExtra(LutImageFilterActivity.PICTURE_PATH)!!).name)
    }

    @Test
    fun theMaterialsServiceIsAskedOverHttps() {
        // clearProperty removes the test server's URL so that the default base URL is used, and
        // returns the old value for restoring.
        val url = System.clearProperty(MaterialsServer.URL_PROPERTY)
        try {
            assertTrue(RequestModel.getDefault().build().baseUrl().isHttps)
        } finally {
            System.setProperty(MaterialsServer.URL_PROPERTY, url)
            // apiService is set back to null after the property is restored, as the
            // unreachable-service test does.
            RequestModel.apiService = null
        }
    }

    @Test
    fun aTappedFilterDownloadsOnceAndTheBarSetsItsIntensity() {
        val a = open(pictureFile("p.png", Color.rgb(200, 120, 60)).path).get()
        waitFor("filters") { a.rv(R.id.rvFilter).adapter?.itemCount == 6 }
        // The download count before the first tap; tapping the same filter again below must add
        // nothing.
        val downloads = MaterialsServer.zipDownloads.get()
        useFilter(a, 0)
        assertTrue(File(IFileUtils.getInstance().appDir, "warm.png").isFile)
        a.v<SeekBar>(R.id.sbFilter).progress = 40
        assertEquals(0.4f, lookup(a)!!.intensity, 0.001f)
        // warm: red 200 -> 242 at full strength, so 40% gives about 217
        val shown = a.v<View>(R.id.ivGpuimage)
        // Worked numbers: 200 + 0.4 × (242 − 200) = 216.8, so the check accepts 217 within 4
        // either way.
        waitFor("filtered picture") { abs(Color.red(((shown as android.widget.ImageView).drawable as BitmapDrawable).bitmap.getPixel(1, 1)) - 217) <= 4 }
        useFilter(a, 0)
        // Only one zip download happens across both taps.
        assertEquals(downloads + 1, MaterialsServer.zipDownloads.get())
    }

    @Test
    fun aFilterWhoseZipIsGoneReportsTheFailureAndFreesTheScreen() {
        val a = open().get()
        // Categories and filters arrive separately, so the wait checks both counts.
        waitFor("categories and the first one's filters") { a.rv(R.id.rvCategory).adapter?.itemCount == 4 && a.rv(R.id.rvFilter).adapter?.itemCount == 6 }
        a.rv(R.id.rvCategory).click(3)
        waitFor("filters") { a.rv(R.id.rvFilter).adapter?.itemCount == 2 }
        // The second filter of the fourth category has no zip on the server.
        a.rv(R.id.rvFilter).click(1)
        waitFor("failure") { runStartedDownloadService(); toastText() == "滤镜加载失败" }
        // The loading dialog must be dismissed, and no lookup filter is left in place.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)
        assertNull(lookup(a))
    }

    @Test
    fun usedFiltersStayInTheHistoryAcrossARestart() {
        val first = open()
        waitFor("filters") { first.get().rv(R.id.rvFilter).adapter?.itemCount == 6 }
        useFilter(first.get(), 1)
        // The screen is destroyed before reopening, to show that the history outlives it.
        first.pause().stop().destroy()

        val again = open().get()
        // After the restart the filter list holds only the filter used before, and all four
        // categories are still listed.
        waitFor("history") { again.rv(R.id.rvCategory).adapter?.itemCount == 4 && again.rv(R.id.rvFilter).adapter?.itemCount == 1 }
        assertEquals(listOf("冷调"), again.rv(R.id.rvFilter).texts())
        assertEquals("原图", again.v<android.widget.TextView>(R.id.tvFirstName).text)
    }

    @Test
    fun exportWritesThePictureToTheAlbum() {
        val album = AlbumProvider.install()
        val a = open(pictureFile("p.png", Color.BLUE, 64, 48).path).get()
        a.v<View>(R.id.ivExport).performClick()
        waitFor("export") { toastText() == "已保存到相册" }
        // Export inserts one album row, and its file decodes to the blue picture.
        assertEquals(1, album.rows.size)
        val saved = BitmapFactory.decodeFile(album.file(Uri.parse("content://media/external/images/media/1")).path)
        assertEquals(Color.BLUE, saved.getPixel(10, 10))
    }

    @Test
    fun theStoreReturnsAChosenFilterToTheFilterScreen() {
        val a = open().get()
        waitFor("filters") { a.rv(R.id.rvFilter).adapter?.itemCount == 6 }
        a.v<View>(R.id.clStore).performClick()
        val toStore = shadowOf(a).nextStartedActivityForResult.intent
        // The store is opened for a result, with key_show_type set to 1.
        assertEquals(1, toStore.getIntExtra("key_show_type", 0))
        val store = Robolectric.buildActivity(FilterStoreActivity::class.java, toStore).setup().get()
        waitFor("store") { store.rv(R.id.rvCategory).adapter?.itemCount == 3 }
        // Tapping the category name opens that category's detail page for a result.
        store.rv(R.id.rvCategory).click(0, R.id.tvCategory)
        val toDetail = shadowOf(store).nextStartedActivityForResult.intent
        val detail = Robolectric.buildActivity(FilterDetailActivity::class.java, toDetail).setup().get()
        waitFor("detail page") { detail.rv(R.id.rvFilterDetails).adapter?.itemCount == 5 }
        detail.v<androidx.core.widget.NestedScrollView>(R.id.nsvContainer).let { it.scrollTo(0, it.getChildAt(0).height) } // to the bottom
        // Scrolling to the bottom loads a second page, which takes the list from five filters to
        // six.
        assertEquals(6, detail.rv(R.id.rvFilterDetails).adapter!!.itemCount)
        waitFor("page 2 laid out") { detail.rv(R.id.rvFilterDetails).findViewHolderForAdapterPosition(1) != null }
        detail.rv(R.id.rvFilterDetails).click(1, R.id.tvUse)
        assertTrue(detail.isFinishing)
        // Results are relayed by hand, from the detail page to the store and then from the store
        // to the filter screen; each sender finishes.
        shadowOf(store).receiveResult(toDetail, Activity.RESULT_OK, shadowOf(detail).resultIntent)
        assertTrue(store.isFinishing)
        shadowOf(a).receiveResult(toStore, Activity.RESULT_OK, shadowOf(store).resultIntent)
        waitFor("chosen filter") { runStartedDownloadService(); lookup(a)?.bitmap != null }
        // The chosen filter is applied at index 1, and its LUT file is now in the app directory.
        assertEquals(1, a.filterIndex)
        assertTrue(File(IFileUtils.getInstance().appDir, "cool.png").isFile)
    }

    @Test
    fun theStoreGivesTheCameraThePickedFilterOfARow() {
        val store = Robolectric.buildActivity(FilterStoreActivity::class.java, Intent(app, FilterStoreActivity::class.java)
            .putExtra("key_show_type", 1).putExtra("key_use_camera", true)).setup().get()
        // The row's inner filter list loads on its own, after the categories.
        waitFor("row filters") { store.rv(R.id.rvCategory).findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.rvFilter)?.adapter?.itemCount == 6 }
        val row = store.rv(R.id.rvCategory).findViewHolderForAdapterPosition(0)!!.itemView
        waitFor("row laid out") { row.findViewById<RecyclerView>(R.id.rvFilter)!!.findViewHolderForAdapterPosition(1) != null }
        row.findViewById<RecyclerView>(R.id.rvFilter)!!.click(1)
        row.findViewById<View>(R.id.tvUse)!!.performClick()
        assertTrue(store.isFinishing)
        val chosen = shadowOf(store).resultIntent.getSerializableExtra("filter_item", com.zaltabex.lutfilter.api.FilterInfo::class.java)!!
        assertEquals("f-cool" to "冷调", chosen.id to chosen.alias)
    }

    @Test
    fun aRowReboundBeforeItsFiltersArriveShowsItsNewCategory() {
        val store = Robolectric.buildActivity(FilterStoreActivity::class.java, Intent(app, FilterStoreActivity::class.java)).setup().get()
        // Builds a CategoryInfo whose id and name are both the given id, with the other fields
        // empty.
        fun category(id: String) = CategoryInfo(id, id, "", "", "", "", "")
        // The binder is given c-mono's single filter up front, while c-film's filters come from
        // the server.
        val binder = CategoryItemBinder(store, hashMapOf("c-mono" to listOf(FilterInfo("f-gray", "gray", "灰度"))))
        val row = ModuleFilterStoreCategoryLayoutBinding.inflate(store.layoutInflater)
        val other = ModuleFilterStoreCategoryLayoutBinding.inflate(store.layoutInflater)
        binder(ViewBindViewHolder(row), category("c-film"), 0)
        binder(ViewBindViewHolder(row), category("c-mono"), 1) // recycled before the film filters came
        binder(ViewBindViewHolder(other), category("c-film"), 0) // asks for the film filters after the first row
        waitFor("film filters") { other.rvFilter.adapter?.itemCount == 6 }
        // Extra idle rounds give any late film response time to reach the rebound row.
        repeat(10) { waitFor("idle") { true } }
        // The rebound row keeps c-mono's one filter instead of the six film filters requested
        // before the rebind.
        assertEquals(1, row.rvFilter.adapter!!.itemCount)
    }

    @Test
    fun theCameraWritesToTheImportFileAfterAnAlbumPickThatCouldNotBeRead() {
        val store = Robolectric.buildActivity(FilterStoreActivity::class.java, Intent(app, FilterStoreActivity::class.java)).setup().get()
        waitFor("store") { store.rv(R.id.rvCategory).adapter?.itemCount == 3 }
        fun choose(button: String) {
            store.rv(R.id.rvCategory).click(0, R.id.tvUse)
            // Finds the dialog button by its text among the dialog's touchable views.
            val buttons = (org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView as android.view.ViewGroup).touchables
            buttons.first { (it as? android.widget.Button)?.text == button }.performClick()
        }
        choose("相册导入")
        shadowOf(store).receiveResult(shadowOf(store).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(File(app.cacheDir, "gone.png"))))
        assertEquals("获取图片失败", toastText())
        assertFalse(store.isFinishing)
        choose("拍照导入")
        val take = shadowOf(store).nextStartedActivityForResult.intent
        val out = take.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        assertEquals(app.packageName + ".fileProvider", out.authority)
        // Writes a red PNG into the output uri through the content resolver, as a camera app
        // would.
        app.contentResolver.openOutputStream(out)!!.use { pictureFile("shot.png", Color.RED).inputStream().copyTo(it) }
        shadowOf(store).receiveResult(take, Activity.RESULT_OK, null)
        // The result starts the filter screen with the imported picture's path, and that picture
        // decodes to red.
        val path = shadowOf(store).nextStartedActivity.getStringExtra(LutImageFilterActivity.PICTURE_PATH)!!
        assertEquals(Color.RED, BitmapFactory.decodeFile(path).getPixel(0, 0))
    }

    @Test
    fun theDetailPageKeepsItsCategoryWhenRecreated() {
        // The category is set on the static field rather than in the intent; the recreated page
        // must still find it and load the two c-mono filters.
        FilterDetailActivity.categoryInfo = CategoryInfo("c-mono", "黑白", "", "", "", "", "")
        val detail = Robolectric.buildActivity(FilterDetailActivity::class.java,
            Intent(app, FilterDetailActivity::class.java).putExtra("key_show_type", 1)).setup()
        detail.recreate()
        assertFalse(detail.get().isFinishing)
        waitFor("filters") { detail.get().rv(R.id.rvFilterDetails).adapter?.itemCount == 2 }
    }

    @Test
    fun commonModeShowsTheFixedCategoryOnly() {
        val a = Robolectric.buildActivity(LutImageFilterActivity::class.java, Intent(app, LutImageFilterActivity::class.java)
            .putExtra(LutImageFilterActivity.PICTURE_PATH, pictureFile("p.png").path).putExtra(LutImageFilterActivity.IS_COMMON_FILTER, true)).setup().get()
        waitFor("common filters") { a.rv(R.id.rvFilter).adapter?.itemCount == 2 }
        assertEquals(listOf("反相", "明亮"), a.rv(R.id.rvFilter).texts())
        assertFalse(a.v<View>(R.id.clStore).isShown || a.v<View>(R.id.rvCategory).isShown)
    }

    @Test
    fun anUnreachableServiceLeavesTheScreenUsable() {
        val url = System.getProperty(MaterialsServer.URL_PROPERTY)
        // Points the service at port 1 on the loopback address and clears apiService before the
        // screen opens.
        System.setProperty(MaterialsServer.URL_PROPERTY, "http://127.0.0.1:1/api/v1/")
        RequestModel.apiService = null
        try {
            val a = open().get()
            // About half a second of idling and sleeping gives the failed requests time to finish.
            repeat(20) { waitFor("idle") { true }; Thread.sleep(25) }
            // No categories arrive, yet the seek bar and the store button still work and the
            // screen stays open.
            assertNull(a.rv(R.id.rvCategory).adapter)
            a.v<SeekBar>(R.id.sbFilter).progress = 30
            a.v<View>(R.id.clStore).performClick()
            assertEquals(FilterStoreActivity::class.java.name, shadowOf(a).nextStartedActivityForResult.intent.component!!.className)
            assertFalse(a.isFinishing)
        } finally {
            System.setProperty(MaterialsServer.URL_PROPERTY, url)
            RequestModel.apiService = null
        }
    }

    @Test
    fun imageShowShowsThePictureOfAPath() {
        val main = ProgramStart.launch(MainActivity::class.java.name)
        val path = pictureFile("show.png", Color.MAGENTA).path
        // startShowImage passes the path, and the screen it starts must load a drawable of
        // non-zero width.
        ImageShowActivity.startShowImage(main, path)
        val show = Robolectric.buildActivity(ImageShowActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val view = show.v<android.widget.ImageView>(R.id.ivPhotoView)
        waitFor("picture") { view.drawable != null }
        assertTrue(view.drawable.intrinsicWidth > 0)
    }
}
