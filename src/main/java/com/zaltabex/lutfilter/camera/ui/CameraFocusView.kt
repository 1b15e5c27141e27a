/*
 * Draws a 100dp square focus frame centred on the last tap. When exposure is enabled, it also
 * draws a vertical bar to the right of the frame with a round knob. setXY uses touchInView to
 * decide whether a touch only moves the knob or also re-centres the frame, then redraws. onDraw
 * clamps the knob to the bar and maps its height onto the range given by setExposureCompensation.
 * It reports the result through changeExposureCompensation on each draw while enabled.
 */
package com.zaltabex.lutfilter.camera.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import kotlin.math.abs

class CameraFocusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val dp100 = ConvertUtils.dp2px(100f).toFloat()
    private val mWidth = dp100
    private val mHeight = dp100
    private var focusRect = RectF()
    private var exposureBarRect = RectF()
    private var touchRect = RectF()
    /**
     * Frame centre in view pixels, changed only by setXY when a touch lands outside the bar's hit
     * area.
     */
    private var moveX = 0
    private var moveY = 0
    /**
     * Raw touch y for the knob; onDraw clamps it to the bar's ends before drawing or converting
     * it.
     */
    private var circleY = 0
    private var exposureEnable = false
    private var exposureMax = 0
    private var exposureMin = 0
    var changeExposureCompensation: (Int) -> Unit = { }
    private val framePaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true // 抗锯齿
            textSize = 12f // 绘制文本的字号大小
            color = Color.WHITE // 白色(argb)
            style = Paint.Style.STROKE // 绘制空心矩形
        }
    }
    private val debugPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true // 抗锯齿
            textSize = 12f // 绘制文本的字号大小
            color = Color.RED // 红色(argb)
            style = Paint.Style.STROKE // 绘制空心矩形
        }
    }

    private val barPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true // 抗锯齿
            textSize = 12f // 绘制文本的字号大小
            color = Color.WHITE // 白色(argb)
            style = Paint.Style.FILL // 绘制实心图形
        }
    }

    /**
     * The hit area straddles the frame's right edge by 50px each way and extends 100px past its
     * top and bottom. E.g. with a 300px frame centred at (500, 800), x in 600..700 and y in
     * 550..1050 count as on the bar.
     */
    fun touchInView(x: Int, y: Int): Boolean {
        touchRect = touchRect.apply {
            left = moveX + mWidth / 2 - 50
            top = moveY - mHeight / 2 - 100
            right = moveX + mWidth / 2 + 50
            bottom = moveY + mHeight / 2 + 100
        }
        return touchRect.contains(x.toFloat(), y.toFloat())
    }

    fun setXY(x: Int, y: Int) {
        // A touch on the bar moves only the knob. Elsewhere the frame re-centres on the touch and
        // the knob takes the touch height, which lands at the bar's middle.
        if (touchInView(x, y)) {
            circleY = y
        } else {
            circleY = y
            moveX = x
            moveY = y
        }
        invalidate()
    }

    fun setExposureCompensation(enable: Boolean, max: Int, min: Int) {
        exposureEnable = enable
        exposureMax = max
        exposureMin = min
        // Disabling does not redraw, so the bar stays on screen until the next invalidate, such as
        // from setXY.
        if (exposureEnable)
            invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        focusRect = focusRect.apply {
            left = moveX - mWidth / 2
            top = moveY - mHeight / 2
            right = moveX + mWidth / 2
            bottom = moveY + mHeight / 2
        }
        exposureBarRect = exposureBarRect.apply {
            left = moveX + mWidth / 2 + 10
            top = moveY - mHeight / 2
            right = moveX + mWidth / 2 + 20
            bottom = moveY + mHeight / 2
        }
        // The red outline is recomputed here so it follows the frame even when touchInView has not
        // run since the last move.
        if (AppConfigInfo.APP_DEBUG) {
            touchRect = touchRect.apply {
                left = moveX + mWidth / 2 - 50
                top = moveY - mHeight / 2 - 100
                right = moveX + mWidth / 2 + 50
                bottom = moveY + mHeight / 2 + 100
            }
            canvas.drawRect(touchRect, debugPaint)
        }
        // E.g. a frame centred at y 800 with a 300px side puts the bar at 650..950, so a circleY
        // of 400 draws the knob at 650.
        val knobY = if (circleY < exposureBarRect.top) {
            exposureBarRect.top
        } else if (circleY > exposureBarRect.bottom) {
            exposureBarRect.bottom
        } else {
            circleY.toFloat()
        }
        canvas.drawRect(focusRect, framePaint)
        if (exposureEnable) {
            canvas.drawRect(exposureBarRect, barPaint)
            // 15px is the middle of the bar's 10..20px offset, so the knob sits centred on the
            // bar.
            canvas.drawCircle(moveX + mWidth / 2 + 15f, knobY, 10f, barPaint)
            val progress = exposureBarRect.bottom - exposureBarRect.top
            val currProgress = exposureBarRect.bottom - knobY
            val diff = abs(exposureMax) + abs(exposureMin)
            // Maps the knob from bar bottom to top onto 0..diff, then shifts by min. E.g.
            // bar 300px, max 2, min -2: diff 4, knob at the middle gives 150*4/300 - 2 = 0, at the
            // bottom -2, at the top 2.
            var currentExposure = (currProgress * diff / progress).toInt() + exposureMin
            if (currentExposure > exposureMax) {
                currentExposure = exposureMax
            }
            if (currentExposure < exposureMin) {
                currentExposure = exposureMin
            }
            // This fires on every draw while enabled, not only when the value changes, so
            // listeners may get the same value repeatedly.
            changeExposureCompensation(currentExposure)
        }
    }

}
