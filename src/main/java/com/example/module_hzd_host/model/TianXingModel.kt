/*
 * Looks up a place for a coordinate pair over HTTP and publishes the answer as a state flow.
 * getLocation sends one request per call and parses the JSON body into the response wrapper. Only
 * a success code with a result replaces the flow's value; other outcomes are logged and leave the
 * last value in place.
 */
package com.example.module_hzd_host.model

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.example.module_hzd_host.entity.BaseResponseEntity
import com.example.module_hzd_host.entity.LocationEntity
import com.zaltabex.lib_net.common.ResponseObserver
import com.zaltabex.lib_net.common.RetrofitUtils
import com.zaltabex.lib_net.observer.AndroidObservable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import retrofit2.http.GET
import retrofit2.http.Query

/** Reverse geocoding through the TianXing (天行) API: coordinates in, the place they lie in out. */
class TianXingModel : ViewModel() {
    private val _location = MutableStateFlow<LocationEntity?>(null)
    /**
     * Read-only view of the state; null until the first successful lookup.
     */
    val location: StateFlow<LocationEntity?> = _location

    interface GeocoderService {
        /** location is "lng,lat". */
        @GET("geocoder/index")
        fun geocoder(@Query("key") key: String, @Query("location") location: String): AndroidObservable<String>
    }

    fun getLocation(lat: Double, lng: Double) {
        RetrofitUtils.getRetrofitStringBuilder(BASE_URL).build().create(GeocoderService::class.java)
            .geocoder(API_KEY, "$lng,$lat")
            .subscribe(object : ResponseObserver<String>() {
                override fun onSuccess(t: String) {
                    // Builds the generic type BaseResponseEntity<LocationEntity> so the nested
                    // result is parsed as a LocationEntity, not a map.
                    val type = GsonUtils.getType(BaseResponseEntity::class.java, LocationEntity::class.java)
                    val response = GsonUtils.fromJson<BaseResponseEntity<LocationEntity>?>(t, type)
                    // Both checks are needed: a code other than 200 or an empty result keeps the
                    // previous location.
                    if (response?.code == 200 && response.result != null) {
                        _location.value = response.result
                    } else {
                        LogUtils.e("geocoder: ${response?.msg}")
                    }
                }

                override fun onFail(code: Int, message: String) {
                    LogUtils.e("geocoder failed: $code $message")
                }

                override fun isShowToast(): Boolean = false
            })
    }

    companion object {
        const val BASE_URL = "https://apis.tianapi.com/"
        /** The app's TianXing key (set where the app is configured). */
        @JvmField
        var API_KEY = ""
    }
}
