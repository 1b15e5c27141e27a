/*
 * Exercises the height and area measuring screens end to end under Robolectric. JpegCamera stands
 * behind the camera, and the test sets the orientation sensor's pitch before each shutter press.
 * Each run starts at the home screen, passes the membership check and enters the body height in
 * the camera's dialog. It then shoots one picture per pitch, and the screen started by the last
 * shot is built and inspected. Save events reach the test through EventBus into the saved list,
 * which is why setUp registers this instance and tearDown unregisters it. Expected results are
 * worked out here from the same geometry.
 */
package com.norrora.module_measure

import android.Manifest
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.example.module_hzd_host.ProgramStart
import com.example.module_hzd_host.utils.PhotoSaveUtil
import com.fwlst.lib_base.member.MemberUtils
import com.norrora.module_measure.data.MeasureInfo
import com.norrora.module_measure.dialog.InputDialog
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.tan

/** Robolectric's camera, except that its pictures are a real JPEG (ShadowCamera gives no bytes). */
@Implements(Camera::class)
class JpegCamera : ShadowCamera() {
    @Implementation
    override fun takePicture(shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?, jpeg: Camera.PictureCallback?) {
        // Only the JPEG callback is fed; the shutter and raw callbacks are ignored, and every call
        // hands out the same byte array.
        jpeg?.onPictureTaken(photo, null)
    }

    companion object {
        /** A 400 x 300 grey photo. */
        val photo: ByteArray = ByteArrayOutputStream().also {
            // tapPhoto and the area arithmetic both assume this 400 x 300 size. DKGRAY keeps the
            // red channel at 68, which is below the 90 the area test checks outside the outline.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.DKGRAY) }
                .compress(Bitmap.CompressFormat.JPEG, 95, it)
        }.toByteArray()
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [JpegCamera::class])
class MeasureTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val sensors = app.getSystemService(SensorManager::class.java)
    private val orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)
    /**
     * A copy-on-write list, so an event added from whatever thread posts it can be read by waitFor
     * on the test thread.
     */
    private val saved = CopyOnWriteArrayList<EventEntity>()
    /**
     * openCamera keeps this controller so that a test can drive the camera activity's lifecycle
     * after opening it.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<CameraActivity>

    @Subscribe
    fun onEvent(event: EventEntity) {
        saved += event
    }

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO)
        // The screen reads its pitch from this orientation sensor, and shoot sends events through
        // it.
        shadowOf(sensors).addSensor(orientation)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        EventBus.getDefault().register(this)
        MemberUtils.member = true
    }

    @After
    fun tearDown() {
        MemberUtils.member = false
        // The default EventBus outlives each test instance; without unregistering, earlier
        // instances would keep collecting later tests' events.
        EventBus.getDefault().unregister(this)
    }

    @Test
    fun heightRunShowsTheRealHeightAndCopiesSavesAndSharesIt() {
        val camera = openCamera(area = false)
        // Entering 170 in the dialog shows as 170.0cm, while the label starts out as 170cm, as the
        // empty-entry test checks.
        assertEquals("170.0cm", camera.binding.tvBodyHeight.text.toString())
        assertNotNull(camera.supportFragmentManager.findFragmentByTag("instruction_dialog"))
        // A 500 cm wall 1000 cm away, the phone 155 cm up: upright, then sighting its base and its top
        val bottom = -90 + Math.toDegrees(atan(155 / 1000.0)).toFloat()
        // Worked numbers: atan(155/1000) is about 8.81°, so bottom is about -81.19; atan(345/1000)
        // is about 19.03°, so top is about -109.03. The shots are upright, then at the wall's base
        // 155 cm below the phone, then at its top 345 cm above it.
        val top = -90 - Math.toDegrees(atan(345 / 1000.0)).toFloat()
        val result = Robolectric.buildActivity(MeasureResultActivity::class.java, shoot(camera, -90f, bottom, top))
            .setup().get()
        val height = result.binding.tvResult.text.toString().removePrefix("测量高度：")
        // The screen's result only has to land within 5 cm of the 500 cm wall.
        assertEquals(500.0, height.removeSuffix("cm").toDouble(), 5.0)

        result.binding.tvCopy.performClick()
        assertEquals(height, clip(result))
        result.binding.tvSave.performClick()
        // Saving finishes asynchronously, so the event is polled for; the save posts code 2013
        // with the picture's Uri as data.
        val event = waitFor { saved.firstOrNull() }
        assertEquals(2013, event.code)
        assertTrue(event.data is Uri)
        result.binding.tvShare.performClick()
        // Sharing starts a chooser, and its EXTRA_INTENT carries the send intent with the
        // file-provider uri.
        val send = waitFor { shadowOf(result).nextStartedActivity }.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.example.heightmeasure.fileProvider", uri.authority)
        assertEquals("image/jpeg", send.type)
        assertNotNull(BitmapFactory.decodeStream(app.contentResolver.openInputStream(uri)))
    }

    @Test
    fun hangingObjectTakesAGroundShotBeforeBottomAndTop() {
        val camera = openCamera(area = false)
        camera.binding.tvHangHeight.performClick()
        idle()
        // In hanging mode the upright, ground and bottom shots start no screen, and the locate
        // label moves on to the top step; only the fourth shot opens the result.
        assertNull(shoot(camera, -90f, -30f, -35f))
        assertEquals("顶部", camera.binding.tvLocate.text.toString())
        val info = shoot(camera, -50f)!!.getSerializableExtra("extra_data", MeasureInfo::class.java)!!
        // Worked numbers: place -30 gives placeAngle 60 and a distance of 155 / sin 60 ≈ 178.98,
        // with a1 = -15° and a2 = -30°. Then 178.98 · tan(-15°) ≈ -47.96, divided by (tan(-15°) +
        // tan(-30°)) · cos(-30°) ≈ -0.732, gives about 65.5 cm.
        assertEquals(heightOf(obj = -90f, place = -30f, bottom = -35f, top = -50f), info.objHeight, 0.01f)
    }

    @Test
    fun openingTheMeasuringCameraKeepsTheSavedPictures() {
        val picture = PhotoSaveUtil.saveWorkPuzzlePhoto(BitmapFactory.decodeByteArray(JpegCamera.photo, 0, JpegCamera.photo.size))
        openCamera(area = false)
        assertTrue(picture.isFile)
    }

    @Test
    fun theCameraShootsAgainWhenTheAppComesBackFromTheBackground() {
        val camera = openCamera(area = false)
        // A full trip through the background and back; the shots that follow must still start the
        // result screen.
        controller.pause().stop().restart().start().resume()
        assertNotNull(shoot(camera, -90f, -80f, -100f))
    }

    @Test
    fun emptyOrZeroBodyHeightIsNotAccepted() {
        // An empty bodyHeight skips the automatic entry, which leaves the body height dialog open
        // for the loop below.
        val camera = openCamera(area = false, bodyHeight = "")
        for (entry in listOf("", "0")) {
            enterBodyHeight(camera, entry)
            assertEquals("请输入正确的身高", ShadowToast.getTextOfLatestToast())
            assertTrue(bodyHeightDialog(camera).dialog!!.isShowing)
            // A rejected entry keeps the dialog up and leaves the label at its initial text.
            assertEquals("170cm", camera.binding.tvBodyHeight.text.toString())
        }
    }

    @Test
    fun areaRunMeasuresTheOutlineDrawnOnTheShot() {
        val camera = openCamera(area = true)
        val area = Robolectric.buildActivity(MeasureAreaActivity::class.java, shoot(camera, -90f, -45f, -60f))
            .setup().get()
        assertFalse(area.binding.tvMeasure.isEnabled)
        // These are the four corners of a 100 x 60 px rectangle, followed by a tap one pixel from
        // the first corner that closes it.
        tapPhoto(area, 100 to 100, 200 to 100, 200 to 160, 100 to 160, 101 to 101)
        assertTrue(area.binding.tvMeasure.isEnabled)
        val result = measure(area)
        // 155 cm / tan 45° from the wall, the 300 px short side spans 155 * 25.95997 / 26 cm there
        val cmPerPixel = 155 / tan(PI / 4) * 25.95997 / 26 / 300
        // Worked numbers: cmPerPixel ≈ 154.76 / 300 ≈ 0.5159, so the 6000 px² rectangle comes to
        // about 1596.74 cm², formatted to two decimals.
        val text = "%.2fcm²".format(100 * 60 * cmPerPixel * cmPerPixel)
        assertEquals(text, result.areaResult)
        val screen = Robolectric.buildActivity(MeasureResultActivity::class.java,
            Intent(app, MeasureResultActivity::class.java).putExtra("extra_data", result)).setup().get()
        // An area result hides the height text and shows the original picture as the second tab.
        assertEquals(View.GONE, screen.binding.tvResult.visibility)
        assertEquals("原图", screen.binding.indicator.getTabAt(1)!!.text)
        screen.binding.tvCopy.performClick()
        assertEquals(text, clip(screen))
        // areaImgPath holds the shot with the outline drawn and filled; outside the outline the
        // grey photo's red value of 68 stays below 90.
        val marked = BitmapFactory.decodeFile(result.areaImgPath)
        assertTrue(Color.red(marked.getPixel(150, 120)) > 120) // filled inside the outline
        assertTrue(Color.red(marked.getPixel(300, 250)) < 90)
    }

    @Test
    fun outlineClosesOnTheFirstOfThreeCornersAndUndoRedoClearFollowIt() {
        val photo = File(app.cacheDir, "shot.jpg").apply { writeBytes(JpegCamera.photo) }
        val info = MeasureInfo().apply { measureType = 2; imagePath = photo.path; objHeight = 30f } // 0.1 cm a pixel
        val area = Robolectric.buildActivity(MeasureAreaActivity::class.java,
            Intent(app, MeasureAreaActivity::class.java).putExtra("extra_data", info)).setup().get()
        val b = area.binding
        tapPhoto(area, 100 to 100, 200 to 100, 100 to 100) // two corners: the first one is just another corner
        assertFalse(b.tvMeasure.isEnabled)
        // Undo takes back the last tap, the repeated first corner, so the next taps make
        // (100,100), (200,100), (200,200) and then close the outline on (100,100).
        b.tvUndo.performClick()
        tapPhoto(area, 200 to 200, 100 to 100)
        assertTrue(b.tvMeasure.isEnabled)
        tapPhoto(area, 300 to 250) // a closed outline takes no more corners
        b.tvUndo.performClick()
        assertFalse(b.tvMeasure.isEnabled)
        b.tvRedo.performClick()
        assertTrue(b.tvMeasure.isEnabled)
        b.tvDelete.performClick()
        assertFalse(b.tvMeasure.isEnabled)
        tapPhoto(area, 100 to 100, 200 to 100, 200 to 200)
        b.tvUndo.performClick()
        tapPhoto(area, 220 to 220) // a new corner drops what was undone
        b.tvRedo.performClick()
        // The final outline is (100,100), (200,100), (220,220), (100,200). The shoelace terms
        // -10000 + 22000 + 22000 - 10000 sum to 24000, so the area is 12000 px². If redo had
        // brought back (200,200), the area would differ.
        tapPhoto(area, 100 to 200, 100 to 100)
        assertEquals("120.00cm²", measure(area).areaResult) // 12000 px² of (0.1 cm)²
    }

    /** The code's formula; the phone is held 15 cm below the body height of 170. */
    private fun heightOf(obj: Float, place: Float, bottom: Float, top: Float): Float {
        // distance is the phone's 155 cm height divided by sin(90 + place); a1 spans from the
        // bottom shot to the top shot, and a2 is obj + placeAngle. All angles are converted to
        // radians.
        val rad = PI / 180
        val placeAngle = 90 + place
        val distance = (170f - 15f) / sin(placeAngle * rad)
        val a1 = (top - bottom) * rad
        val a2 = (obj + placeAngle) * rad
        return (distance * tan(a1) / ((tan(a1) + tan(a2)) * cos(a2))).toFloat()
    }

    /** From the home screen, behind the membership check, to the camera with the body height entered. */
    private fun openCamera(area: Boolean, bodyHeight: String = "170"): CameraActivity {
        // Membership was set in setUp, so checkFuncEnableV2 runs the block; the camera start it
        // requests is taken from home's shadow because Robolectric does not perform it.
        val home = ProgramStart.launch()
        MemberUtils.checkFuncEnableV2(home, "moduleUserFunc1Activity") {
            if (area) CameraActivity.startMeasureArea(home) else CameraActivity.startMeasureHeight(home)
        }
        controller = Robolectric.buildActivity(CameraActivity::class.java, shadowOf(home).nextStartedActivity)
        val camera = controller.setup().get()
        // Idling lets the screen show its dialogs before the body height is typed.
        idle()
        if (bodyHeight.isNotEmpty()) enterBodyHeight(camera, bodyHeight)
        return camera
    }

    private fun bodyHeightDialog(camera: CameraActivity) =
        camera.supportFragmentManager.findFragmentByTag("set_height_dialog") as InputDialog

    private fun enterBodyHeight(camera: CameraActivity, text: String) {
        // Types into the dialog's field and confirms, then idles so that the toast or the label
        // update has landed before the caller checks.
        val view = bodyHeightDialog(camera).requireView()
        view.findViewById<EditText>(R.id.etBodyHeight)!!.setText(text)
        view.findViewById<View>(R.id.tvConfirm)!!.performClick()
        idle()
    }

    /** One shot per pitch; the screen started by the last shot, if any. */
    private fun shoot(camera: CameraActivity, vararg pitches: Float): Intent? {
        for (pitch in pitches) {
            // TYPE_ORIENTATION carries pitch in values[1], and the shutter is pressed only after
            // the screen has received that value.
            shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(orientation).setValues(floatArrayOf(0f, pitch, 0f)).build())
            camera.binding.capture.performClick()
            idle()
        }
        // This is null when no shot started a screen, as in the hanging run before its fourth
        // shot.
        return shadowOf(camera).nextStartedActivity
    }

    /** Taps on the shown photo, at its pixel coordinates. */
    private fun tapPhoto(area: MeasureAreaActivity, vararg points: Pair<Int, Int>) {
        val view = area.binding.ivOriginPic
        // The photo is fitted and centred in the view. For example, an 800 x 500 view gives scale
        // 5/3 and a 66.7 px left margin, so pixel (100, 100) lands at view point (233.3, 166.7).
        val scale = min(view.width / 400f, view.height / 300f)
        for ((x, y) in points) {
            val vx = (view.width - 400 * scale) / 2 + x * scale
            val vy = (view.height - 300 * scale) / 2 + y * scale
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                // A down and an up at the same point make one tap.
                view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, vx, vy, 0))
            }
        }
    }

    private fun measure(area: MeasureAreaActivity): MeasureInfo {
        area.binding.tvMeasure.performClick()
        // Measuring finishes asynchronously and then starts the result screen, which carries the
        // MeasureInfo.
        return waitFor { shadowOf(area).nextStartedActivity }.getSerializableExtra("extra_data", MeasureInfo::class.java)!!
    }

    private fun clip(activity: android.app.Activity) =
        activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper and the background work run until get has a value. */
    private fun <T> waitFor(get: () -> T?): T {
        // Polls at most 500 rounds of idle plus a 10 ms sleep, about five seconds, before the
        // timeout.
        repeat(500) {
            idle()
            get()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
