// Stands in for part of Fotoapparat (io.fotoapparat), a camera library not served on Maven
// Central; the replacement works on android.hardware.Camera.
package io.fotoapparat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Lies over the CameraView; a tap on it asks the camera to focus. */
class FocusView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Draws no focus marker, unlike the library's.
     */
    constructor(context: Context) : this(context, null)
}
