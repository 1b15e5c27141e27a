package com.example.module_hzd_host.activity.xcamera

import com.zaltabex.lutfilter.camera.ui.model.CaptureState

/** Hands each capture state to the activity's handleCaptureState. */
internal fun captureUiStateHandler(activity: CameraWaterActivity): suspend (CaptureState) -> Unit =
    { state -> activity.handleCaptureState(state) }
