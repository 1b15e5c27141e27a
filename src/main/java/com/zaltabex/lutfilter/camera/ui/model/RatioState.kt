/*
 * Capture aspect ratios. CameraUiState starts with RATIO_3_4.
 */
package com.zaltabex.lutfilter.camera.ui.model

/**
 * 拍照长宽比
 */
enum class RatioState {
    RATIO_1_1,
    RATIO_3_4,
    RATIO_9_16,
    RATIO_ALL
}
