/*
 * Asks for location permission through AllowPermissionUseCase on behalf of the fragment, handing a
 * HeightMeasureWaterAction on as the callback so the gated CameraWaterActivity launch follows.
 */
package com.example.module_hzd_host

import com.fwlst.lib_base.utils.permissionUtilXX.AllowPermissionUseCase

internal class HeightMeasureLocationPermissionAction(private val fragment: HeightMeasureHomeFragment) :
    Function0<Unit> {
    override fun invoke() {
        AllowPermissionUseCase.useLocation(
            fragment,
            "333",
            "请开启权限",
            HeightMeasureWaterAction(fragment)
        )
    }
}
