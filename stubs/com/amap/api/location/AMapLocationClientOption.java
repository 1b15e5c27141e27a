// Stands in for com.amap.api.location.AMapLocationClientOption from the AMap location SDK, which
// is distributed by AMap and not served on Maven Central. The settings AMapLocationClient reads.
package com.amap.api.location;

public class AMapLocationClientOption {
    /** Which sources to use: network only, GPS only, or both. */
    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    /**
     * Only these four settings exist. AMap's option also takes an update interval, 2000 ms by
     * default, which AMapLocationClient fixes at that value.
     */
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean needAddress = true;
    private boolean onceLocation = false;
    private boolean mockEnable = true;

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    public void setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    /** true: report one location and stop. */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isMockEnable() {
        return mockEnable;
    }

    /** false: locations from mock providers are refused. */
    public void setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
    }
}
