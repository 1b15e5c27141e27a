/*
 * Launches the program, selects the tools tab and taps its five tiles. For a non-member every tile
 * only shows a toast; for a member each tile opens its screen, which is built from the started
 * intent and fed from Robolectric's shadow sensors or audio source. The helpers share one order:
 * clickTile launches and taps, open sets the member flag before tapping and builds the screen, and
 * tearDown resets the member flag and the audio source so tests stay independent. selectTab in the
 * companion is also used by CalculatorTabTest.
 */
package com.example.module_hzd_host

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import com.example.module_hzd_host.activity.compass.CompassActivity
import com.example.module_hzd_host.activity.compass.CompassView
import com.example.module_hzd_host.activity.ruler.RulerActivity
import com.example.module_hzd_host.activity.ruler.RulerView
import com.example.module_hzd_host.activity.sleep.HpSleepMonitorActivity
import com.example.module_hzd_host.activity.spiritlevel.SpiritLevelActivity
import com.example.module_hzd_host.activity.spiritlevel.SpiritLevelView
import com.fwlst.lib_base.member.MemberUtils
import com.fwlst.module_hp_tool.activity.HpGongJuRulerActivity
import com.google.android.material.tabs.TabLayout
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast

/** The tools tab of the launcher and the five tools its tiles open from behind the member check. */
@RunWith(RobolectricTestRunner::class)
class ToolsTabTest {
    /**
     * The test Application, whose SensorManager the shadow helpers below act on.
     */
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun tearDown() {
        MemberUtils.member = false
        ShadowAudioRecord.clearSource()
    }

    /** Launches the program, shows the tools tab and clicks tile; returns the launcher. */
    private fun clickTile(tile: Int): Activity {
        val main = ProgramStart.launch()
        // Selecting position 1 shows the fragment tagged tab1 that holds the tiles.
        selectTab(main, 1)
        (main as FragmentActivity).supportFragmentManager.findFragmentByTag("tab1")!!.requireView().findViewById<View>(tile)!!.performClick()
        // Idling runs the click's posted work, such as the toast or the activity start.
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /** The screen the tile opened, started as Android starts it. */
    private fun <T : Activity> open(tile: Int, type: Class<T>): T {
        // The member flag must be on before the click, or the tile only shows the toast.
        MemberUtils.member = true
        val intent: Intent = shadowOf(clickTile(tile)).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Registered before the screen opens, so the sensor already exists when the screen starts.
     */
    private fun addSensor(type: Int): Sensor = ShadowSensor.newInstance(type).also {
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(it)
    }

    /**
     * The event goes to every listener registered on the shadow SensorManager; the timestamp is
     * always 1.
     */
    private fun send(sensor: Sensor, vararg values: Float) =
        shadowOf(app.getSystemService(SensorManager::class.java))
            .sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(1).build())

    /**
     * The toolbar's navigation button is its first ImageButton child.
     */
    private fun navigateUp(toolbar: Toolbar) =
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()

    @Test
    fun tilesOpenNothingForANonMember() {
        for (tile in listOf(R.id.ivTab1, R.id.ivTab2, R.id.ivTab3, R.id.ivTab4, R.id.ivTab5)) {
            val main = clickTile(tile)
            assertNull(shadowOf(main).nextStartedActivity)
            // Each tile must start nothing and show the members-only toast.
            assertEquals("该功能需要开通会员后使用", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun compassTurnsToTheAzimuthOfTheOrientationSensor() {
        val sensor = addSensor(Sensor.TYPE_ORIENTATION)
        val compass = open(R.id.ivTab1, CompassActivity::class.java)
        val dial = compass.findViewById<CompassView>(R.id.ccv)!!
        // An azimuth of 93.6° rounds to 94 and reads east.
        send(sensor, 93.6f, 0f, 0f)
        assertEquals("东 94°", dial.heading)
        // 359.8° rounds to 360, which wraps to 0 and reads north.
        send(sensor, 359.8f, 0f, 0f)
        assertEquals("北 0°", dial.heading)
        // 225° falls in the southwest sector.
        send(sensor, 225f, 0f, 0f)
        assertEquals("西南 225°", dial.heading)
    }

    @Test
    fun rulerOpensAndItsToolbarClosesIt() {
        val ruler = open(R.id.ivTab2, RulerActivity::class.java)
        assertTrue(ruler.findViewById<RulerView>(R.id.rulerview)!!.isShown)
        navigateUp(ruler.findViewById<Toolbar>(R.id.toolbar)!!)
        assertTrue(ruler.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun rulerVerticalNumbersStandAtTheirTicksAndTheSliderValueShows() {
        val ruler = open(R.id.ivTab2, RulerActivity::class.java).findViewById<RulerView>(R.id.rulerview)!!
        var tickY = Float.NaN // the vertical scale's last tick, a horizontal line
        val numbers = mutableListOf<Pair<Float, Float>>() // a tick's y and the baseline of the number drawn next
        var value: FloatArray? = null // where the rotated slider value lands on the screen
        ruler.draw(object : Canvas(Bitmap.createBitmap(ruler.width, ruler.height, Bitmap.Config.ARGB_8888)) {
            // Remembers a line's y only while the line is horizontal, so a number counts only if
            // it is drawn right after a horizontal tick.
            override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
                tickY = if (startY == stopY) startY else Float.NaN
            }

            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                // Text drawn under a non-identity matrix is the rotated slider value; its point is
                // mapped to screen coordinates.
                if (!matrix.isIdentity) value = floatArrayOf(x, y).also { matrix.mapPoints(it) }
                else if (!tickY.isNaN() && text.toIntOrNull() != null) numbers += tickY to y
            }
        })
        assertTrue(numbers.size > 2)
        // The spacing between the first two ticks; each number's baseline must lie within half of
        // it from its tick.
        val unit = numbers[1].first - numbers[0].first
        numbers.forEach { (tick, y) -> assertEquals(tick, y, unit / 2) }
        val (x, y) = value!!.toList()
        // The rotated value must land inside the view.
        assertTrue(x in 0f..ruler.width.toFloat() && y in 0f..ruler.height.toFloat())
    }

    @Test
    fun spiritLevelShowsTheTiltOfTheAccelerometer() {
        val sensor = addSensor(Sensor.TYPE_ACCELEROMETER)
        val level = open(R.id.ivTab3, SpiritLevelActivity::class.java)
        val view = level.findViewById<SpiritLevelView>(R.id.spirit_level_view)!!
        // Gravity lying entirely on z means no tilt.
        send(sensor, 0f, 0f, 9.81f)
        assertTrue(view.isLevel)
        assertEquals("X 0.0°  Y 0.0°", view.text)
        // -4.905 and 8.496 are 9.81 times sin and cos of 30°, so X reads -30.0°.
        send(sensor, -4.905f, 0f, 8.496f)
        assertFalse(view.isLevel)
        assertEquals("X -30.0°  Y 0.0°", view.text)
        // atan(1.7 / 9.66) is about 9.98°, shown as 10.0.
        send(sensor, 0f, 1.7f, 9.66f)
        assertEquals("X 0.0°  Y 10.0°", view.text)
        navigateUp(level.findViewById<Toolbar>(R.id.toolbar)!!)
        assertTrue(level.isFinishing)
    }

    @Test
    fun noiseMonitorShowsTheMicrophoneLevelUntilStopped() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // a square wave of amplitude 1000: mean square 10^6, 60 dB
        val readers = java.util.concurrent.ConcurrentHashMap.newKeySet<Thread>()
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                readers += Thread.currentThread()
                for (i in offset until offset + size) data[i] = if (i % 2 == 0) 1000 else -1000
                return size
            }
        })
        val monitor = open(R.id.ivTab4, HpSleepMonitorActivity::class.java)
        val level = monitor.findViewById<TextView>(R.id.sleep_focus_time_text)!!
        monitor.findViewById<View>(R.id.start_bt)!!.performClick()
        // waitFor idles the main looper between checks, so updates posted from the recording
        // thread reach the text.
        waitFor { level.text.toString() == "60" }
        assertEquals("一般普通室内谈话", monitor.findViewById<TextView>(R.id.breathe_tv)!!.text.toString())
        assertEquals(View.VISIBLE, monitor.findViewById<View>(R.id.spreadView)!!.visibility)
        assertEquals(View.GONE, monitor.findViewById<View>(R.id.start_bt)!!.visibility)
        // Stopped and started again at once: only the new recording reads, past the old one's wait.
        monitor.findViewById<View>(R.id.stop_bt)!!.performClick()
        monitor.findViewById<View>(R.id.start_bt)!!.performClick()
        readers.clear()
        Thread.sleep(1200)
        assertEquals(1, readers.size)
        monitor.findViewById<View>(R.id.stop_bt)!!.performClick()
        // After stop, the level drops back to 0 and the start and stop buttons swap back.
        waitFor { level.text.toString() == "0" }
        assertEquals(View.VISIBLE, monitor.findViewById<View>(R.id.start_bt)!!.visibility)
        assertEquals(View.GONE, monitor.findViewById<View>(R.id.stop_bt)!!.visibility)
    }

    @Test
    fun fifthTileOpensTheToolRuler() {
        // open itself asserts the started class and builds the screen; nothing more is checked.
        open(R.id.ivTab5, HpGongJuRulerActivity::class.java)
    }

    /**
     * Unlike Pictures.waitUntil, it checks the condition first, fails as soon as 5 s have passed,
     * and runs only tasks already due instead of advancing the clock by a set step.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    companion object {
        fun selectTab(main: Activity, position: Int) {
            // Depth-first search for the first TabLayout under the decor view.
            fun find(v: View): TabLayout? = v as? TabLayout
                ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            find(main.window.decorView)!!.getTabAt(position)!!.select()
            // Idling lets the tab switch and its fragment transaction complete before the caller
            // looks up the tab's fragment.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
