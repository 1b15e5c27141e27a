/*
 * Obtains the device position from one platform provider and passes it, with a geocoded address,
 * to a single callback. setAddressCallback must come before getLocation, since both the immediate
 * report and the update request depend on a callback being set. clearAddressCallback stops the
 * updates. getInstance keeps one instance per application context.
 */
package com.example.module_hzd_host.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import com.blankj.utilcode.util.LogUtils

/** One fix from the platform's LocationManager (network, else GPS), told to the address callback. */
class LocationUtils private constructor(context: Context) {

    interface AddressCallback {
        fun onGetAddress(address: Address?)
        fun onGetLocation(lat: Double, lng: Double)
    }

    private val context = context.applicationContext
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var addressCallback: AddressCallback? = null
    private val listener = LocationListener { report(it) }

    fun setAddressCallback(callback: AddressCallback): LocationUtils {
        addressCallback = callback
        return this
    }

    /** Drops the callback and stops the updates. */
    fun clearAddressCallback() {
        addressCallback = null
        locationManager.removeUpdates(listener)
    }

    /** The last known fix is told at once; updates follow until the callback is cleared. Needs the location permission. */
    @SuppressLint("MissingPermission")
    fun getLocation() {
        val providers = locationManager.getProviders(true)
        // Network is preferred over GPS; other enabled providers are only used for the last known
        // fix.
        val provider = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER).firstOrNull { it in providers }
        if (provider == null) {
            LogUtils.e("no location provider enabled")
            return
        }
        // The newest last known fix over all enabled providers, by time.
        providers.mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }?.let { report(it) }
        // Updates come at most every 2 s or 10 m. The calling thread needs a Looper, and the
        // updates are delivered on it.
        if (addressCallback != null) locationManager.requestLocationUpdates(provider, 2000L, 10f, listener)
    }

    private fun report(location: Location) {
        val callback = addressCallback ?: return
        val address = try {
            @Suppress("DEPRECATION")
            Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        } catch (e: Exception) {
            null
        }
        callback.onGetAddress(address)
        callback.onGetLocation(location.latitude, location.longitude)
    }

    companion object {
        private var instance: LocationUtils? = null

        /** One per application. */
        @JvmStatic
        fun getInstance(context: Context): LocationUtils = synchronized(this) {
            // A different application context replaces the kept instance.
            instance?.takeIf { it.context == context.applicationContext } ?: LocationUtils(context).also { instance = it }
        }
    }
}
