/*
 * Turns the device's orientation sensor readings into a compass display: each sensor event passes
 * its first value, the heading, to the ccv view's setNum. The listener is registered in onCreate
 * and unregistered in onDestroy. Readings therefore keep arriving while the activity is stopped
 * but not yet destroyed.
 */
package com.example.module_hzd_host.activity.compass

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.example.module_hzd_host.databinding.ActivityCompassBinding
import com.example.module_hzd_host.utils.StatusBarUtil

class CompassActivity : AppCompatActivity() {
    private lateinit var binding:ActivityCompassBinding
    private lateinit var mSensorManager:SensorManager
    private lateinit var mSensorEventListener:SensorEventListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.setColor(this,0,250)

        binding = ActivityCompassBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mSensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        val orientationSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION)


        // Kept in a field so onDestroy can pass this same instance to unregisterListener. A new
        // object there would leave this one registered.
        mSensorEventListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                //event.values[0] 就是角度，角度值在0到360之间
                binding.ccv.setNum(event.values[0])
            }

            // Accuracy changes are ignored, so the dial reacts only to new readings.
            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            }
        }

        //注册listener，第三个参数是采样频率
        mSensorManager.registerListener(
            mSensorEventListener, orientationSensor, SensorManager.SENSOR_DELAY_GAME
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        //取消注册
        mSensorManager.unregisterListener(mSensorEventListener)
    }
}
