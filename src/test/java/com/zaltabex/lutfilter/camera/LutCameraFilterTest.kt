/*
 * Drives LutCameraFilterActivity under Robolectric with native graphics. Each test adds cameras,
 * grants or withholds permissions and launches the screen. It then checks the screen through its
 * views, its binding and private camera-loader fields read by reflection. The tests cover the
 * control bar and its tips, and focus and exposure on the preview request. They also cover date
 * and location watermarks, a filter picked in FilterStoreActivity and downloaded from a local
 * materials server, and a refused camera permission. ProgramStart.servers runs once, before any
 * test of the class.
 */
package com.zaltabex.lutfilter.camera

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.MeteringRectangle
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.example.module_hzd_host.ProgramStart
import com.example.module_hzd_host.camera.CameraWaterActivityTest.Companion.addCameras
import com.example.module_hzd_host.camera.CameraWaterActivityTest.Companion.idle
import com.example.module_hzd_host.camera.CameraWaterActivityTest.Companion.selectedHeight
import com.example.module_hzd_host.camera.CameraWaterActivityTest.Companion.selectedTip
import com.example.module_hzd_host.camera.CameraWaterActivityTest.Companion.until
import com.zaltabex.lutfilter.R
import com.zaltabex.lutfilter.activity.FilterStoreActivity
import com.zaltabex.lutfilter.activity.LutCameraFilterActivity
import com.zaltabex.lutfilter.api.FilterInfo
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LutCameraFilterTest {
    companion object {
        @JvmStatic @BeforeClass
        fun servers() = ProgramStart.servers()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Cameras are added before launch, and permissions are granted before it when asked, so with
     * grant false the screen has to request them itself.
     */
    private fun open(grant: Boolean): LutCameraFilterActivity {
        addCameras(app)
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        return ProgramStart.launch(LutCameraFilterActivity::class.java.name) as LutCameraFilterActivity
    }

    /**
     * Null until the loader exists and has set its device; the field is read by name, so a renamed
     * field makes this throw.
     */
    private fun device(activity: LutCameraFilterActivity): CameraDevice? =
        activity.mCameraLoader?.let { ReflectionHelpers.getField<CameraDevice?>(it, "mCameraDevice") }

    @Test
    fun thePreviewOpensOnTheHostsCameraAndTheBarChangesItsState() {
        val activity = open(true)
        until { device(activity) != null }
        // The first camera to open must be the one with id 0; the switch at the end must reach id
        // 1.
        assertEquals("0", device(activity)!!.id)
        val bar = activity.window.decorView
        // Each tap is followed by 700 ms of looper time, so the tip and layout changes settle
        // before the next check.
        fun tap(id: Int) { bar.findViewById<View>(id)!!.performClick(); idle(700) }
        fun tip() = activity.mCameraTipView!!.findViewById<TextView>(R.id.tip_tv)!!.text.toString()
        tap(R.id.cameraFlash)
        assertEquals(selectedTip(com.zaltabex.lutfilter.camera.ui.model.flashes), tip())
        // A second change while the tip still shows renews its text.
        repeat(2) { bar.findViewById<View>(R.id.cameraFlash)!!.performClick(); idle(250) }
        assertEquals(selectedTip(com.zaltabex.lutfilter.camera.ui.model.flashes), tip())
        tap(R.id.cameraCountTime)
        assertEquals(selectedTip(com.zaltabex.lutfilter.camera.ui.model.countTimes), tip())
        tap(R.id.cameraAuxiliaryLine)
        assertEquals(View.VISIBLE, activity.binding.ivLine.visibility)
        tap(R.id.cameraRatio)
        // After the ratio tap, the preview container's height must equal the one selectedHeight
        // gives for the activity's cameraSize.
        assertEquals(selectedHeight(activity.cameraSize), activity.binding.layout_2.layoutParams.height)
        tap(R.id.cameraSwitch)
        until { device(activity)?.id == "1" }
    }

    @Test
    fun theBackCameraHeldUpsideDownAndAFocusTapFollowedByExposure() {
        val activity = open(true)
        val loader = activity.mCameraLoader!!
        // The focus and exposure calls below work on the preview request, so the test waits until
        // the capture session exists.
        until { ReflectionHelpers.getField<Any?>(loader, "mCaptureSession") != null }
        loader.degrees = 180
        // The expected 270 is the sensor's 90 plus the 180 set just above.
        assertEquals(270, loader.cameraOrientation) // back sensor at 90
        loader.focusAtPoint(MeteringRectangle(0, 0, 100, 100, MeteringRectangle.METERING_WEIGHT_MAX), null)
        loader.setExposure(1)
        val builder = ReflectionHelpers.getField<CaptureRequest.Builder>(loader, "mPreviewBuilder")
        // After a focus tap and an exposure change, the preview builder must hold the AF trigger
        // at IDLE.
        assertEquals(CaptureRequest.CONTROL_AF_TRIGGER_IDLE, builder.get(CaptureRequest.CONTROL_AF_TRIGGER))
    }

    /** Once the camera is open, picks the watermark bar's item at position (1 the date, 2 the location). */
    private fun pickWatermark(activity: LutCameraFilterActivity, position: Int) {
        until { device(activity) != null }
        val bar = activity.window.decorView
        bar.findViewById<View>(R.id.cameraWater)!!.performClick()
        idle(300)
        // The view holder exists only once the bar's list has been laid out, which the wait above
        // allows; otherwise !! throws.
        bar.findViewById<RecyclerView>(R.id.rvBar)!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle(300)
    }

    /**
     * For this test only, Geocoder.getFromLocation is replaced by one that always throws.
     */
    @Test
    @Config(shadows = [OfflineGeocoder::class])
    fun aLocationWatermarkWithTheGeocoderOfflineShowsAToast() {
        val activity = open(true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = app.getSystemService(LocationManager::class.java)!!
        // Location and the network provider are switched on, so the network fix simulated below
        // can be delivered.
        shadowOf(locations).setLocationEnabled(true)
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        pickWatermark(activity, 2)
        // The fix arrives after the location watermark is picked, so the screen meets the offline
        // geocoder while handling it.
        shadowOf(locations).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 39.9; longitude = 116.4 })
        idle(300)
        assertEquals("无法获取位置信息,请检查权限", com.zaltabex.lutfilter.toastText())
        // The failure is shown only as a toast, and the screen stays open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aDateWatermarkedCaptureCarriesTheDateAndOpensInThePreviewDialog() {
        val activity = open(true)
        pickWatermark(activity, 1)
        assertEquals(View.VISIBLE, activity.binding.tvWaterTime.visibility)
        val frame = Color.rgb(20, 60, 200)
        // A solid frame of known colour, so any photo pixel that differs from the top-left one
        // comes from the watermark.
        activity.binding.gpuimage.setImage(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(frame) })
        activity.binding.cameraShutter.performClick()
        // The capture is finished once the preview thumbnail's tag holds the saved photo's path.
        until { activity.binding.ivPreview.tag is String }
        val photo = BitmapFactory.decodeFile(activity.binding.ivPreview.tag as String)
        // The date is drawn in the bottom-right corner; the top-left stays the frame.
        val corner = (photo.width / 2 until photo.width).sumOf { x -> (photo.height * 3 / 4 until photo.height).count { y -> photo.getPixel(x, y) != photo.getPixel(4, 4) } }
        // Counts pixels in the right half and bottom quarter that differ from pixel (4, 4). For a
        // 64 × 48 photo that is columns 32–63 and rows 36–47, 384 pixels, of which more than 20
        // must differ.
        assertTrue(corner > 20)
        activity.binding.ivPreview.performClick()
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aFilterChosenInTheStoreIsDownloadedAppliedAndAdjusted() {
        com.zaltabex.lutfilter.freshStart()
        val base = servers.MaterialsServer.start()
        addCameras(app)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        // Built through a controller rather than open(), so the test can pause and resume the
        // screen after each result.
        val controller = org.robolectric.Robolectric.buildActivity(LutCameraFilterActivity::class.java).setup()
        val activity = controller.get()
        until { device(activity) != null }
        activity.binding.picConstraint.performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(FilterStoreActivity::class.java.name, store.component!!.className)
        // The store must be told that it was opened from the camera.
        assertTrue(store.getBooleanExtra("key_use_camera", false))
        // A filter with no archive: the picker comes back and the spinner goes.
        val bare = FilterInfo("f-bare", "bare", "无", "", "", "")
        shadowOf(activity).receiveResult(store, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("filter_item", bare))
        // Each result is followed by a pause and resume, as on returning from the store.
        controller.pause().resume()
        idle(1000)
        assertEquals(View.VISIBLE, activity.binding.picConstraint.visibility)
        assertEquals(View.GONE, activity.binding.pbFilterLoading.visibility)
        // Opens the store again, so nextStartedActivity below has an intent to answer.
        activity.binding.picConstraint.performClick()
        // The archive comes from the local materials server at base.
        val chosen = FilterInfo("f-warm", "warm", "暖阳", "", "", "$base/luts/warm--v1.zip")
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("filter_item", chosen))
        controller.pause().resume()
        fun lookup() = activity.binding.gpuimage.filter as? GPUImageLookupFilter
        // Each poll runs any FileDownloader service start the app has recorded. The wait ends when
        // the lookup filter has its bitmap.
        com.zaltabex.lutfilter.waitFor("lookup filter") { com.zaltabex.lutfilter.runStartedDownloadService(); lookup()?.bitmap != null }
        assertEquals(100, activity.binding.includeFilterIntensityCl.sbFilter.progress)
        activity.binding.includeFilterIntensityCl.sbFilter.progress = 40
        // Intensity follows the seek bar as progress / 100, so 40 gives 0.4, within 0.01.
        assertEquals(0.4f, lookup()!!.intensity, 0.01f)
    }

    @Test
    fun aRefusedCameraPermissionClosesTheScreen() {
        val activity = open(false)
        val request = shadowOf(activity).lastRequestedPermission
        // The deprecated callback is called directly, with every requested permission denied.
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle(500)
        // The denial must close the screen within 500 ms of looper time.
        assertTrue(activity.isFinishing)
    }
}

/** A geocoder with no network or service behind it: Android's throws an IOException then. */
@Implements(Geocoder::class)
class OfflineGeocoder {
    /**
     * Only the three-argument getFromLocation is replaced, and it throws whatever the coordinates;
     * the other Geocoder methods keep Robolectric's shadow.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = throw java.io.IOException("Service not Available")
}
