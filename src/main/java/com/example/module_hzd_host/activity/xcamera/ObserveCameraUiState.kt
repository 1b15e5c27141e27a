/*
 * Resizes the preview whenever the view model reports the camera READY, picking the cameraSize
 * width and height pair that matches the selected ratio and then passing that ratio to the
 * gpuimage view. Other camera states are ignored, and collectLatest drops unfinished work for a
 * state once a newer one arrives.
 */
package com.example.module_hzd_host.activity.xcamera

import com.zaltabex.lutfilter.camera.ui.model.CameraState
import com.zaltabex.lutfilter.camera.ui.model.RatioState
import kotlinx.coroutines.flow.collectLatest

suspend fun CameraWaterActivity.observeCameraUiState() {
    vm.cameraUiState.collectLatest { state ->
        when (state.cameraState) {
            CameraState.READY -> {

                when (state.cameraRatio) {
                    RatioState.RATIO_1_1 -> {
                        changeSize(cameraSize.w_1_1, cameraSize.h_1_1)
                    }

                    RatioState.RATIO_3_4 -> {
                        changeSize(cameraSize.w_3_4, cameraSize.h_3_4)
                    }

                    RatioState.RATIO_9_16 -> {
                        changeSize(cameraSize.w_9_16, cameraSize.h_9_16)
                    }

                    RatioState.RATIO_ALL -> {
                        changeSize(cameraSize.w_full, cameraSize.h_full)
                    }
                }

                // This runs for every ratio.
                binding.gpuimage.changeRatioState(state.cameraRatio)

            }

            else -> {

            }
        }
    }
}
