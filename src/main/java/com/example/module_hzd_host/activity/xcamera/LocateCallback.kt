/*
 * Handles location results: it logs the address, and when coordinates arrive it passes them to
 * modelTianXing.getLocation and then clears the address callback.
 */
package com.example.module_hzd_host.activity.xcamera

import android.location.Address
import com.blankj.utilcode.util.LogUtils
import com.example.module_hzd_host.utils.LocationUtils

class LocateCallback(private val activity: CameraWaterActivity) : LocationUtils.AddressCallback {
    override fun onGetAddress(address: Address?) {
        LogUtils.d("address = $address")
    }
    override fun onGetLocation(lat: Double, lng: Double) {
        LogUtils.d("lat = $lat, lng = $lng")
        activity.modelTianXing.getLocation(lat, lng)
        // Clearing happens after the lookup request is made, so this callback handles the first
        // coordinates.
        LocationUtils.getInstance(activity).clearAddressCallback()
    }
}
