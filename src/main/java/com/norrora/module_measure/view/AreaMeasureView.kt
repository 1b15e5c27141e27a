/*
 * Lets the user draw a polygon on a photo. A tap is mapped from view coordinates to photo pixels
 * through shownRect and stored in steps, and onDraw draws it back through the same mapping. steps
 * is the one shared state: corners and closed are derived from it, undo and redo move entries
 * between it and undone, and every new tap clears undone. startMeasure reads the same corners to
 * compute the area, draw it on a full-size copy and save that copy.
 */
package com.norrora.module_measure.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.norrora.module_measure.data.toTwoNum
import com.norrora.tookit.file.IFileUtils
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

/**
 * Shows the photo of an area run; the user taps the corners of the area's outline on it. With three
 * or more corners, a tap near the first one closes the outline and runs the close action; taps on a
 * closed outline do nothing. undo and redo step back and forth over the taps (the closing tap
 * included) and answer whether the outline is closed then; clear starts over.
 * startMeasure gives the closed outline's area from sideLength, the real length in cm that the
 * photo's short side spans at the object: each photo pixel is sideLength / short side cm wide.
 */
class AreaMeasureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /** The real length in cm of the photo's short side (CameraActivity's area run). */
    var sideLength = 0f

    /**
     * Only setImageBitmap sets this; while it is null, taps are ignored and nothing is drawn over
     * the image.
     */
    private var origin: Bitmap? = null

    /** The taps, as corners in photo pixels; null is the tap that closed the outline. */
    private val steps = mutableListOf<PointF?>()
    /**
     * Steps taken off by undo, newest last, so redo puts the most recent one back first.
     */
    private val undone = mutableListOf<PointF?>()
    private var closeAction: () -> Unit = {}
    private val density = resources.displayMetrics.density
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x66FFE400 }
    private val line = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FFFFE400")
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
    }
    private val dot = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    private val corners get() = steps.filterNotNull()
    /**
     * lastOrNull also gives null on an empty list, so the isNotEmpty check keeps a blank view from
     * counting as closed.
     */
    private val closed get() = steps.lastOrNull() == null && steps.isNotEmpty()

    override fun setImageBitmap(bm: Bitmap?) {
        origin = bm
        super.setImageBitmap(bm)
    }

    fun setCloseAction(action: () -> Unit) {
        closeAction = action
    }

    fun clear() {
        steps.clear()
        undone.clear()
        invalidate()
    }

    fun undo(): Boolean {
        // Undoing a closed outline removes its null marker first, which reopens it with every
        // corner kept.
        if (steps.isNotEmpty()) undone += steps.removeAt(steps.lastIndex)
        invalidate()
        return closed
    }

    fun redo(): Boolean {
        if (undone.isNotEmpty()) steps += undone.removeAt(undone.lastIndex)
        invalidate()
        return closed
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event is consumed so the view keeps receiving the gesture; only the finger lifting
        // counts as a tap, and never once the outline is closed.
        if (event.action == MotionEvent.ACTION_UP && !closed) tap(event.x, event.y)
        return true
    }

    private fun tap(x: Float, y: Float) {
        val photo = origin ?: return
        val shown = shownRect(photo)
        if (!shown.contains(x, y)) return
        // Screen pixels per photo pixel; it is the same on both axes because shownRect keeps the
        // photo's aspect ratio.
        val scale = shown.width() / photo.width
        val first = corners.firstOrNull()
        // The first corner is mapped back to screen position and compared with the tap; at density
        // 3, a tap within 72 px of it closes the outline.
        val closing = corners.size >= 3 && first != null &&
                hypot(shown.left + first.x * scale - x, shown.top + first.y * scale - y) <= 24 * density
        // Corners are kept in photo pixels, so they stay on the photo if the view is resized: with
        // shown.left 0 and scale 0.5, a tap at x 100 is stored as 200.
        steps += if (closing) null else PointF((x - shown.left) / scale, (y - shown.top) / scale)
        undone.clear()
        invalidate()
        // The listener runs after the null marker is added, so it already sees a closed outline.
        if (closing) closeAction()
    }

    /** Where the photo lies in this view: fitted in whole and centred. */
    private fun shownRect(photo: Bitmap): RectF {
        // The fit scale: a 3000×4000 photo in a 1080×1920 view gets min(0.36, 0.48) = 0.36, so it
        // shows at 1080×1440 and starts 240 px from the top.
        val scale = min(width.toFloat() / photo.width, height.toFloat() / photo.height)
        val w = photo.width * scale
        val h = photo.height * scale
        return RectF((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val photo = origin ?: return
        val shown = shownRect(photo)
        val scale = shown.width() / photo.width
        canvas.save()
        canvas.translate(shown.left, shown.top)
        canvas.scale(scale, scale)
        // The canvas is scaled to photo pixels, so the stroke is divided by scale to come out at 2
        // dp on screen.
        drawOutline(canvas, 2 * density / scale)
        canvas.restore()
    }

    private fun drawOutline(canvas: Canvas, stroke: Float) {
        val points = corners
        if (points.isEmpty()) return
        val path = Path()
        path.moveTo(points[0].x, points[0].y)
        points.drop(1).forEach { path.lineTo(it.x, it.y) }
        if (closed) {
            path.close()
            canvas.drawPath(path, fill)
        }
        line.strokeWidth = stroke
        canvas.drawPath(path, line)
        points.forEach { canvas.drawCircle(it.x, it.y, stroke * 2, dot) }
    }

    /**
     * The closed outline's area: its size in photo pixels (shoelace formula) times the square of
     * one pixel's real width. Draws the outline and the area on a copy of the photo and saves it as
     * a JPG; returns its path and the area text, e.g. "1234.56cm²".
     */
    fun startMeasure(): Pair<String, String> {
        // Needs a photo set through setImageBitmap; otherwise this throws.
        val photo = origin!!
        val points = corners
        var twice = 0f
        // Shoelace sum, with the modulo joining the last corner back to the first. For corners
        // (0,0), (10,0), (10,10), (0,10) the terms are 0, 100, 100, 0, so twice is 200 and the
        // area is 100 px². abs removes the sign that the tapping direction gives.
        points.forEachIndexed { i, p ->
            val q = points[(i + 1) % points.size]
            twice += p.x * q.y - q.x * p.y
        }
        // One pixel's width in cm: sideLength 30 over a 3000 px short side gives 0.01 cm, so
        // 1,000,000 px² becomes 100 cm².
        val cmPerPixel = sideLength / min(photo.width, photo.height)
        val result = "${toTwoNum(abs(twice) / 2 * cmPerPixel * cmPerPixel)}cm²"

        // Drawing goes on a mutable copy, so the bitmap shown in the view stays unmarked.
        val marked = photo.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(marked)
        // The stroke is scaled to the photo: a 4000 px long side gives about 13.3 px.
        drawOutline(canvas, max(marked.width, marked.height) / 300f)
        val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = min(marked.width, marked.height) / 12f
            textAlign = Paint.Align.CENTER
            setShadowLayer(4f, 0f, 0f, Color.BLACK)
        }
        // The text sits at the mean of the corners, which for uneven outlines is not the polygon's
        // centroid.
        canvas.drawText(result, points.map { it.x }.average().toFloat(), points.map { it.y }.average().toFloat(), text)
        return IFileUtils.getInstance().saveBitmap2Jpg(marked) to result
    }
}
