/*
 * Watermark choices, set through SelectCameraWater and carried by CaptureStarted.
 */
package com.zaltabex.lutfilter.camera.ui.model

/**
 * 拍照水印
 */
enum class WaterState{
    None,
    DATE,
    LOCATION
}
