/*
 * Sealed set of user choices on the camera screen. Each subclass holds only the chosen value, so a
 * `when` over an action can cover every case without an else branch.
 */
package com.zaltabex.lutfilter.camera.ui.model

sealed class CameraUiAction {

    data class SwitchCamera(val state: CSwitch) : CameraUiAction()

    data class SelectCameraRatio(val state: RatioState) : CameraUiAction()

    data class SelectCameraFlash(val state: FlashState) : CameraUiAction()

    data class SelectCameraAuxiliaryLine(val state: AuxiliaryLineState) : CameraUiAction()

    data class SelectCameraCountTime(val state : CountTimeState) : CameraUiAction()

    data class SelectCameraWater(val state : WaterState) : CameraUiAction()
}
