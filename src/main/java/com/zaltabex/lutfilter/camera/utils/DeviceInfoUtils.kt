/*
 * Reports whether the device is a Huawei whose marketing name contains "mate 40" or "p40". It
 * reads that name from a hidden system property through reflection and returns false on any other
 * brand or failure.
 */
package com.zaltabex.lutfilter.camera.utils

import android.os.Build

import com.blankj.utilcode.util.LogUtils

import java.util.Locale

object DeviceInfoUtils {

    /**
     * 获取手机品牌
     */
    fun getDeviceBrand(): String? {
        return Build.BRAND
    }

    /**
     * 是不是华为的P40或者Mate 40
     */
    fun isMateOrP(): Boolean {
        try {
            val brand = getDeviceBrand()?: return false
            // The comparison ignores case, so both "HUAWEI" and "Huawei" pass.
            if ("huawei" != brand.lowercase(Locale.ROOT)) {
                LogUtils.d("device brand: $brand")
                return false
            }
            val systemProperties = Class.forName("android.os.SystemProperties")
            val method = systemProperties.getMethod("get", String::class.java)
            // The get method is static, so the receiver passed to invoke is ignored, and the key
            // is its only String argument.
            val marketingName =
                method.invoke(systemProperties, "ro.config.marketing_name") as String
            LogUtils.d("marketing_name: $marketingName")
            val lowerCase = marketingName.lowercase(Locale.ROOT)
            if (lowerCase.contains("mate 40") || lowerCase.contains("p40")) {
                return true
            }
            LogUtils.d("mate 40 or p 40 or lower version device")
        } catch (e: Exception) {
            LogUtils.e("DeviceInfoUtils", "get marketing_name error")
        }
        return false
    }

}
