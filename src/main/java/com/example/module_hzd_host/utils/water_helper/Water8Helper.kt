/*
 * Binds the brand promotion watermark and writes the labelled address, remark and a
 * minute-precision time on creation and on every refreshData. A tap opens the default config
 * screen, and rotation goes through rotateWaterView.
 */
package com.example.module_hzd_host.utils.water_helper

import android.text.format.DateFormat
import android.view.View
import com.example.module_hzd_host.databinding.WaterView08PpxcBinding
import java.util.Date

/**
 * 品牌宣传水印
 */
class Water8Helper(waterView: View) : WaterBaseHelper(waterView) {
    private val binding = WaterView08PpxcBinding.bind(waterView)

    init {
        name = "品牌宣传"
        binding.waterContent.setOnClickListener {
            goConfigActivity()
        }
        refreshData()
    }

    override fun refreshData() {
        super.refreshData()
        binding.tvAddr.text = "地址：$address"
        binding.tvRemark.text = "备注：$remark"
        // The time is captured at refresh rather than updated live, so it goes stale until
        // refreshData is called again.
        val date = Date(System.currentTimeMillis()).run {
            DateFormat.format("yyyy-MM-dd HH:mm", this)
        }
        binding.tvDate.text = "时间：$date"
    }

    override fun onOrientationChange(degree: Int) {
        rotateWaterView(degree, binding.root, binding.waterContent)
    }
}
