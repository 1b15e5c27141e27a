/*
 * Defines camera setups for the Fotoapparat library as a sealed set, where each subclass pairs a
 * lens selector with a full CameraConfiguration that the camera is opened with.
 */
package com.norrora.module_measure

import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.selector.LensPositionSelector
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.back
import io.fotoapparat.selector.continuousFocusPicture
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.off
import io.fotoapparat.selector.standardRatio
import io.fotoapparat.selector.wideRatio

/**
 * Back picks the rear lens and turns the flash off. It prefers continuous picture focus and falls
 * back to autofocus, and uses the highest preview fps. For pictures it takes the highest
 * wide-ratio resolution before the highest standard-ratio one. Its frame processor ignores every
 * frame.
 */
sealed class Camera(
    val lensPosition: LensPositionSelector,
    val configuration: CameraConfiguration
) {

    /**
     * 后置摄像头配置
     */
    object Back :
        Camera(
            back(),
            CameraConfiguration(
                flashMode = off(),
                focusMode = firstAvailable(
                    continuousFocusPicture(),
                    autoFocus()
                ),
                frameProcessor = {

                },
                previewFpsRange = highestFps(),
                pictureResolution = firstAvailable(
                    wideRatio(highestResolution()),
                    standardRatio(
                        highestResolution()
                    )
                )
            )
        )

}
