/*
 * Draws two rulers: a horizontal scale along the top that counts leftward from its right end, and
 * a vertical scale along the right edge that counts downward. Each scale has a draggable half-disc
 * slider that shows its reading to two decimals. Screen size per unit comes from oneUnitLength,
 * which starts from the display's xdpi and can be replaced by setOneUnitLength. The unit setter
 * rescales that length and both readings when switching between centimetres (10 divisions) and
 * inches (16). onSizeChanged must run first, because minX, maxX, minY and maxY anchor both scales
 * and bound slider travel. Touch handling changes only currentXValue and currentYValue, and onDraw
 * turns those readings back into the pixel positions xValue and yValue.
 */
package com.example.module_hzd_host.activity.ruler

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.annotation.IntDef
import com.example.module_hzd_host.R
import java.text.DecimalFormat

/**
 * 自定义view 刻度尺
 */
class RulerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * 刻度尺刻度画笔：
     */
    private lateinit var mRulerCalibrationPaint: Paint

    /**
     * 刻度尺刻度文字画笔：
     */
    private lateinit var mRulerTextPaint: Paint

    /**
     * 公共文字画笔
     */
    private lateinit var mUnitTextPaint: Paint

    /**
     * 滑块画笔
     */
    private lateinit var mSliderPaint: Paint

    /**
     * 滑块数值画笔
     */
    private lateinit var mSliderTextPaint: Paint
    /**
     * Scratch rectangle shared by every getTextBounds call; each caller reads it right after
     * measuring, so its contents are valid only until the next measurement.
     */
    private val mTextBounds: Rect

    /**
     * 长刻度线长度：
     */
    private val longCalibrationLength: Float

    /**
     * 滑块宽度：
     */
    private val sliderWidth: Float

    /**
     * 滑块高度：
     */
    private val sliderHeight: Float

    //最大X坐标，最小X坐标，最大Y坐标，最小Y坐标
    private var maxX = 0f
    /**
     * All four stay 0 until onSizeChanged; maxX is where the horizontal scale reads zero and minY
     * is where the vertical scale reads zero.
     */
    private var minX = 0f
    private var maxY = 0f
    private var minY = 0f

    /**
     * Holds one of the three TouchState codes; ACTION_DOWN sets it and ACTION_MOVE reads it to
     * decide which reading changes.
     */
    @TouchState
    private var touchState = TouchState.TOUCH_IDLE
    /**
     * Pixel positions of the slider lines, recomputed from the readings on every draw and used by
     * ACTION_MOVE as the reference point for the finger offset.
     */
    private var xValue = 0f //当前横向刻度的移动值，x坐标
    private var yValue = 0f //当前纵向刻度的移动值，y坐标

    /**
     * 一个单位(厘米或英寸)对应的像素长度
     */
    private var oneUnitLength: Float

    //将当前单位(厘米/英寸)的数值转换成px
    private fun convert2px(value: Float): Float {
        // Uses the current unit; it is only called from init, while unit is still centimetres.
        return applyDimension(unit, value, resources.displayMetrics)
    }

    /**
     * Both units scale by the horizontal density xdpi only, so the vertical scale uses the same
     * pixels per unit; any other unit value yields 0.
     */
    private fun applyDimension(unit: Int, value: Float, metrics: DisplayMetrics): Float {
        when (unit) {
            COMPLEX_UNIT_CM -> {
                // Reduces to value * xdpi / 2.54, e.g. xdpi 254 gives 100 px per cm against 254 px
                // per inch.
                return value * 10 * metrics.xdpi * (1.0f / 10 / 2.54f)
            }
            COMPLEX_UNIT_IN -> return value * metrics.xdpi
        }
        return 0f
    }

    /**
     * 设置单位
     */
    @UnitType
    var unit = COMPLEX_UNIT_CM
        set(unit) {
            // Setting the same unit again does nothing, so nothing is rescaled twice.
            if (field == unit) return
            // field is still the old unit here, and with only two units the else branch means
            // centimetres to inches; the px-per-cm to px-per-inch ratio is 1/2.54 for any xdpi, so
            // a calibrated oneUnitLength stays calibrated.
            if (field == COMPLEX_UNIT_IN) {
                oneUnitLength = (oneUnitLength * applyDimension(
                    COMPLEX_UNIT_CM,
                    1.0f,
                    resources.displayMetrics
                )
                        / applyDimension(COMPLEX_UNIT_IN, 1.0f, resources.displayMetrics))
                // Readings scale so the sliders keep their physical position, e.g. 2 in becomes
                // 5.08 cm.
                currentXValue *= 2.54f
                currentYValue *= 2.54f
                mStrUnit = resources.getString(R.string.unit_cm)
                // Ten divisions per centimetre give millimetre ticks.
                portion = 10
            } else {
                // Example: 100 px per cm becomes 254 px per inch, and a reading of 5.08 cm becomes
                // 2.00 in.
                oneUnitLength = (oneUnitLength * applyDimension(
                    COMPLEX_UNIT_IN,
                    1.0f,
                    resources.displayMetrics
                )
                        / applyDimension(COMPLEX_UNIT_CM, 1.0f, resources.displayMetrics))
                currentXValue /= 2.54f
                currentYValue /= 2.54f
                mStrUnit = resources.getString(R.string.unit_inch)
                // Sixteen divisions per inch; portion / 2 = 8 puts the mid-length tick at each
                // half inch.
                portion = 16
            }
            // Assigned only after the branches, because they test the old value.
            field = unit
            invalidate()
        }
    private var currentXValue = 0f //    当前横向刻度的刻度值
    private var currentYValue = 0f //    纵向刻度的刻度值
    //滑块的矩形
    private val sliderHorizontalRectF: RectF
    private val sliderVerticalRectF: RectF
    /**
     * Ticks per unit, only ever 10 or 16; it also divides each drag step in onTouchEvent.
     */
    private var portion: Int

    /**
     * 滑块：decimalFormat
     */
    private val mDecimalFormat: DecimalFormat = DecimalFormat("0.00")

    /**
     * 公共文字内容：
     */
    private var mStrUnit: String
    /**
     * Called from init, so every paint exists before the first draw.
     */
    private fun initRulerCalibrationPaint() {
        mRulerCalibrationPaint = Paint()
        mRulerCalibrationPaint.isAntiAlias = true
        mRulerCalibrationPaint.strokeCap = Paint.Cap.SQUARE
        mRulerCalibrationPaint.style = Paint.Style.FILL
        mRulerCalibrationPaint.color = Color.BLACK
        mRulerCalibrationPaint.strokeWidth = dp2px(1f)
    }

    private fun initRulerTextPaint() {
        mRulerTextPaint = Paint()
        mRulerTextPaint.isAntiAlias = true
        mRulerTextPaint.strokeCap = Paint.Cap.SQUARE
        mRulerTextPaint.style = Paint.Style.FILL
        mRulerTextPaint.color = -0xcfcecd
        mRulerTextPaint.textSize = dp2px(12f)
    }

    private fun initUnitTextPaint() {
        mUnitTextPaint = Paint()
        mUnitTextPaint.isAntiAlias = true
        mUnitTextPaint.strokeCap = Paint.Cap.SQUARE
        mUnitTextPaint.style = Paint.Style.FILL
        mUnitTextPaint.color = resources.getColor(R.color.colorPrimary)
        mUnitTextPaint.textSize = dp2px(20f)
    }

    private fun initSliderPaint() {
        mSliderPaint = Paint()
        mSliderPaint.isAntiAlias = true
        mSliderPaint.strokeCap = Paint.Cap.SQUARE
        // The fill style fills the pie wedge drawn by drawArc, and the 1dp stroke sets the width
        // of the slider lines.
        mSliderPaint.style = Paint.Style.FILL_AND_STROKE
        mSliderPaint.color = resources.getColor(R.color.colorPrimary)
        mSliderPaint.strokeWidth = dp2px(1f)
    }

    private fun initSliderTextPaint() {
        mSliderTextPaint = Paint()
        mSliderTextPaint.isAntiAlias = true
        mSliderTextPaint.strokeCap = Paint.Cap.SQUARE
        mSliderTextPaint.style = Paint.Style.FILL
        mSliderTextPaint.color = -0xcfcecd
        mSliderTextPaint.textSize = dp2px(18f)
    }

    //设置最大最小x、y的值
    protected override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Insets of half the slider width keep a half-disc fully inside the view at either end of
        // travel; the y limits also use sliderWidth because the vertical slider's disc spans
        // sliderWidth along y.
        minX = paddingStart + sliderWidth / 2
        maxX = width - paddingEnd - sliderWidth / 2
        minY = paddingTop + sliderWidth / 2 //* * 起始Y坐标 */
        maxY = height - paddingBottom - sliderWidth / 2 //* * 末尾Y坐标 */
    }

    /**
     * Lets lint flag unit arguments other than the two constants.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(COMPLEX_UNIT_CM, COMPLEX_UNIT_IN)
    annotation class UnitType

    /**
     * Has no IntDef, so it only groups the three state codes in its companion.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class TouchState {
        companion object {
            var TOUCH_IDLE = 0
            var TOUCH_HORIZONTAL = 1
            var TOUCH_VERTICAL = 2
        }
    }

    /**
     * Drawing order layers the unit text under the scales and the sliders on top; the slider
     * methods also refresh xValue and yValue, which touch handling reads.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //绘制公共文字内容
        drawUnitText(canvas)
        //绘制横向刻度尺
        drawHorizontalRuler(canvas, oneUnitLength)
        //绘制纵向刻度尺
        drawVerticalRuler(canvas, oneUnitLength)
        //绘制横向刻度滑块
        drawHorizontalSlider(canvas)
        //绘制纵向刻度滑块
        drawVerticalSlider(canvas)
    }

    /**
     * 绘制纵向刻度滑块
     */
    private fun drawVerticalSlider(canvas: Canvas) {
        // Example: minY 100, reading 2.5 and 100 px per unit put the line at y = 350.
        yValue = minY + currentYValue * oneUnitLength //  计算并设置纵刻度当前刻度值线条Y坐标
        canvas.drawLine(
            width - paddingEnd - dp2px(2f),
            yValue,
            paddingStart.toFloat(),
            yValue,
            mSliderPaint
        )
        // The rectangle straddles the left padding edge and is sliderWidth tall around the line;
        // an arc starting at 270° and sweeping 180° clockwise is the right half, so the half-disc
        // juts into the view.
        sliderVerticalRectF.set(
            paddingStart - sliderHeight,
            yValue - sliderWidth / 2,
            paddingStart + sliderHeight,
            yValue - sliderWidth / 2 + sliderWidth
        )
        //绘制圆弧
        canvas.drawArc(sliderVerticalRectF, 270f, 180f, true, mSliderPaint)
        // Two fixed decimals, e.g. 3 becomes "3.00", using the default locale's decimal symbols.
        val text = mDecimalFormat.format(currentYValue.toDouble())
        //* 获取文字所占有矩形大小 */
        mSliderTextPaint.getTextBounds(text, 0, text.length, mTextBounds)
        //旋转画布
        canvas.save()
        // After rotate(90f) the canvas x axis runs down the screen, which is why yValue is passed
        // as the x coordinate of the text.
        canvas.rotate(90f)
        // After a 90° clockwise rotation, a point (x', y') lands on screen at (-y', x'), so the
        // negated y' puts the baseline at screen x = paddingStart plus half the text height,
        // inside the half-disc.
        canvas.drawText(
            text,
            yValue - mTextBounds.width() / 2f,
            -paddingStart - mTextBounds.height() / 2f,
            mSliderTextPaint
        )
        //恢复画布，不然后续都是在这个翻转了的画布中进行内容绘制了
        canvas.restore()
    }

    /**
     * 绘制横向刻度滑块
     */
    private fun drawHorizontalSlider(canvas: Canvas) {
        // The horizontal reading grows leftward, e.g. maxX 900, reading 3 and 100 px per unit give
        // x = 600.
        xValue = maxX - currentXValue * oneUnitLength
        // 绘制尺子内部当前游标线
        canvas.drawLine(
            xValue,
            paddingTop.toFloat(),
            xValue,
            height - paddingBottom.toFloat(),
            mSliderPaint
        )
        //滑块所在的矩形空间
        sliderHorizontalRectF.set(
            xValue - sliderWidth / 2,
            height - paddingBottom - sliderHeight,
            xValue + sliderWidth / 2,
            height - paddingBottom + sliderHeight
        )
        //绘制圆弧
        canvas.drawArc(sliderHorizontalRectF, 180f, 180f, true, mSliderPaint)

        //绘制滑块内的数字
        val text = mDecimalFormat.format(currentXValue.toDouble())
        //* 获取文字所占有矩形大小 */
        mSliderTextPaint.getTextBounds(text, 0, text.length, mTextBounds)
        // The arc rectangle straddles the bottom padding edge, and the 180° start with a 180°
        // sweep draws the upper half; the baseline, half the text height above that edge, keeps
        // the number inside the disc.
        canvas.drawText(
            text,
            xValue - mTextBounds.width() / 2f,
            height - paddingBottom - mTextBounds.height() / 2f,
            mSliderTextPaint
        )
    }

    //事件监听
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                val y = event.y
                // The horizontal slider is picked when x falls anywhere in its column, at any
                // height, and it is tested first, so it wins where the column crosses the vertical
                // slider's band. Both rectangles are filled only by drawing, so they are empty
                // before the first draw.
                touchState = if (sliderHorizontalRectF.contains(x, y)
                    || x >= sliderHorizontalRectF.left
                    && x <= sliderHorizontalRectF.right
                ) {
                    TouchState.TOUCH_HORIZONTAL
                } else if (sliderVerticalRectF.contains(x, y)
                    || y >= sliderVerticalRectF.top
                    && y <= sliderVerticalRectF.bottom
                ) {
                    TouchState.TOUCH_VERTICAL
                } else {
                    TouchState.TOUCH_IDLE
                }
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // An idle state ignores every move until the next ACTION_DOWN picks a slider.
                if (touchState != TouchState.TOUCH_IDLE) {
                    val x = event.x
                    val y = event.y
                    if (touchState == TouchState.TOUCH_HORIZONTAL) {
                        val tempCurrentValue: Float =
                            currentXValue + (xValue - x) / oneUnitLength / portion
                        // The reading is accepted only while its line stays within minX..maxX;
                        // postInvalidate then makes onDraw recompute xValue from the accepted
                        // reading.
                        xValue = maxX - tempCurrentValue * oneUnitLength
                        if (xValue in minX..maxX) {
                            currentXValue = tempCurrentValue
                        }
                    } else {
                        // Here the sign is flipped, because this scale grows downward: a finger
                        // below the line increases the reading.
                        val tempCurrentValue = currentYValue + (y - yValue) / oneUnitLength / portion
                        yValue = minY + tempCurrentValue * oneUnitLength
                        if (yValue in minY..maxY) {
                            currentYValue = tempCurrentValue
                        }
                    }
                    // Schedules a redraw so the moved slider and its number appear.
                    postInvalidate()
                }
                return true
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Lifting or cancelling ends the drag; the readings keep their last accepted
                // values.
                touchState = TouchState.TOUCH_IDLE
                return true
            }
            else -> touchState = TouchState.TOUCH_IDLE
        }
        // Every event is consumed, so the view keeps receiving the rest of the gesture.
        return true
    }

    //绘制单位文字
    private fun drawUnitText(canvas: Canvas) {
        //* 获取文字所占有矩形大小 */
        mUnitTextPaint.getTextBounds(mStrUnit, 0, mStrUnit.length, mTextBounds)
        //绘制居中显示的
        val x = (width - paddingStart - paddingEnd - mTextBounds.width()) / 2f
        // x is half of the width left after both paddings and the text width; y does the same with
        // heights and is used as the baseline.
        val y = (height - paddingTop - paddingBottom - mTextBounds.height()) / 2f
        canvas.drawText(mStrUnit, x, y, mUnitTextPaint)
    }

    /**
     * 绘制纵向刻度:
     * @param canvas
     * @param oneUnitLength 一个单位代表多少像素
     */
    private fun drawVerticalRuler(canvas: Canvas, oneUnitLength: Float) {
        //* * 刻度大小*/
        var range: Int = ((height - minY - paddingBottom) / oneUnitLength).toInt()
        // 绘画边界线
        var x = width - paddingEnd - dp2px(2f)
        // Boundary line along the right edge, from the scale's zero at minY down to the bottom
        // padding.
        canvas.drawLine(x, minY, x, height - paddingBottom.toFloat(), mRulerCalibrationPaint)
        // The scale runs one unit past the whole units that fit, e.g. 350 px at 100 px per unit
        // gives 3, then (3 + 1) * 10 = 40 divisions and 41 ticks.
        range = ((range + 1) * portion) //刻度线总数
        for (i in 0..range) {
            val tempMinY = minY + oneUnitLength / portion * i
            // Multiples of portion are whole units, which get the long tick and a number label.
            if (i % portion == 0) {
                //绘画整数刻度线
                canvas.drawLine(x, tempMinY, x - longCalibrationLength, tempMinY, mRulerCalibrationPaint)

                //绘制整数文字
                val text = (i / portion).toString()
                mRulerTextPaint.getTextBounds(text, 0, text.length, mTextBounds)

                //刻度值
                canvas.drawText(
                    text,
                    x - longCalibrationLength * 2,
                    tempMinY + (mTextBounds.width() + dp2px(1f)) / 2f,
                    mRulerTextPaint
                )
            }
            // portion / 2 is 5 or 8, never zero; whole-unit ticks also pass this test and get a
            // mid-length line over their long one.
            if (i % (portion / 2) == 0) {
                //绘画中间刻度线
                canvas.drawLine(x, tempMinY, x - longCalibrationLength / 1.5f, tempMinY, mRulerCalibrationPaint)
            } else {
                //普通刻度线
                canvas.drawLine(x, tempMinY, x - longCalibrationLength / 2.5f, tempMinY, mRulerCalibrationPaint)
            }
        }
    }

    /**
     * 绘制横向刻度:
     * @param canvas
     * @param oneUnitLength 一个单位代表多少像素
     */
    private fun drawHorizontalRuler(canvas: Canvas, oneUnitLength: Float) {
        //刻度大小
        var range: Int = ((maxX - paddingStart) / oneUnitLength).toInt()
        //绘画起始线
        var tempMaxX = maxX
        // Baseline along the top edge, from the left padding to the scale's zero at maxX.
        canvas.drawLine(
            paddingStart.toFloat(),
            paddingTop.toFloat(),
            tempMaxX,
            paddingTop.toFloat(),
            mRulerCalibrationPaint
        )
        //刻度线总数
        range = (range + 1) * portion
        var i = 0
        while (i <= range) {
            // Ticks step leftward from maxX by one division each, matching the slider's leftward
            // reading.
            tempMaxX = maxX - oneUnitLength / portion * i

            //绘画整数刻度线和刻度值
            if (i % portion == 0) {
                //绘画整数刻度线
                canvas.drawLine(tempMaxX, paddingTop.toFloat(), tempMaxX, paddingTop + longCalibrationLength, mRulerCalibrationPaint)
                //绘制整数文字
                val text = (i / portion).toString()
                // The label is centred horizontally on its tick by half the measured width plus
                // 1dp.
                mRulerTextPaint.getTextBounds(text, 0, text.length, mTextBounds)

                //刻度值
                canvas.drawText(
                    text,
                    tempMaxX - (mTextBounds.width() + dp2px(1f)) / 2f,
                    paddingTop + longCalibrationLength * 2,
                    mRulerTextPaint
                )
            }
            if (i % (portion / 2) == 0) {
                //绘画中间刻度线
                canvas.drawLine(
                    tempMaxX,
                    paddingTop.toFloat(),
                    tempMaxX,
                    paddingTop + longCalibrationLength / 1.5f,
                    mRulerCalibrationPaint
                )
            } else {
                //普通刻度线
                canvas.drawLine(
                    tempMaxX,
                    paddingTop.toFloat(),
                    tempMaxX,
                    paddingTop + longCalibrationLength / 2.5f,
                    mRulerCalibrationPaint
                )
            }
            i++
        }
    }

    /**
     * Converts dp to pixels with the display's density, for line widths, text sizes and slider
     * sizes.
     */
    private fun dp2px(dpVal: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, resources.displayMetrics)
    }

    /**
     * Sets pixels per current unit, e.g. for calibration; the readings keep their values, so the
     * sliders move to match, and a later unit switch scales this value.
     */
    fun setOneUnitLength(oneUnitLength: Float) {
        this.oneUnitLength = oneUnitLength
        invalidate()
    }


    companion object {
        /**
         * 尺子单位：厘米、英寸
         */
        const val COMPLEX_UNIT_CM = 3
        const val COMPLEX_UNIT_IN = 4

        private const val TAG = "RulerView"
    }

    /**
     * Runs after every property initializer above it, so unit is already centimetres when
     * convert2px sets oneUnitLength.
     */
    init {
        initRulerCalibrationPaint()
        initRulerTextPaint()
        initUnitTextPaint()
        initSliderPaint()
        initSliderTextPaint()
        mTextBounds = Rect()
        longCalibrationLength = dp2px(15f)
        sliderWidth = dp2px(64f)
        sliderHeight = dp2px(32f)
        // Starts at one centimetre in pixels, worked out from xdpi.
        oneUnitLength = convert2px(1.0f)
        sliderHorizontalRectF = RectF()
        sliderVerticalRectF = RectF()
        mStrUnit = context.resources.getString(R.string.unit_cm)
        portion = 10
    }
}
