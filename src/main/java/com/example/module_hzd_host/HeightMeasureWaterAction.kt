/*
 * Opens CameraWaterActivity through the MemberUtils feature check;
 * HeightMeasureLocationPermissionAction passes an instance of it to the location permission
 * request.
 */
package com.example.module_hzd_host

import com.example.module_hzd_host.activity.xcamera.CameraWaterActivity
import com.fwlst.lib_base.member.MemberUtils

internal class HeightMeasureWaterAction(private val fragment: HeightMeasureHomeFragment) :
    Function0<Unit> {
    override fun invoke() {
        MemberUtils.checkFuncEnableV2(fragment.mContext, "moduleUserFunc1Activity") {
            CameraWaterActivity.start(fragment.requireContext())
        }
    }
}
