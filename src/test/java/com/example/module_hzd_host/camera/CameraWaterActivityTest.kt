/*
 * Robolectric tests of the watermark camera screen, run against shadowed camera2, location and
 * sensor services. setUp registers a back and a front camera, grants the permissions, sets a GPS
 * fix and stores a remark and the on-site switch in MmkvUtils before every test. openCamera passes
 * the membership check, launches the home screen, builds CameraWaterActivity from the intent it
 * started and waits until a camera device is open. The companion helpers advance the main looper
 * and read back UI text, toasts and the shared bar selections the screen changes. tearDown resets
 * the membership flag so later tests start as a non-member.
 */
package com.example.module_hzd_host.camera

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.util.Range
import android.util.Size
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.example.module_hzd_host.ProgramStart
import com.example.module_hzd_host.R
import com.example.module_hzd_host.activity.xcamera.CameraWaterActivity
import com.example.module_hzd_host.activity.xcamera.PictureDetailActivity
import com.example.module_hzd_host.activity.xcamera.WaterConfigActivity
import com.example.module_hzd_host.entity.PictureInfo
import com.example.module_hzd_host.model.MinePictureModel
import com.fwlst.lib_base.member.MemberUtils
import com.fwlst.lib_base.utils.MmkvUtils
import com.zaltabex.lutfilter.camera.ui.model.CameraSize
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraWaterActivityTest {
    companion object {
        @JvmStatic @BeforeClass
        fun servers() = ProgramStart.servers()

        /** A back camera "0" and a front camera "1", as the host reports them. */
        fun addCameras(app: Application) {
            val manager = app.getSystemService(CameraManager::class.java)
            // The back camera has a flash and sensor orientation 90. The front camera has no flash
            // and orientation 270. Both report a 4000x3000 active array and YUV output sizes of
            // 640x480 and 1280x720.
            for ((id, facing) in listOf("0" to CameraCharacteristics.LENS_FACING_BACK, "1" to CameraCharacteristics.LENS_FACING_FRONT)) {
                val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
                Shadow.extract<ShadowCameraCharacteristics>(characteristics).apply {
                    set(CameraCharacteristics.LENS_FACING, facing)
                    set(CameraCharacteristics.SENSOR_ORIENTATION, if (facing == CameraCharacteristics.LENS_FACING_BACK) 90 else 270)
                    set(CameraCharacteristics.FLASH_INFO_AVAILABLE, facing == CameraCharacteristics.LENS_FACING_BACK)
                    set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, intArrayOf(CameraCharacteristics.CONTROL_AF_MODE_AUTO))
                    set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, Range(-4, 4))
                    set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 4000, 3000))
                    set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f)
                    set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                        .addOutputSize(ImageFormat.YUV_420_888, Size(640, 480))
                        .addOutputSize(ImageFormat.YUV_420_888, Size(1280, 720)).build())
                }
                shadowOf(manager).addCamera(id, characteristics)
            }
        }

        /**
         * Advances the main looper clock by ms and runs every task due by then. The default of 0
         * runs only tasks already due.
         */
        fun idle(ms: Long = 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        }

        /** Runs the main looper until the condition holds (other threads may be working), up to 10 s. */
        fun until(condition: () -> Boolean) {
            // Each round advances the looper 100 ms and then sleeps 20 ms of real time. Over 200
            // rounds that moves the looper clock 20 s, with about 4 s of real sleep.
            repeat(200) {
                idle(100)
                if (condition()) return
                Thread.sleep(20)
            }
            throw AssertionError("timed out")
        }

        fun texts(view: View): List<String> = ProgramStart.texts(view)

        /** The tip of the choice now selected in a shared bar list (its selection persists between screens). */
        fun selectedTip(list: List<com.zaltabex.lutfilter.camera.ui.model.BarItem>): String = list.single { it.selected }.typeMode.let {
            if (it is com.zaltabex.lutfilter.camera.ui.model.FlashState) com.zaltabex.lutfilter.camera.entity.CameraChangeStateEntity.flashStateToDesc(it)!!.desc
            else com.zaltabex.lutfilter.camera.entity.CameraChangeStateEntity.countTimeStateToDesc(it as com.zaltabex.lutfilter.camera.ui.model.CountTimeState)!!.desc
        }

        /** The preview height for the ratio now selected. */
        fun selectedHeight(size: CameraSize): Int = when (com.zaltabex.lutfilter.camera.ui.model.ratios.single { it.selected }.typeMode) {
            com.zaltabex.lutfilter.camera.ui.model.RatioState.RATIO_1_1 -> size.h_1_1
            com.zaltabex.lutfilter.camera.ui.model.RatioState.RATIO_3_4 -> size.h_3_4
            com.zaltabex.lutfilter.camera.ui.model.RatioState.RATIO_9_16 -> size.h_9_16
            else -> size.h_full
        }

        /** The latest toast's text (utilcode's ToastUtils puts it in a view of its own). */
        fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { text(it) }

        /**
         * Searches depth-first and returns the first TextView's text, or null if the tree holds
         * none.
         */
        private fun text(v: View): String? = when (v) {
            is TextView -> v.text.toString()
            is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it)) }
            else -> null
        }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        addCameras(app)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = app.getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // This fix of 30.28, 120.16 is what the address line of the watermark shows in the first
        // test.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.28; longitude = 120.16; time = 1 })
        // The remark and the on-site switch are stored before the screen opens, so the first
        // watermark already reads them.
        MmkvUtils.save("key_waterRemark", "东门验收")
        MmkvUtils.save("key_XianChangSwitch", true)
    }

    @After
    fun tearDown() {
        MemberUtils.member = false
    }

    /** From behind the membership check, as the home tile (HeightMeasureWaterAction) starts it. */
    private fun openCamera(): CameraWaterActivity {
        // With membership on, checkFuncEnableV2 lets the start lambda run, and that lambda is what
        // records the intent read next.
        MemberUtils.member = true
        val home = ProgramStart.launch()
        MemberUtils.checkFuncEnableV2(home, "moduleUserFunc1Activity") { CameraWaterActivity.start(home) }
        val intent = shadowOf(home).nextStartedActivity
        val activity = Robolectric.buildActivity(CameraWaterActivity::class.java, intent).setup().get()
        // Returns only after the loader has opened a device, so every test starts with a live
        // camera.
        until { device(activity) != null }
        return activity
    }

    private fun device(activity: CameraWaterActivity): CameraDevice? =
        activity.mCameraLoader?.let { ReflectionHelpers.getField<CameraDevice?>(it, "mCameraDevice") }

    private fun pickTemplate(activity: CameraWaterActivity, position: Int) {
        activity.binding.ivPickWater.performClick()
        idle()
        val popup: PopupWindow = shadowOf(app).latestPopupWindow
        val list = popup.contentView.findViewById<RecyclerView>(R.id.rvWaters)!!
        // The popup's RecyclerView is measured at 320 px wide and laid out by hand, because a
        // RecyclerView has no view holders until a layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 320, list.measuredHeight)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun theCameraOpensOnTheHostsCameraWithTheWatermarkAndLocation() {
        val activity = openCamera()
        // The back camera "0" is opened first.
        assertEquals("0", device(activity)!!.id)
        idle(1500)
        assertEquals(View.VISIBLE, activity.binding.gpuimage.visibility)
        // The AMap path (locate_api 1) keeps the host's fix as the address.
        until { texts(activity.binding.flWaterContainer).contains("地址：30.28 , 120.16") }
        assertTrue(texts(activity.binding.flWaterContainer).contains("备注：东门验收"))
    }

    @Test
    fun eachTemplateShowsOverThePreviewWithItsSettings() {
        val activity = openCamera()
        // Only template 5 leaves the remark out, and only template 0 shows the on-site label, as
        // the second assertion checks.
        val expected = listOf(true, true, true, true, true, false, true, true)
        for (position in 0 until 8) {
            pickTemplate(activity, position)
            val shown = texts(activity.binding.flWaterContainer)
            assertEquals("template $position", expected[position], shown.any { it.contains("东门验收") })
            assertEquals(position == 0, shown.contains("现场"))
        }
        // Picking the chosen template again opens its settings.
        pickTemplate(activity, 7)
        assertEquals(WaterConfigActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theBarChangesFlashRatioCountdownAndLens() {
        val activity = openCamera()
        val size = CameraSize.getCameraSize(activity)
        // If there is no tip view, the safe call leaves null, and toString() then yields the
        // string "null".
        fun tip() = (activity.mCameraTipView?.findViewById<TextView>(com.zaltabex.lutfilter.R.id.tip_tv))?.text.toString()
        // The 700 ms idle lets the tip for the new state appear before it is read.
        activity.binding.tvFlash.performClick(); idle(700)
        assertEquals(selectedTip(com.zaltabex.lutfilter.camera.ui.model.flashes), tip())
        activity.binding.tvCountdown.performClick(); idle(700)
        assertEquals(selectedTip(com.zaltabex.lutfilter.camera.ui.model.countTimes), tip())
        activity.binding.tvRatio.performClick(); idle(700)
        // After the ratio tap, the preview container's height must equal the CameraSize height for
        // the newly selected ratio.
        assertEquals(selectedHeight(size), activity.binding.layout_2.layoutParams.height)
        activity.binding.tvSwitchCam.performClick()
        // Switching lenses is asynchronous, so the test waits until device "1", the front camera,
        // is open.
        until { device(activity)?.id == "1" }
        idle()
        // The front lens has no flash: a flash left on is turned off.
        if (selectedTip(com.zaltabex.lutfilter.camera.ui.model.flashes) != "闪光已关闭") assertEquals("前置暂不支持闪光灯", toast())
        assertEquals("闪光已关闭", selectedTip(com.zaltabex.lutfilter.camera.ui.model.flashes))
        activity.binding.tvFlash.performClick(); idle(700)
        // Tapping flash on the front lens leaves it off.
        assertEquals("闪光已关闭", selectedTip(com.zaltabex.lutfilter.camera.ui.model.flashes))
    }

    @Test
    fun theShutterSavesAWatermarkedPhotoThatHeadsTheListAndOpensInTheDetail() {
        val activity = openCamera()
        idle(1500)
        activity.binding.ivPreview.performClick()
        idle()
        // Before any shot, tapping the preview only shows the failure toast.
        assertEquals("照片加载失败，请重新拍照~", toast())
        val frame = Color.rgb(20, 60, 200)
        // A solid 64x48 frame of one colour is given to the GPU image, so the shutter has a known
        // picture to mark.
        activity.binding.gpuimage.setImage(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(frame) })
        activity.binding.ivShutter.performClick()
        // The saved PictureInfo is stored as the preview's tag, and the test waits for it.
        until { activity.binding.ivPreview.tag is PictureInfo }
        val info = activity.binding.ivPreview.tag as PictureInfo
        assertEquals(88, info.type)
        val photo = BitmapFactory.decodeFile(info.absolutPath)
        val content = activity.binding.flWaterContainer.findViewById<View>(R.id.clContent)!!
        // Samples every second pixel in each direction inside clContent's bounds and counts those
        // that differ from the frame colour.
        val marked = (content.left until content.right step 2).sumOf { x ->
            (content.top until content.bottom step 2).count { y -> !near(frame, photo.getPixel(x, y)) } }
        // The sample count is width times height over four, and more than half of the samples must
        // differ. A 200x100 content area gives 5000 samples and needs over 2500.
        assertTrue(marked > content.width * content.height / 4 / 2)
        // A pixel 4 px in from the top-right corner must still be the frame colour, so the
        // watermark stays inside its area.
        assertTrue(near(frame, photo.getPixel(photo.width - 4, 4)))
        // The saved picture heads the home list and opens in the detail screen.
        val model = MinePictureModel()
        model.minePictures()
        until { model.pictures.value != null }
        // The newest picture by id in the home list must be the one just shot.
        assertEquals(info.absolutPath, model.pictures.value!!.maxBy { it.id }.absolutPath)
        // Once a picture is saved, tapping the preview opens the detail screen instead of showing
        // the toast.
        activity.binding.ivPreview.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(PictureDetailActivity::class.java.name, detail.component!!.className)
        val screen = Robolectric.buildActivity(PictureDetailActivity::class.java, detail).setup().get()
        assertTrue(texts(screen.window.decorView).contains(info.name))
        assertTrue(File(info.absolutPath).length() > 0)
    }

    @Test
    fun theSettingsScreenKeepsTheRemarkAndOnSiteSwitchAndRefreshesTheWatermark() {
        val activity = openCamera()
        pickTemplate(activity, 0)
        // The first pick selects template 0 and the second opens its settings.
        pickTemplate(activity, 0)
        val config = Robolectric.buildActivity(WaterConfigActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        config.get().findViewById<android.widget.EditText>(R.id.etRemark)!!.setText("北门复查")
        config.get().findViewById<View>(R.id.ivSwitch)!!.performClick()
        // The checks right after pause expect the new remark and the switch state to be applied to
        // the watermark and saved by then.
        config.pause()
        val shown = texts(activity.binding.flWaterContainer)
        assertTrue(shown.contains("备注：北门复查"))
        // The switch started on in setUp, so one tap turns the on-site label off.
        assertTrue(!shown.contains("现场"))
        assertEquals("北门复查", MmkvUtils.get("key_waterRemark", ""))
    }

    @Test
    fun turningTheDeviceTurnsTheBarAndTheWatermark() {
        // The accelerometer is registered before the screen opens, so the screen can find it when
        // it starts.
        val sensors = app.getSystemService(android.hardware.SensorManager::class.java)
        val accelerometer = org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accelerometer)
        val activity = openCamera()
        // Lying on its left side: the device turned clockwise by 90.
        shadowOf(sensors).sendSensorEventToListeners(
            org.robolectric.shadows.SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(-9.8f, 0f, 0f)).build())
        idle(500)
        // The bar button and the watermark content both turn to 270 degrees.
        assertEquals(270f, activity.binding.tvFlash.rotation)
        assertEquals(270f, activity.binding.flWaterContainer.findViewById<View>(R.id.clContent)!!.rotation)
    }

    /**
     * Compares the red, green and blue bytes at shifts 16, 8 and 0, each within 24, and ignores
     * alpha.
     */
    private fun near(a: Int, b: Int) = listOf(16, 8, 0).all { Math.abs((a shr it and 255) - (b shr it and 255)) < 24 }
}
