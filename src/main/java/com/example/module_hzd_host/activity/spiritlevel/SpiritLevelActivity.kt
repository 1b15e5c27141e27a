/*
 * Reads the accelerometer and turns each gravity reading into two tilt angles for the level view.
 * The listener is registered at UI rate when the screen is created and removed when it is
 * destroyed; each sample replaces the shown angles.
 */
package com.example.module_hzd_host.activity.spiritlevel

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.module_hzd_host.databinding.ActivitySpiritLevelBinding
import kotlin.math.atan2
import kotlin.math.sqrt

/** The spirit level: the accelerometer's gravity reading gives the device's two tilts. */
class SpiritLevelActivity : AppCompatActivity(), SensorEventListener {
    private lateinit var binding: ActivitySpiritLevelBinding
    private lateinit var sensorManager: SensorManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpiritLevelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI)
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Only the first three components are taken; they hold acceleration in m/s² along the
        // device axes.
        val (x, y, z) = event.values
        // Each tilt is the angle of gravity out of the plane of the other two axes. Flat gives 0
        // and 0, while x = 4.9 with z = 8.5 gives about 30° for X.
        binding.spiritLevelView.setAngles(
            Math.toDegrees(atan2(x, sqrt(y * y + z * z)).toDouble()).toFloat(),
            Math.toDegrees(atan2(y, sqrt(x * x + z * z)).toDouble()).toFloat()
        )
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onDestroy() {
        super.onDestroy()
        sensorManager.unregisterListener(this)
    }
}
