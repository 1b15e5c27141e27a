/*
 * Keeps the chosen ratio and, on each measure, replaces the height spec with an exact height
 * derived from the measured width. changeRatioState stores a new ratio and asks for layout, so
 * onMeasure runs again with it.
 */
package com.zaltabex.lutfilter.camera.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zaltabex.lutfilter.camera.ui.model.RatioState
import jp.co.cyberagent.android.gpuimage.GPUImageView

/** The camera preview: a GPUImageView whose height follows the chosen ratio of its width (full screen: as laid out). */
class CustomGPUImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GPUImageView(context, attrs) {
    private var ratio = RatioState.RATIO_ALL

    fun changeRatioState(state: RatioState) {
        ratio = state
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = when (ratio) {
            RatioState.RATIO_1_1 -> width
            // Integer math on the width: 1080 gives 1440 here and 1920 for 9:16.
            RatioState.RATIO_3_4 -> width * 4 / 3
            RatioState.RATIO_9_16 -> width * 16 / 9
            RatioState.RATIO_ALL -> MeasureSpec.getSize(heightMeasureSpec)
        }
        // Full screen passes the parent's height spec through unchanged, mode included.
        val spec = if (ratio == RatioState.RATIO_ALL) heightMeasureSpec
        else View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, spec)
    }
}
