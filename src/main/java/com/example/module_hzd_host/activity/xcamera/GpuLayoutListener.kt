/*
 * Starts the camera loader with the GPU image view's size once that view has been laid out.
 */
package com.example.module_hzd_host.activity.xcamera

import android.view.View
import com.example.module_hzd_host.databinding.ActivityCameraHostmdBinding

class GpuLayoutListener(
    private val binding: ActivityCameraHostmdBinding,
    private val activity: CameraWaterActivity,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removing itself first makes this listener fire once, so later layout changes never
        // restart the loader.
        binding.gpuimage.removeOnLayoutChangeListener(this)
        // The size is read inside the layout callback, so it is the laid-out size.
        activity.mCameraLoader!!.onStart(binding.gpuimage.width, binding.gpuimage.height)
    }
}
