// Stands in for part of Fotoapparat (io.fotoapparat), a camera library not served on Maven
// Central; the replacement works on android.hardware.Camera.
package io.fotoapparat.preview

import io.fotoapparat.parameter.Resolution

/** One preview frame: NV21 bytes of the given size, and the turn it needs to be upright. */
class Frame(val size: Resolution, val image: ByteArray, val rotation: Int)

typealias FrameProcessor = (frame: Frame) -> Unit
