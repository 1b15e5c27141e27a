/*
 * Starts the activity's camera loader after the GPUImage view's first layout, passing that view's
 * measured width and height.
 */
package com.zaltabex.lutfilter.activity

import android.view.View

import com.zaltabex.lutfilter.databinding.ModuleLutCameraFilterAcitivityBinding

internal class GpuImageLayoutListener(
    private val binding: ModuleLutCameraFilterAcitivityBinding,
    private val activity: LutCameraFilterActivity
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
        oldBottom: Int
    ) {
        // Removing itself first makes the start happen once, not on every later layout.
        binding.gpuimage.removeOnLayoutChangeListener(this)
        activity.mCameraLoader!!.onStart(binding.gpuimage.width, binding.gpuimage.height)
    }
}
