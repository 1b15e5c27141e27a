// Stands in for part of Fotoapparat (io.fotoapparat), a camera library not served on Maven
// Central; the replacement works on android.hardware.Camera.
package io.fotoapparat.log

import android.util.Log

interface Logger {
    fun log(message: String)
}

/** Writes to logcat under the tag "Fotoapparat". */
fun logcat(): Logger = object : Logger {
    override fun log(message: String) {
        Log.d("Fotoapparat", message)
    }
}
