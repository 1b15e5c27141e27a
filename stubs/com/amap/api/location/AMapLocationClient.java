// Stands in for com.amap.api.location.AMapLocationClient from the AMap location SDK, which is
// distributed by AMap and not served on Maven Central. It hands on to the platform LocationManager
// (GPS and network providers): the last known fix is reported at once, then updates follow (one
// only with setOnceLocation(true)). Results reach the listener on the main thread; a failure is
// reported as an AMapLocation whose error code is not 0, with AMap's codes (12: no location
// permission, 13: no location source enabled, 15: mock location refused).
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private static final long INTERVAL_MS = 2000;
    private static boolean sPrivacyShown;
    private static boolean sPrivacyAgreed;

    private final Context context;
    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean updating;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.isOnceLocation()) {
                stopLocation();
            }
            report(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /** Throws unless the privacy notice was shown and agreed to first, as AMap requires. */
    public AMapLocationClient(Context context) throws Exception {
        if (!sPrivacyShown || !sPrivacyAgreed) {
            throw new Exception("Privacy compliance not confirmed: call updatePrivacyShow and"
                    + " updatePrivacyAgree first");
        }
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        sPrivacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        sPrivacyAgreed = isAgree;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void startLocation() {
        stopLocation();
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION)
                && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            fail(12, "Missing location permission");
            return;
        }
        List<String> providers = new ArrayList<>();
        AMapLocationClientOption.AMapLocationMode mode = option.getLocationMode();
        if (mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        providers.removeIf(provider -> locationManager == null
                || !locationManager.isProviderEnabled(provider));
        if (providers.isEmpty()) {
            fail(13, "No location source: GPS and network location are off");
            return;
        }
        try {
            Location last = null;
            for (String provider : providers) {
                Location known = locationManager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            }
            if (last != null) {
                Location found = last;
                mainHandler.post(() -> report(found));
                if (option.isOnceLocation()) {
                    return;
                }
            }
            for (String provider : providers) {
                locationManager.requestLocationUpdates(provider, INTERVAL_MS, 0f, updates,
                        Looper.getMainLooper());
            }
            updating = true;
        } catch (SecurityException e) {
            fail(12, "Missing location permission: " + e.getMessage());
        }
    }

    public void stopLocation() {
        if (updating && locationManager != null) {
            locationManager.removeUpdates(updates);
        }
        updating = false;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private boolean granted(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void fail(int errorCode, String errorInfo) {
        AMapLocation result = new AMapLocation(errorCode, errorInfo);
        mainHandler.post(() -> deliver(result));
    }

    private void report(Location location) {
        if (!option.isMockEnable() && location.isFromMockProvider()) {
            deliver(new AMapLocation(15, "Mock location refused"));
            return;
        }
        AMapLocation result = new AMapLocation(location);
        if (option.isNeedAddress()) {
            result.setAddress(addressOf(location));
        }
        deliver(result);
    }

    private String addressOf(Location location) {
        // The address is the first line of the platform Geocoder's first match, looked up
        // synchronously when the location is reported. AMap's SDK fills the address from its own
        // location service instead.
        try {
            List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(),
                    location.getLongitude(), 1);
            if (found != null && !found.isEmpty() && found.get(0).getMaxAddressLineIndex() >= 0) {
                return found.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            // No geocoder or no network: the address stays empty, as AMap leaves it.
        }
        return "";
    }

    private void deliver(AMapLocation result) {
        AMapLocationListener current = listener;
        if (current != null) {
            current.onLocationChanged(result);
        }
    }
}
