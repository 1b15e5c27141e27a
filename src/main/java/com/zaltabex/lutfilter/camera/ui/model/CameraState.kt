/*
 * Camera state values, where PREVIEW_STOPPED is a separate state from NOT_READY.
 */
package com.zaltabex.lutfilter.camera.ui.model

enum class CameraState {
    NOT_READY,
    READY,
    PREVIEW_STOPPED
}
