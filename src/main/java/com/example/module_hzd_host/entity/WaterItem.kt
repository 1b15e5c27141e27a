/*
 * Describes the watermark template menu, where each WaterItem links a display name to its cover
 * image, its overlay layout and its template number.
 */
package com.example.module_hzd_host.entity

import com.example.module_hzd_host.R

/**
 * 模板菜单
 */
data class WaterItem(
    var name: String = "",        // 界面名称
    var coverId: Int = 0,        // 封面
    var layoutId: Int = 0,         // 对应的图层layout
    var index: WaterIndex = WaterIndex.NONE  // 模板编号
)

/**
 * Eight entries in fixed order, each index one past its position, so position 0 holds I1 and
 * position 7 holds I8, while NONE never appears here.
 */
val listWaterItem = listOf(
    WaterItem("现场拍照", R.mipmap.ic_water1_xcpz, R.layout.water_view_01_xcps, WaterIndex.I1),
    WaterItem("考勤打卡", R.mipmap.ic_water2_kqdk, R.layout.water_view_02_kqdk, WaterIndex.I2),
    WaterItem("工程验收", R.mipmap.ic_water3_gcys, R.layout.water_view_03_gcys, WaterIndex.I3),
    WaterItem("项目巡查", R.mipmap.ic_water4_xmxc, R.layout.water_view_04_xmxc, WaterIndex.I4),
    WaterItem("安全检查", R.mipmap.ic_water5_aqjc, R.layout.water_view_05_aqjc, WaterIndex.I5),
    WaterItem("防盗水印", R.mipmap.ic_water6_fdsy, R.layout.water_view_06_fdsy, WaterIndex.I6),
    WaterItem("学习打卡", R.mipmap.ic_water7_xxdk, R.layout.water_view_07_xxdk, WaterIndex.I7),
    WaterItem("品牌宣传", R.mipmap.ic_water8_ppxc, R.layout.water_view_08_ppxc, WaterIndex.I8),
)
