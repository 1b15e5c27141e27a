/*
 * Self-timer choices: no delay, or one of three fixed delays.
 */
package com.zaltabex.lutfilter.camera.ui.model

/**
 * 计时
 */
enum class CountTimeState {
    None,
    DELAY_3,
    DELAY_5,
    DELAY_10
}
