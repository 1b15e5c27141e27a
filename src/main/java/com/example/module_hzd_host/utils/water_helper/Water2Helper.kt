/*
 * Binds the attendance clock-in watermark and fills the remark, the bare address and the current
 * time when refreshData runs at creation. A tap opens the default config screen, and rotation is
 * left to rotateWaterView.
 */
package com.example.module_hzd_host.utils.water_helper

import android.text.format.DateFormat
import android.view.View
import com.example.module_hzd_host.databinding.WaterView02KqdkBinding
import java.util.Date

/**
 * 考勤打卡水印
 */
class Water2Helper(waterView: View) : WaterBaseHelper(waterView) {
    private val binding = WaterView02KqdkBinding.bind(waterView)

    init {
        name = "考勤打卡"
        binding.waterContent.setOnClickListener { goConfigActivity() }
        refreshData()
    }

    override fun refreshData() {
        super.refreshData()
        binding.apply {
            tvRemark.text = "备注：$remark"
            tvAddr.text = address
            // The time is read once per refresh and formatted to the minute, so it stays fixed
            // until refreshData runs again.
            val date = Date(System.currentTimeMillis()).run {
                DateFormat.format("yyyy-MM-dd HH:mm", this)
            }
            tvDate.text = "$date"
        }
    }

    override fun onOrientationChange(degree: Int) {
        rotateWaterView(degree, binding.root, binding.waterContent)
    }
}
