/*
 * Opens MyLiangJiaoQiActivity directly and drags the arms of its ProtractorView with synthetic
 * touch events. After each drag it checks the angle, radian and supplement texts.
 */
package com.example.module_hzd_host

import android.view.MotionEvent
import android.widget.TextView
import com.example.module_hzd_host.activity.ljq.MyLiangJiaoQiActivity
import com.example.module_hzd_host.activity.ljq.ProtractorView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlin.math.cos
import kotlin.math.sin

/** The protractor (opened from the home tab's tile): dragging an arm shows the angle between the arms. */
@RunWith(RobolectricTestRunner::class)
class ProtractorTest {
    @Test
    fun draggingAnArmShowsTheAngleBetweenTheArms() {
        val activity = Robolectric.buildActivity(MyLiangJiaoQiActivity::class.java).setup().get()
        val view = activity.findViewById<ProtractorView>(R.id.protractor_view)!!
        fun text(id: Int) = activity.findViewById<TextView>(id)!!.text.toString()
        assertEquals("角度 60.0°", text(R.id.tv_angle))
        // the arms start at 0° and 60° from the centre of the base line
        val cx = view.width / 2f
        val cy = view.height * 0.75f
        // Each touch lands 100 px from the centre at the given angle; y is subtracted because
        // screen y grows downward.
        fun touch(action: Int, deg: Double) = view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
            cx + 100 * cos(Math.toRadians(deg)).toFloat(), cy - 100 * sin(Math.toRadians(deg)).toFloat(), 0))
        // Down at 55° grabs the 60° arm, which follows the drag to 135°. Against the 0° arm that
        // is 135°, 2.356 rad and a supplement of 45°.
        touch(MotionEvent.ACTION_DOWN, 55.0)
        touch(MotionEvent.ACTION_MOVE, 100.0)
        touch(MotionEvent.ACTION_UP, 135.0)
        assertEquals("角度 135.0°", text(R.id.tv_angle))
        assertEquals("弧度 2.356", text(R.id.tv_hudu))
        assertEquals("补角 45.0°", text(R.id.tv_bujiao))
        // Down at 10° grabs the 0° arm and drops it at 90°, which is 45° from the arm at 135°.
        touch(MotionEvent.ACTION_DOWN, 10.0)
        touch(MotionEvent.ACTION_UP, 90.0)
        assertEquals("角度 45.0°", text(R.id.tv_angle))
    }
}
