/*
 * Binds the on-site photo watermark layout and fills its remark, address and on-site badge from
 * the stored values, at creation and on each refreshData call. A tap opens the config screen in
 * the mode flagged true. Unlike the other watermarks, it animates rotation itself rather than
 * through rotateWaterView, so the badge tvXianChang can also turn in place.
 */
package com.example.module_hzd_host.utils.water_helper

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.example.module_hzd_host.activity.xcamera.WaterConfigActivity
import com.example.module_hzd_host.databinding.WaterView01XcpsBinding

/**
 * 现场拍照水印
 */
class Water1Helper(waterView: View) : WaterBaseHelper(waterView) {
    private val binding = WaterView01XcpsBinding.bind(waterView)

    /**
     * binding is declared above this block, so it is ready when refreshData runs here; moving it
     * below would leave refreshData writing through an uninitialised binding.
     */
    init {
        name = "现场拍照"
        binding.clContent.setOnClickListener { goConfigActivity() }
        refreshData()
    }

    /**
     * Passes true where the base class passes false, and uses the view's context without the base
     * class's null check on it.
     */
    override fun goConfigActivity() {
        waterView?.let {
            WaterConfigActivity.start(it.context, true)
        }
    }

    override fun refreshData() {
        super.refreshData()
        binding.apply {
            tvRemark.text = "备注：$remark"
            // The badge follows the switch value read at the last refreshData, not the live
            // setting.
            tvXianChang.visibility = if (showXianChangWater) View.VISIBLE else View.GONE
            tvAddr.text = "地址：$address"
        }
    }

    override fun onOrientationChange(degree: Int) {
        LogUtils.d("旋转角度=$degree")
        // The badge turns about its own center with no translation, on every call, including
        // degrees outside 0, 90, 180 and 270.
        binding.tvXianChang.animate().rotation(degree.toFloat()).setDuration(200)
        // These are the same offsets as rotateWaterView, computed for clContent inside root; any
        // degree other than these four leaves clContent where it is.
        when (degree) {
            0 -> binding.clContent.animate()
                .rotation(degree.toFloat())
                .translationX(0f)
                .translationY(0f)
                .setDuration(200)

            90 -> {
                binding.clContent.animate().rotation(degree.toFloat())
                    .translationX(-(binding.clContent.width - binding.clContent.height) / 2f)
                    .translationY(-(binding.root.height - binding.root.paddingTop - binding.root.paddingBottom - binding.clContent.width + (binding.clContent.width - binding.clContent.height) / 2f))
                    .setDuration(200)
            }

            180 -> {
                binding.clContent.animate().rotation(degree.toFloat())
                    .translationX((binding.root.width - binding.root.paddingStart - binding.root.paddingEnd - binding.clContent.width).toFloat())
                    .translationY(-(binding.root.height - binding.root.paddingTop - binding.root.paddingBottom - binding.clContent.height).toFloat())
                    .setDuration(200)
            }

            270 -> {
                binding.clContent.animate().rotation(degree.toFloat())
                    .translationX((binding.root.width - binding.root.paddingStart - binding.root.paddingEnd - binding.clContent.height - (binding.clContent.width - binding.clContent.height) / 2f))
                    .translationY(-(binding.clContent.width - binding.clContent.height) / 2f)
                    .setDuration(200)
            }
        }
    }
}
