/*
 * Holds only the anti-theft watermark's name: refreshData reloads the stored fields without
 * writing any view, no tap handler is set, and orientation changes do nothing.
 */
package com.example.module_hzd_host.utils.water_helper

import android.view.View
import com.example.module_hzd_host.databinding.WaterView06FdsyBinding

/**
 * 防盗水印
 */
class Water6Helper(waterView: View) : WaterBaseHelper(waterView) {
    private val binding = WaterView06FdsyBinding.bind(waterView)

    init {
        name = "防盗水印"
    }

    override fun refreshData() {
        super.refreshData()
    }

    override fun onOrientationChange(degree: Int) {

    }
}
