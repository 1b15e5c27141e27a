package com.example.module_hzd_host.entity

/**
 * 模板菜单
 */
data class WaterItem(
    var name: String = "",        // 界面名称
    var coverId: Int = 0,        // 封面
    var layoutId: Int = 0,         // 对应的图层layout
    var index: WaterIndex = WaterIndex.NONE  // 模板编号
)
