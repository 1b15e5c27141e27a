package com.example.module_hzd_host.activity.xcamera

import com.blankj.utilcode.util.LogUtils
import com.example.module_hzd_host.entity.LocationEntity
import com.fwlst.lib_base.utils.MmkvUtils

internal class LocationAddressSaver(private val activity: CameraWaterActivity) {
    fun save(location: LocationEntity) {
        LogUtils.d("location = $location")
        // The province is left out when it is the same as the city
        val address = (if (location.province == location.city) "" else location.province) + location.city + location.district
        // The parts are joined with no separator.
        MmkvUtils.save("key_locationAddress", address)
        // This refresh follows the save and is skipped while waterHelper is null.
        activity.waterHelper?.refreshData()
    }
}
