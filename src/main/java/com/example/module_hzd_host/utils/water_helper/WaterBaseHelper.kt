/*
 * Gives the watermark helpers their shared state and behaviour. Each subclass binds its layout to
 * waterView and calls refreshData to copy the remark, address and on-site switch from MMKV into
 * the public fields before writing them to its views. onOrientationChange lets the camera screen
 * turn a watermark, and most subclasses route it to rotateWaterView.
 */
package com.example.module_hzd_host.utils.water_helper

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.example.module_hzd_host.activity.xcamera.WaterConfigActivity
import com.fwlst.lib_base.utils.MmkvUtils

abstract class WaterBaseHelper(var waterView: View? = null) {
    var name = ""
        /**
         * Only subclasses assign the name, in their init blocks.
         */
        protected set
    var address = ""
    var remark = ""
    var showXianChangWater = false
    abstract fun onOrientationChange(degree: Int)

    /**
     * Every override calls this first, so the fields are fresh before they are written to views.
     */
    open fun refreshData() {
        LogUtils.d("刷新水印数据---》")
        getWaterData()
    }

    open fun goConfigActivity() {
        waterView?.let {
            it.context?.let { context ->
                WaterConfigActivity.start(context, false)
            }
        }
    }

    /**
     * Missing keys yield empty remark and address text and a hidden on-site badge.
     */
    protected fun getWaterData() {
        remark = MmkvUtils.get(WaterConfigActivity.KEY_REMARK, "")
        address = MmkvUtils.get("key_locationAddress", "")
        showXianChangWater = MmkvUtils.get(WaterConfigActivity.KEY_XIAN_CHANG_SWITCH, false)
    }

    /**
     * Animates view over 200 ms to 0, 90, 180 or 270 degrees about its center; other values leave
     * it as it is. Taking the unrotated view at the lower-left of rootView's padded area, the
     * offsets move it to the top-left for 90, the top-right for 180 and the bottom-right for 270.
     * For example, a 300x100 view in a 1000x2000 padded area at 90 gets translationX -100 and
     * translationY -(2000-300+100) = -1800.
     */
    protected fun rotateWaterView(degree: Int, rootView: View, view: View) {
        when (degree) {
            0 -> view.animate()
                .rotation(degree.toFloat())
                .translationX(0f)
                .translationY(0f)
                .setDuration(200)

            90 -> {
                view.animate().rotation(degree.toFloat())
                    .translationX(-(view.width - view.height) / 2f)
                    .translationY(-(rootView.height - rootView.paddingTop - rootView.paddingBottom - view.width + (view.width - view.height) / 2f))
                    .setDuration(200)
            }

            180 -> {
                view.animate().rotation(degree.toFloat())
                    .translationX((rootView.width - rootView.paddingStart - rootView.paddingEnd - view.width).toFloat())
                    .translationY(-(rootView.height - rootView.paddingTop - rootView.paddingBottom - view.height).toFloat())
                    .setDuration(200)
            }

            270 -> {
                view.animate().rotation(degree.toFloat())
                    .translationX((rootView.width - rootView.paddingStart - rootView.paddingEnd - view.height - (view.width - view.height) / 2f))
                    .translationY(-(view.width - view.height) / 2f)
                    .setDuration(200)
            }
        }
    }
}
