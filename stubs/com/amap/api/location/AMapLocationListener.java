/*
 * Stand-in for the AMap location SDK (a vendor SDK not served by Maven Central; location is a
 * device the host doesn't have): see AMapLocationClient.
 */
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
