/*
 * Turns the raw angles of OrientationEventListener into one of four snapped turns and calls back
 * only when the snapped value moves, also saying whether the turn is upright or upside down.
 */
package com.zaltabex.lutfilter.camera

import android.content.Context
import android.view.OrientationEventListener

/**
 * Reports the device's turn snapped to 0, 90, 180 or 270, as the angle the screen's views turn by
 * to stay upright (a device turned clockwise by 90 gives 270), once for each change.
 */
class OrientationListener(
    context: Context,
    private val onChange: (isPortrait: Boolean, degrees: Int) -> Unit
) : OrientationEventListener(context) {
    /**
     * -1 matches no snapped value, so the first known reading always reaches onChange.
     */
    private var lastDegrees = -1

    override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN) return
        // A reading of 100 falls in 45..134 and gives 270, while 350 and 20 both give 0.
        val degrees = when (orientation) {
            in 45..134 -> 270
            in 135..224 -> 180
            in 225..314 -> 90
            else -> 0
        }
        if (degrees == lastDegrees) return
        lastDegrees = degrees
        onChange(degrees == 0 || degrees == 180, degrees)
    }
}
