// Stands in for com.amap.api.location.AMapLocationListener from the AMap location SDK, which is
// distributed by AMap and not served on Maven Central.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
