/*
 * Builds the fixed option lists for the camera bar, one per setting: flash, ratio, countdown,
 * auxiliary line and water. Each entry pairs an enum constant with a cover_def and a cover_sel
 * mipmap id. In every list exactly one entry starts with selected set to true. The lists are
 * top-level, so their BarItem objects, whose selected flag is mutable, are shared by all code that
 * reads them.
 */
package com.zaltabex.lutfilter.camera.ui.model

import com.zaltabex.lutfilter.R

val flashes: List<BarItem> = listOf(
    BarItem(FlashState.OFF, R.mipmap.icon_sgd_buliang_nor, R.mipmap.icon_sgd_buliang_sel, true),
    BarItem(FlashState.AUTO, R.mipmap.icon_sgd_zidong_nor, R.mipmap.icon_sgd_zidong_sel, false),
    BarItem(FlashState.ON, R.mipmap.icon_sgd_changliang_nor, R.mipmap.icon_sgd_changliang_sel, false)
)
/**
 * Unlike the other lists this one is declared var, so the whole list can be reassigned. Its
 * initial selection is RATIO_3_4 rather than the first entry.
 */
var ratios: List<BarItem> = listOf(
    BarItem(RatioState.RATIO_1_1, R.mipmap.icon_cc_11_nor, R.mipmap.icon_cc_11_sel, false),
    BarItem(RatioState.RATIO_3_4, R.mipmap.icon_cc_34_nor, R.mipmap.icon_cc_34_sel, true),
    BarItem(RatioState.RATIO_9_16, R.mipmap.icon_cc_916_nor, R.mipmap.icon_cc_916_sel, false),
    BarItem(RatioState.RATIO_ALL, R.mipmap.icon_cc_quanpin_nor, R.mipmap.icon_cc_quanpin_sel, false)
)
/**
 * Entries run in ascending delay, with None first and selected at the start.
 */
val countTimes: List<BarItem> = listOf(
    BarItem(CountTimeState.None, R.mipmap.icon_time_nor, R.mipmap.icon_time_sel, true),
    BarItem(
        CountTimeState.DELAY_3,
        R.mipmap.icon_time_3s_nor,
        R.mipmap.icon_time_3s_sel,
        false
    ),
    BarItem(
        CountTimeState.DELAY_5,
        R.mipmap.icon_time_5s_nor,
        R.mipmap.icon_time_5s_sel,
        false
    ),
    BarItem(
        CountTimeState.DELAY_10, R.mipmap.icon_time_10s_nor,
        R.mipmap.icon_time_10s_sel, false
    )
)
val auxiliaryLines: List<BarItem> = listOf(
    BarItem(AuxiliaryLineState.None, R.mipmap.icon_fgx_w_nor, R.mipmap.icon_fgx_w_sel, true),
    BarItem(AuxiliaryLineState.LINE_1, R.mipmap.icon_fgx_1_nor, R.mipmap.icon_fgx_1_sel, false),
    BarItem(AuxiliaryLineState.LINE_2, R.mipmap.icon_fgx_2_nor, R.mipmap.icon_fgx_2_sel, false),
    BarItem(AuxiliaryLineState.LINE_3, R.mipmap.icon_fgx_3_nor, R.mipmap.icon_fgx_3_sel, false),
    BarItem(AuxiliaryLineState.LINE_4, R.mipmap.icon_fgx_4_nor, R.mipmap.icon_fgx_4_sel, false)
)

val waters: List<BarItem> = listOf(
    BarItem(WaterState.None, R.mipmap.icon_sy_nor, R.mipmap.icon_sy_sel, true),
    BarItem(WaterState.DATE, R.mipmap.icon_sjsy_nor, R.mipmap.icon_sjsy_sel, false),
    BarItem(WaterState.LOCATION, R.mipmap.icon_zbsy_nor, R.mipmap.icon_zbsy_sel, false)
)
