// Stands in for part of Fotoapparat (io.fotoapparat), a camera library not served on Maven
// Central; the replacement works on android.hardware.Camera.
package io.fotoapparat.result

import android.graphics.Bitmap

/**
 * A taken picture. Turning it by -rotationDegrees (clockwise degrees) makes it upright as the
 * screen was held.
 */
data class BitmapPhoto(val bitmap: Bitmap, val rotationDegrees: Int)
