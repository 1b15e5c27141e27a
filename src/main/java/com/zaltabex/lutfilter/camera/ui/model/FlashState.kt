/*
 * Flash modes the user can pick through the SelectCameraFlash action.
 */
package com.zaltabex.lutfilter.camera.ui.model

/**
 * 拍照闪光灯
 */
enum class FlashState {
    AUTO,
    ON,
    OFF
}
