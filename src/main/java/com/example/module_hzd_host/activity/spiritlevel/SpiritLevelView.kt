/*
 * Draws a round level whose bubble position and colour come from two tilt angles set through
 * setAngles. Each call stores the angles and requests a redraw. Drawing maps the angles linearly
 * onto bubble offsets, clamps the bubble inside the rim and writes the text under the circle.
 */
package com.example.module_hzd_host.activity.spiritlevel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import java.util.Locale
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.min

/**
 * A round bubble level: the bubble sits at the centre when the device lies flat and moves to the
 * raised side as it tilts (at the rim from 45°); green within 1° of level, red otherwise. The two
 * tilts are written under it.
 */
class SpiritLevelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    /** Tilt about the device's long axis (right side down is negative), in degrees. */
    var angleX = 0f
        private set

    /** Tilt about the device's short axis (top down is negative), in degrees. */
    var angleY = 0f
        private set

    val isLevel: Boolean
        get() = abs(angleX) <= 1 && abs(angleY) <= 1

    /** The tilts as shown, e.g. "X 3.0°  Y -1.5°". */
    val text: String
        get() = String.format(Locale.US, "X %.1f°  Y %.1f°", angleX, angleY)

    fun setAngles(x: Float, y: Float) {
        angleX = x
        angleY = y
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val r = min(cx, cy) * 0.8f
        val bubble = r / 6
        paint.style = Paint.Style.FILL
        paint.color = Color.rgb(0xE8, 0xF0, 0xD0)
        canvas.drawCircle(cx, cy, r, paint)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 3f
        paint.color = Color.DKGRAY
        canvas.drawCircle(cx, cy, r, paint)
        canvas.drawCircle(cx, cy, bubble * 1.3f, paint)
        canvas.drawLine(cx - r, cy, cx + r, cy, paint)
        canvas.drawLine(cx, cy - r, cx, cy + r, paint)
        // 45° spans the full travel r - bubble. y is negated because screen y grows downward, so a
        // positive angleY moves the bubble up.
        var dx = angleX / 45 * (r - bubble)
        var dy = -angleY / 45 * (r - bubble)
        val d = hypot(dx, dy)
        // Scales back along the same direction. E.g. with r = 300 the travel is 250, so 40° and
        // 40° give (222, -222), length 314, cut to about (177, -177).
        if (d > r - bubble) {
            dx = dx * (r - bubble) / d
            dy = dy * (r - bubble) / d
        }
        paint.style = Paint.Style.FILL
        paint.color = if (isLevel) Color.rgb(0x2E, 0xAD, 0x4B) else Color.rgb(0xD5, 0x12, 0x12)
        canvas.drawCircle(cx + dx, cy + dy, bubble, paint)
        paint.color = Color.BLACK
        paint.textSize = r / 7
        // Placed 1.5 text heights below the rim.
        canvas.drawText(text, cx, cy + r + paint.textSize * 1.5f, paint)
    }
}
