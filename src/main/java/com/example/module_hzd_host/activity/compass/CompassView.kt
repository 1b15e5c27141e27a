/*
 * Draws a dial rotated by minus the azimuth, with a fixed red needle pointing up and the heading
 * text above the dial. setNum normalises any angle to 0 up to 360 and requests a redraw. heading
 * adds 22.5 before dividing by 45 so that each name covers 45 degrees centred on its direction:
 * 350 gives 372.5 / 45 = 8, then % 8 = 0, which is 北, while 100 gives 2, which is 东.
 */
package com.example.module_hzd_host.activity.compass

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.min
import kotlin.math.roundToInt

/** A compass dial turned so that its north points north, under the heading in degrees. */
class CompassView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val directions = listOf("北", "东北", "东", "东南", "南", "西南", "西", "西北")

    /** The azimuth in degrees, 0 to 360 (0 north, 90 east). */
    var azimuth = 0f
        private set

    fun setNum(value: Float) {
        // Kotlin's % keeps the sign, so the extra +360 and second % are needed: -30 gives -30,
        // then 330, then 330; 370 gives 10.
        azimuth = (value % 360 + 360) % 360
        invalidate()
    }

    /** The heading as shown: its direction and whole degrees, e.g. "东 90°". */
    val heading: String
        get() = directions[((azimuth + 22.5f) / 45).toInt() % 8] + " " + azimuth.roundToInt() % 360 + "°"

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // The radius is 80% of the shorter half, which leaves room for the heading text above the
        // circle.
        val r = min(cx, cy) * 0.8f
        paint.color = Color.BLACK
        paint.textSize = r / 5
        canvas.drawText(heading, cx, cy - r - paint.textSize / 2, paint)
        canvas.save()
        // Everything until restore turns with the dial; canvas rotation is clockwise, so a heading
        // of 90 puts N on the left.
        canvas.rotate(-azimuth, cx, cy)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = r / 60
        canvas.drawCircle(cx, cy, r, paint)
        // 36 ticks are drawn at the top, turning 10 degrees each time, with every third tick twice
        // as long; the 36 turns return the canvas to where it started.
        for (deg in 0 until 360 step 10) {
            val len = if (deg % 30 == 0) r / 8 else r / 16
            canvas.drawLine(cx, cy - r, cx, cy - r + len, paint)
            canvas.rotate(10f, cx, cy)
        }
        paint.style = Paint.Style.FILL
        paint.textSize = r / 6
        // The four labels sit 90 degrees apart, and the four turns bring the canvas back before
        // the centre dot is drawn.
        listOf("N", "E", "S", "W").forEachIndexed { i, label ->
            paint.color = if (i == 0) Color.RED else Color.BLACK
            canvas.drawText(label, cx, cy - r * 0.65f, paint)
            canvas.rotate(90f, cx, cy)
        }
        canvas.drawCircle(cx, cy, r / 30, paint)
        canvas.restore()
        // Drawn after restore, the needle is unrotated and always points up.
        paint.color = Color.RED
        paint.strokeWidth = r / 40
        canvas.drawLine(cx, cy, cx, cy - r * 0.9f, paint)
    }
}
