// Stands in for part of Fotoapparat (io.fotoapparat), a camera library not served on Maven
// Central; the replacement works on android.hardware.Camera.
package io.fotoapparat.view

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.widget.FrameLayout

/** Shows the camera preview, on a SurfaceView filling the view. */
class CameraView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    constructor(context: Context) : this(context, null)

    internal val surfaceView = SurfaceView(context)

    init {
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
