/*
 * Turns each action emitted by the extensions screen into a camera or view-model change: switching
 * the lens or setting the ratio, countdown, guide line, flash and watermark states. Countdown and
 * flash actions also show a tip view placed at layout_2's vertical middle when mCameraTipView
 * exists. collectLatest cancels work for an action still running once a newer one arrives, and the
 * function suspends for as long as the flow is collected.
 */
package com.example.module_hzd_host.activity.xcamera

import android.view.ViewGroup
import com.zaltabex.lutfilter.camera.ui.model.CameraUiAction
import com.zaltabex.lutfilter.camera.utils.CameraStateLayoutUtils
import kotlinx.coroutines.flow.collectLatest

suspend fun CameraWaterActivity.observeCameraActions() {
    cameraExtensionsScreen.getAction().collectLatest {
        when (it) {
            is CameraUiAction.SwitchCamera -> {
                mCameraLoader?.switchCamera()
            }

            is CameraUiAction.SelectCameraRatio -> {
                vm.changeRatioSize(cameraSize, it.state)
            }

            is CameraUiAction.SelectCameraCountTime -> {
                vm.changeCountTimeState(it.state)
                val tipView = mCameraTipView
                if (tipView != null) {
                    val params = binding.layout_2.layoutParams
                    val marginParams =
                        if (params is ViewGroup.MarginLayoutParams) params else null
                    // layout_2's top margin plus half its height, e.g. a margin of 100 and a
                    // height of 80 give 140; without margin params the margin counts as 0.
                    val baseY = (marginParams?.topMargin ?: 0) + binding.layout_2.layoutParams.height / 2
                    with(CameraStateLayoutUtils) { showCameraStateTipView(tipView, baseY, it.state) }
                }

            }

            is CameraUiAction.SelectCameraAuxiliaryLine -> {
                vm.changeAuxiliaryLineState(it.state)
            }

            is CameraUiAction.SelectCameraFlash -> {
                vm.switchFlash(it.state)
                // Flash goes both to the view model and to the activity's own flash display.
                changeFlashState(it.state)
                val tipView = mCameraTipView
                if (tipView != null) {
                    val params = binding.layout_2.layoutParams
                    val marginParams =
                        if (params is ViewGroup.MarginLayoutParams) params else null
                    val baseY = (marginParams?.topMargin ?: 0) + binding.layout_2.layoutParams.height / 2
                    with(CameraStateLayoutUtils) { showCameraStateTipView(tipView, baseY, it.state) }
                }
            }


            is CameraUiAction.SelectCameraWater -> {
                vm.changeWaterState(it.state)
            }
        }

    }
}
