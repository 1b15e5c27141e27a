// Stands in for part of Fotoapparat (io.fotoapparat), a camera library not served on Maven
// Central; the replacement works on android.hardware.Camera.
// These are the camera settings the selectors choose from.
package io.fotoapparat.parameter

/** A flash mode, by its android.hardware.Camera name; only "off" is chosen by this project. */
sealed class Flash(internal val mode: String) {
    /**
     * The library's Flash also has On, Auto, AutoRedEye and Torch.
     */
    object Off : Flash("off")
}

/** A focus mode, by its android.hardware.Camera name. */
sealed class FocusMode(internal val mode: String) {
    /**
     * The library's FocusMode also has Fixed, Infinity, Macro, ContinuousFocusVideo and Edof.
     */
    object ContinuousFocusPicture : FocusMode("continuous-picture")
    object Auto : FocusMode("auto")
}

/** Preview frame rates, in frames per second times 1000 as android.hardware.Camera gives them. */
data class FpsRange(val min: Int, val max: Int)

data class Resolution(val width: Int, val height: Int) {
    val area: Int get() = width * height

    /** The long side over the short side. */
    internal val aspectRatio: Float get() = maxOf(width, height).toFloat() / minOf(width, height)
}

/** Whether a camera can zoom; maxZoom is the highest zoom index, zoomRatios are in hundredths. */
sealed class Zoom {
    object FixedZoom : Zoom()
    data class VariableZoom(val maxZoom: Int, val zoomRatios: List<Int>) : Zoom()
}
