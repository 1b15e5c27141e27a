// Stands in for part of Fotoapparat (io.fotoapparat), a camera library not served on Maven
// Central; the replacement works on android.hardware.Camera.
// A selector picks one value out of those a camera offers, or null when none fits.
package io.fotoapparat.selector

import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution
import kotlin.math.abs

/**
 * Only the selectors below exist here; the library also has others, such as front(), torch() and
 * lowestResolution().
 */
typealias LensPositionSelector = Iterable<LensPosition>.() -> LensPosition?
typealias FlashSelector = Iterable<Flash>.() -> Flash?
typealias FocusModeSelector = Iterable<FocusMode>.() -> FocusMode?
typealias FpsRangeSelector = Iterable<FpsRange>.() -> FpsRange?
typealias ResolutionSelector = Iterable<Resolution>.() -> Resolution?

fun back(): LensPositionSelector = { firstOrNull { it == LensPosition.Back } }

fun off(): FlashSelector = { firstOrNull { it == Flash.Off } }

fun continuousFocusPicture(): FocusModeSelector =
    { firstOrNull { it == FocusMode.ContinuousFocusPicture } }

fun autoFocus(): FocusModeSelector = { firstOrNull { it == FocusMode.Auto } }

fun highestFps(): FpsRangeSelector = { maxWithOrNull(compareBy<FpsRange>({ it.max }, { it.min })) }

fun highestResolution(): ResolutionSelector = { maxByOrNull { it.area } }

/** Applies selector to the 16:9 resolutions only. */
fun wideRatio(selector: ResolutionSelector): ResolutionSelector = aspectRatio(16f / 9f, selector)

/** Applies selector to the 4:3 resolutions only. */
fun standardRatio(selector: ResolutionSelector): ResolutionSelector =
    aspectRatio(4f / 3f, selector)

private fun aspectRatio(ratio: Float, selector: ResolutionSelector): ResolutionSelector =
    { filter { abs(it.aspectRatio - ratio) < 0.01f }.selector() }

/** The first selector, in order, that finds a value. */
fun <Input, Output> firstAvailable(
    vararg functions: Iterable<Input>.() -> Output?
): Iterable<Input>.() -> Output? = {
    var found: Output? = null
    for (function in functions) {
        found = function(this)
        if (found != null) break
    }
    found
}
