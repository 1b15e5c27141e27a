/*
 * Starts MyLiangJiaoQiActivity from the fragment with an explicit intent, without the MemberUtils
 * feature check the camera actions go through.
 */
package com.example.module_hzd_host

import android.content.Intent

import com.example.module_hzd_host.activity.ljq.MyLiangJiaoQiActivity

internal class HeightMeasureLiangJiaoQiAction(private val fragment: HeightMeasureHomeFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), MyLiangJiaoQiActivity::class.java))
    }
}
