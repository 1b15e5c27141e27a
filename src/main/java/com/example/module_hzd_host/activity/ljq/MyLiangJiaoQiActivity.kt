/*
 * Shows the angle of the protractor view as four lines of text: once at start, then again from the
 * view's onAngleChanged callback. Locale.US keeps the decimal separator a point in every device
 * language.
 */
package com.example.module_hzd_host.activity.ljq

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.module_hzd_host.R
import java.util.Locale

/** The protractor: the angle between its two dragged arms, and its supplement, in degrees and radians. */
class MyLiangJiaoQiActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_liangjiaoqi)
        val protractor = findViewById<ProtractorView>(R.id.protractor_view)!!
        protractor.onAngleChanged = { show(it) }
        show(protractor.angle)
    }

    private fun show(angle: Float) {
        val degree = getString(R.string.degree)
        val radian = getString(R.string.radian)
        val deg = getString(R.string.deg)
        findViewById<TextView>(R.id.tv_angle)!!.text = String.format(Locale.US, "%s %.1f%s", degree, angle, deg)
        // Radians come from Math.toRadians, so 90 shows 1.571.
        findViewById<TextView>(R.id.tv_hudu)!!.text = String.format(Locale.US, "%s %.3f", radian, Math.toRadians(angle.toDouble()))
        // The supplement is 180 minus the angle, so 60 shows 120.0 and 150 shows 30.0.
        findViewById<TextView>(R.id.tv_bujiao)!!.text = String.format(Locale.US, "补角 %.1f%s", 180 - angle, deg)
        findViewById<TextView>(R.id.tv_bujiaohudu)!!.text = String.format(Locale.US, "补角%s %.3f", radian, Math.toRadians(180.0 - angle))
    }
}
