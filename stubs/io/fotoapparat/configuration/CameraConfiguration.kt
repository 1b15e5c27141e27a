// Stands in for part of Fotoapparat (io.fotoapparat), a camera library not served on Maven
// Central; the replacement works on android.hardware.Camera.
package io.fotoapparat.configuration

import io.fotoapparat.preview.FrameProcessor
import io.fotoapparat.selector.FlashSelector
import io.fotoapparat.selector.FocusModeSelector
import io.fotoapparat.selector.FpsRangeSelector
import io.fotoapparat.selector.ResolutionSelector

/** How the camera is set up when it starts; frameProcessor gets every preview frame. */
class CameraConfiguration(
    val flashMode: FlashSelector,
    val focusMode: FocusModeSelector,
    val frameProcessor: FrameProcessor?,
    val previewFpsRange: FpsRangeSelector,
    val pictureResolution: ResolutionSelector
)
