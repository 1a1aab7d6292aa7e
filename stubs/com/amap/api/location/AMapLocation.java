/*
 * Stand-in for the AMap location SDK (see AMapLocationClient): one location fix, or an error.
 */
package com.amap.api.location;

public class AMapLocation {

    /** error code when no position is known */
    public static final int ERROR_CODE_FAILURE_LOCATION = 12;

    private final int errorCode;
    private final double latitude;
    private final double longitude;
    private final String address;

    AMapLocation(int errorCode, double latitude, double longitude, String address) {
        this.errorCode = errorCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorCode == 0 ? "success" : "no position known";
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }
}
