/*
 * Binds the project inspection watermark and writes the labelled address and remark from stored
 * values on creation and every refreshData call. Tapping the content opens the default config
 * screen, and turning is done by rotateWaterView.
 */
package com.example.module_hzd_host.utils.water_helper

import android.view.View
import com.example.module_hzd_host.databinding.WaterView04XmxcBinding

/**
 * 项目巡查水印
 */
class Water4Helper(waterView: View) : WaterBaseHelper(waterView) {
    private val binding = WaterView04XmxcBinding.bind(waterView)

    init {
        name = "项目巡查"
        binding.waterContent.setOnClickListener {
            goConfigActivity()
        }
        // Fills the views once up front; later changes to the stored values show only after
        // another refreshData call.
        refreshData()
    }

    override fun refreshData() {
        super.refreshData()
        binding.tvAddr.text = "地址：$address"
        binding.tvRemark.text = "备注：$remark"
    }

    override fun onOrientationChange(degree: Int) {
        rotateWaterView(degree, binding.root, binding.waterContent)
    }
}
