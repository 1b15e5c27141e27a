/*
 * Immutable snapshot of the camera screen. A new state is made with copy, and by default it uses
 * the back lens, a 3:4 ratio, flash off and not ready.
 */
package com.zaltabex.lutfilter.camera.ui.model

import androidx.camera.core.CameraSelector

data class CameraUiState(
    // 相机状态
    val cameraState: CameraState = CameraState.NOT_READY,
    // 可用的镜头列表
    val availableCameraLens: List<Int> = listOf(CameraSelector.LENS_FACING_BACK),
    // 当前的镜头
    val cameraLens: Int = CameraSelector.LENS_FACING_BACK,
    // 拍照比例
    val cameraRatio: RatioState = RatioState.RATIO_3_4,
    // 拍照闪光灯
    val cameraFlash: FlashState = FlashState.OFF
)
