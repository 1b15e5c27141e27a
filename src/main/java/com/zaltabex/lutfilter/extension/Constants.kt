/*
 * Builds the shared, ordered catalogue of filters the app offers. Each entry pairs a display
 * label, a GPUImageFilterTools filter type and a mipmap thumbnail. Readers get the list through
 * globalFilterList and never build their own.
 */
package com.zaltabex.lutfilter.extension

import com.zaltabex.lutfilter.R
import com.zaltabex.lutfilter.gpui.GPUImageFilterTools

/**
 * With Kotlin's default synchronized lazy mode, the list is built on first read and only once, so
 * every caller shares the same FilterList instance.
 */
val globalFilterList by lazy {
    // apply runs the addFilter calls on the new FilterList and yields the list itself, not the
    // result of the last call.
    GPUImageFilterTools.FilterList().apply {
        // The ORIGINAL entry is the only one with a Chinese label; every later label is English.
        addFilter("原图", GPUImageFilterTools.FilterType.ORIGINAL, R.mipmap.filter_yuantu)
        addFilter("Contrast", GPUImageFilterTools.FilterType.CONTRAST, R.mipmap.filter_1998)
        addFilter("Brightness", GPUImageFilterTools.FilterType.BRIGHTNESS, R.mipmap.filter_a1)
        addFilter("Gamma", GPUImageFilterTools.FilterType.GAMMA, R.mipmap.filter_a2)
        addFilter("Saturation", GPUImageFilterTools.FilterType.SATURATION, R.mipmap.filter_a3)
        addFilter("Vibrance", GPUImageFilterTools.FilterType.VIBRANCE, R.mipmap.filter_a4)
        addFilter("Opacity", GPUImageFilterTools.FilterType.OPACITY, R.mipmap.filter_a5)
        addFilter("Hue", GPUImageFilterTools.FilterType.HUE, R.mipmap.filter_b1)
        addFilter("Highlight Shadow", GPUImageFilterTools.FilterType.HIGHLIGHT_SHADOW, R.mipmap.filter_b2)
        addFilter("ToneCurve", GPUImageFilterTools.FilterType.TONE_CURVE, R.mipmap.filter_b3)
        addFilter("Bilateral Blur", GPUImageFilterTools.FilterType.BILATERAL_BLUR, R.mipmap.filter_b4)
        addFilter("Sepia", GPUImageFilterTools.FilterType.SEPIA, R.mipmap.filter_b5)
        addFilter("Monochrome", GPUImageFilterTools.FilterType.MONOCHROME, R.mipmap.filter_c1)
        addFilter("Grayscale", GPUImageFilterTools.FilterType.GRAYSCALE, R.mipmap.filter_c2)
        addFilter("Luminance", GPUImageFilterTools.FilterType.LUMINANCE, R.mipmap.filter_c3)
        addFilter("Posterize", GPUImageFilterTools.FilterType.POSTERIZE, R.mipmap.filter_c4)
        addFilter("Dilation", GPUImageFilterTools.FilterType.DILATION, R.mipmap.filter_c5)
        addFilter("Haze", GPUImageFilterTools.FilterType.HAZE, R.mipmap.filter_d1)
        addFilter("Color Balance", GPUImageFilterTools.FilterType.COLOR_BALANCE, R.mipmap.filter_d2)
        addFilter("Exposure", GPUImageFilterTools.FilterType.EXPOSURE, R.mipmap.filter_d3)
        // Thumbnail names such as filter_1998 or filter_d4 don't follow the filter names. A
        // thumbnail is tied to its filter only by sharing a row with it, so keep label, type and
        // image together when editing a row.
        addFilter("Lookup (Amatorka)", GPUImageFilterTools.FilterType.LOOKUP_AMATORKA, R.mipmap.filter_d4)
        addFilter("White Balance", GPUImageFilterTools.FilterType.WHITE_BALANCE, R.mipmap.filter_d5)
    }
}
