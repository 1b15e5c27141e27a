// Stands in for part of Fotoapparat (io.fotoapparat), a camera library not served on Maven
// Central; the replacement works on android.hardware.Camera.
package io.fotoapparat.exception.camera

/** A camera failure, handed to the cameraErrorCallback. */
class CameraException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
