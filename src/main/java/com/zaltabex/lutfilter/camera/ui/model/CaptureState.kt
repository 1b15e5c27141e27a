/*
 * The steps of one photo capture, from not ready or ready to a started shot that ends in a saved
 * file or an exception.
 */
package com.zaltabex.lutfilter.camera.ui.model

import java.io.File

sealed class CaptureState {

    /**
     * Holds the watermark choice that was in force when the shot began.
     */
    data class CaptureStarted(val waterState: WaterState) :CaptureState()
    data class CaptureFinished(val file: File) : CaptureState()
    data class CaptureFailed(val exception: Exception) : CaptureState()
    object CaptureNotReady : CaptureState()
    object CaptureReady : CaptureState()
}
