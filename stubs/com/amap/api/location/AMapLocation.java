// Stands in for com.amap.api.location.AMapLocation from the AMap location SDK, which is
// distributed by AMap and not served on Maven Central. A platform Location plus AMap's result
// code (0 is success), error text and street address.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "success";
    private String address = "";

    /**
     * The coordinates are the platform's values, passed on unchanged. Inside China, AMap's SDK
     * reports GCJ-02 coordinates instead.
     */
    AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    /** 0 when the location is valid; otherwise see getErrorInfo. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** The street address when one was asked for and found, else "". */
    public String getAddress() {
        return address;
    }

    void setAddress(String address) {
        this.address = address;
    }
}
