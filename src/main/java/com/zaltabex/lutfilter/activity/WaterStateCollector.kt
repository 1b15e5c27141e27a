/*
 * Mirrors the watermark mode onto the two watermark labels so that at most one of them is visible.
 * None also emits null into the view model's waterBitmap.
 */
package com.zaltabex.lutfilter.activity

import com.zaltabex.lutfilter.camera.ui.model.WaterState
import com.zaltabex.lutfilter.extension.hide
import com.zaltabex.lutfilter.extension.show

import kotlinx.coroutines.flow.collectLatest

class WaterStateCollector(private val activity: LutCameraFilterActivity) {

    suspend fun collect() {
        activity.vm.waterState.collectLatest { state: WaterState ->
            when (state) {
                WaterState.None -> {
                    activity.vm.waterBitmap.emit(null)
                    activity.binding.tvWaterLocal.hide()
                    activity.binding.tvWaterTime.hide()
                }

                WaterState.DATE -> {
                    activity.binding.tvWaterLocal.hide()
                    activity.binding.tvWaterTime.show()
                    // Only DATE rewrites the label text here, taking it from the activity's
                    // timeFormat.
                    activity.binding.tvWaterTime.text = activity.timeFormat
                }

                WaterState.LOCATION -> {
                    // LOCATION calls initLocal before showing the label and sets no text here.
                    activity.initLocal()
                    activity.binding.tvWaterLocal.show()
                    activity.binding.tvWaterTime.hide()
                }
            }

        }
    }
}
