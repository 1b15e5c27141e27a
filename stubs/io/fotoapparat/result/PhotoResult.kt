// Stands in for part of Fotoapparat (io.fotoapparat), a camera library not served on Maven
// Central; the replacement works on android.hardware.Camera.
package io.fotoapparat.result

import android.graphics.BitmapFactory

/** The JPEG bytes of a picture being taken, and the turn reported with it. */
internal class Photo(val encodedImage: ByteArray, val rotationDegrees: Int)

/**
 * Only a full-size toBitmap here; the library's PhotoResult also has saveToFile.
 */
class PhotoResult internal constructor(private val photo: PendingResult<Photo>) {
    /** The picture decoded; null when it was not taken or cannot be decoded. */
    fun toBitmap(): PendingResult<BitmapPhoto> = photo.map { taken ->
        BitmapFactory.decodeByteArray(taken.encodedImage, 0, taken.encodedImage.size)
            ?.let { BitmapPhoto(it, taken.rotationDegrees) }
    }
}
