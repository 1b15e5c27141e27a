/*
 * Draws a half-circle scale with two arms from the base centre and reports the angle between them.
 * A touch becomes a direction limited to the upper half. The down press picks the nearer arm, and
 * each move and the lift set that arm, call onAngleChanged and redraw. The arms array is the state
 * shared by touch, angle and drawing; centre and radius are read from the current size on each
 * use.
 */
package com.example.module_hzd_host.activity.ljq

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin

/**
 * A protractor: two arms from the centre of its base line, each dragged by its end (the arm
 * nearest the touch follows the finger). The angle between them, 0 to 180°, goes to onAngleChanged.
 */
class ProtractorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    /** Directions of the two arms in degrees, 0 pointing right, 90 up. */
    private val arms = floatArrayOf(0f, 60f)
    /**
     * Index of the arm being dragged, or -1 between gestures.
     */
    private var dragged = -1

    var onAngleChanged: ((Float) -> Unit)? = null

    val angle: Float
        get() = abs(arms[0] - arms[1])

    private val cx get() = width / 2f
    private val cy get() = height * 0.75f
    /**
     * E.g. 1000×600 gives centre (500, 450) and radius min(500, 420) × 0.9 = 378.
     */
    private val radius get() = min(width / 2f, height * 0.7f) * 0.9f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Screen y grows downward, hence cy - y. Directions below the base snap by side: left ones
        // (under -90°) go to 180 and right ones to 0, e.g. -30° becomes 0.
        val direction = Math.toDegrees(atan2((cy - event.y).toDouble(), (event.x - cx).toDouble())).toFloat()
            .let { if (it < -90) 180f else if (it < 0) 0f else it }
        when (event.actionMasked) {
            // Ties go to arm 0.
            MotionEvent.ACTION_DOWN -> dragged = if (abs(direction - arms[0]) <= abs(direction - arms[1])) 0 else 1
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> if (dragged >= 0) {
                arms[dragged] = direction
                onAngleChanged?.invoke(angle)
                invalidate()
                if (event.actionMasked == MotionEvent.ACTION_UP) dragged = -1
            }
            else -> dragged = -1
        }
        // Consuming the down press keeps the rest of the gesture coming here.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val r = radius
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 3f
        paint.color = Color.DKGRAY
        // Canvas angles run clockwise, so a start of 180 with a sweep of 180 is the upper half.
        canvas.drawArc(cx - r, cy - r, cx + r, cy + r, 180f, 180f, true, paint)
        paint.textSize = r / 14
        for (deg in 0..180 step 10) {
            val a = Math.toRadians(deg.toDouble())
            // With r = 378, ticks are 37.8 long every 30° and 18.9 otherwise.
            val len = if (deg % 30 == 0) r / 10 else r / 20
            canvas.drawLine(cx + r * cos(a).toFloat(), cy - r * sin(a).toFloat(),
                cx + (r - len) * cos(a).toFloat(), cy - (r - len) * sin(a).toFloat(), paint)
            if (deg % 30 == 0) {
                paint.style = Paint.Style.FILL
                canvas.drawText("$deg", cx + (r * 0.8f) * cos(a).toFloat(), cy - (r * 0.8f) * sin(a).toFloat(), paint)
                paint.style = Paint.Style.STROKE
            }
        }
        paint.strokeWidth = 6f
        arms.forEachIndexed { i, deg ->
            paint.color = if (i == 0) Color.rgb(0x1C, 0x60, 0xF3) else Color.rgb(0xFD, 0x9A, 0x1F)
            val a = Math.toRadians(deg.toDouble())
            val x = cx + r * cos(a).toFloat()
            val y = cy - r * sin(a).toFloat()
            canvas.drawLine(cx, cy, x, y, paint)
            canvas.drawCircle(x, y, r / 20, paint)
        }
    }

}
