/*
 * Builds GPUImage filters from a FilterType and pairs each with a seek-bar adjuster.
 * createFilterForType gives a new filter with fixed starting values. FilterAdjuster inspects that
 * filter's runtime class once and keeps a lambda mapping 0..100 onto its one adjustable setting.
 * FilterList keeps three parallel lists, so one index gives an entry's name, type and icon. Types
 * with no adjuster branch, such as ORIGINAL or GRAYSCALE, report canAdjust false, and adjust then
 * does nothing.
 */
package com.zaltabex.lutfilter.gpui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.zaltabex.lutfilter.R
import jp.co.cyberagent.android.gpuimage.filter.*

/** The GPUImage filters the LUT screens can show, and the adjusters their seek bars drive. */
object GPUImageFilterTools {

    enum class FilterType {
        ORIGINAL, CONTRAST, BRIGHTNESS, GAMMA, SATURATION, VIBRANCE, OPACITY, HUE, HIGHLIGHT_SHADOW,
        TONE_CURVE, BILATERAL_BLUR, SEPIA, MONOCHROME, GRAYSCALE, LUMINANCE, POSTERIZE, DILATION, HAZE,
        COLOR_BALANCE, EXPOSURE, LOOKUP_AMATORKA, WHITE_BALANCE
    }

    // Index i of names, filters and icons describes one entry; addFilter is what keeps the three
    // lists the same length.
    class FilterList {
        val names: MutableList<String> = ArrayList()
        val filters: MutableList<FilterType> = ArrayList()
        val icons: MutableList<Int> = ArrayList()

        fun addFilter(name: String, type: FilterType, iconRes: Int) {
            names.add(name)
            filters.add(type)
            icons.add(iconRes)
        }
    }

    // Each call builds a new filter, so filters made by separate calls never share settings.
    fun createFilterForType(context: Context, type: FilterType): GPUImageFilter = when (type) {
        FilterType.ORIGINAL -> GPUImageFilter()
        FilterType.CONTRAST -> GPUImageContrastFilter(2.0f)
        FilterType.BRIGHTNESS -> GPUImageBrightnessFilter(1.5f)
        FilterType.GAMMA -> GPUImageGammaFilter(2.0f)
        FilterType.SATURATION -> GPUImageSaturationFilter(1.0f)
        FilterType.VIBRANCE -> GPUImageVibranceFilter()
        FilterType.OPACITY -> GPUImageOpacityFilter(1.0f)
        FilterType.HUE -> GPUImageHueFilter(90.0f)
        FilterType.HIGHLIGHT_SHADOW -> GPUImageHighlightShadowFilter(0.0f, 1.0f)
        // Reads the curve from a raw resource every time this type is built.
        FilterType.TONE_CURVE -> GPUImageToneCurveFilter().apply {
            setFromCurveFileInputStream(context.resources.openRawResource(R.raw.tone_cuver_sample))
        }
        FilterType.BILATERAL_BLUR -> GPUImageBilateralBlurFilter()
        FilterType.SEPIA -> GPUImageSepiaToneFilter()
        FilterType.MONOCHROME -> GPUImageMonochromeFilter(1.0f, floatArrayOf(0.6f, 0.45f, 0.3f, 1.0f))
        FilterType.GRAYSCALE -> GPUImageGrayscaleFilter()
        FilterType.LUMINANCE -> GPUImageLuminanceFilter()
        FilterType.POSTERIZE -> GPUImagePosterizeFilter()
        FilterType.DILATION -> GPUImageDilationFilter()
        FilterType.HAZE -> GPUImageHazeFilter()
        FilterType.COLOR_BALANCE -> GPUImageColorBalanceFilter()
        FilterType.EXPOSURE -> GPUImageExposureFilter()
        // The lookup image is decoded from resources on each call, then wrapped by
        // createLookupFilter.
        FilterType.LOOKUP_AMATORKA ->
            createLookupFilter(BitmapFactory.decodeResource(context.resources, R.drawable.lookup_amatorka))
        FilterType.WHITE_BALANCE -> GPUImageWhiteBalanceFilter(5000.0f, 0.0f)
    }

    fun createLookupFilter(bitmap: Bitmap): GPUImageFilter = GPUImageLookupFilter().apply { setBitmap(bitmap) }

    /** Maps a seek bar's 0..100 onto the adjustable setting of a filter; canAdjust() is false for the others. */
    class FilterAdjuster(filter: GPUImageFilter) {
        /**
         * Picked once from the filter's runtime class, and the first matching branch wins; is also
         * matches subclasses. Example: WHITE_BALANCE starts at 5000, and a bar at 50 gives (8000 -
         * 2000) * 50 / 100 + 2000 = 5000, so the middle of the bar keeps the start value.
         */
        private val adjuster: ((Int) -> Unit)? = when (filter) {
            is GPUImageLookupFilter -> { p -> filter.setIntensity(range(p, 0f, 1f)) }
            is GPUImageContrastFilter -> { p -> filter.setContrast(range(p, 0f, 2f)) }
            is GPUImageBrightnessFilter -> { p -> filter.setBrightness(range(p, -1f, 1f)) }
            is GPUImageGammaFilter -> { p -> filter.setGamma(range(p, 0f, 3f)) }
            is GPUImageSaturationFilter -> { p -> filter.setSaturation(range(p, 0f, 2f)) }
            is GPUImageVibranceFilter -> { p -> filter.setVibrance(range(p, -1.2f, 1.2f)) }
            is GPUImageOpacityFilter -> { p -> filter.setOpacity(range(p, 0f, 1f)) }
            is GPUImageHueFilter -> { p -> filter.setHue(range(p, 0f, 360f)) }
            is GPUImageHighlightShadowFilter -> { p ->
                filter.setShadows(range(p, 0f, 1f)); filter.setHighlights(range(p, 0f, 1f))
            }
            is GPUImageBilateralBlurFilter -> { p -> filter.setDistanceNormalizationFactor(range(p, 0f, 15f)) }
            is GPUImageSepiaToneFilter -> { p -> filter.setIntensity(range(p, 0f, 2f)) }
            is GPUImageMonochromeFilter -> { p -> filter.setIntensity(range(p, 0f, 1f)) }
            is GPUImagePosterizeFilter -> { p -> filter.setColorLevels(range(p, 1f, 50f).toInt()) }
            is GPUImageHazeFilter -> { p -> filter.setDistance(range(p, -0.3f, 0.3f)); filter.setSlope(range(p, -0.3f, 0.3f)) }
            is GPUImageColorBalanceFilter -> { p ->
                filter.setMidtones(floatArrayOf(range(p, 0f, 1f), range(p / 2, 0f, 1f), range(p / 3, 0f, 1f)))
            }
            is GPUImageExposureFilter -> { p -> filter.setExposure(range(p, -10f, 10f)) }
            is GPUImageWhiteBalanceFilter -> { p -> filter.setTemperature(range(p, 2000f, 8000f)) }
            else -> null
        }

        /**
         * False for filters with no branch, such as grayscale, luminance, dilation or tone curve.
         */
        fun canAdjust(): Boolean = adjuster != null

        /**
         * Does nothing when canAdjust is false.
         */
        fun adjust(percentage: Int) {
            adjuster?.invoke(percentage)
        }

        /**
         * Linear and unclamped: 25 on 0..360 gives 90, and 150 would give 540. Posterize
         * truncates, so 50 gives 25.5 and then 25. Colour balance feeds p / 2 and p / 3 in integer
         * division, so 100 gives midtones of 1.0, 0.5 and 0.33.
         */
        private fun range(percentage: Int, start: Float, end: Float): Float = (end - start) * percentage / 100f + start
    }
}
