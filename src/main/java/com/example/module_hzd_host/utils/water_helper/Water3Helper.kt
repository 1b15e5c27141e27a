/*
 * Binds the project acceptance watermark and writes the stored address and remark with their
 * labels at creation and on each refreshData. A tap opens the default config screen, and rotation
 * goes through rotateWaterView.
 */
package com.example.module_hzd_host.utils.water_helper

import android.view.View
import com.example.module_hzd_host.databinding.WaterView03GcysBinding

/**
 * 工程验收水印
 */
class Water3Helper(waterView: View) : WaterBaseHelper(waterView) {
    private val binding = WaterView03GcysBinding.bind(waterView)

    init {
        name = "工程验收"
        binding.waterContent.setOnClickListener {
            goConfigActivity()
        }

        // Runs after binding is set up, so the labels hold stored values as soon as the helper
        // exists.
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
