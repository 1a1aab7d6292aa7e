/*
 * Stand-in for the AMap location SDK's client (a vendor SDK not served by Maven Central; location
 * is a device the host doesn't have). Once started it reports, on the main thread, the position
 * the system property amap.location gives as "latitude,longitude[,address]", or an error when it
 * is not set; then again every interval unless the option asks for one fix. Not the vendor's code.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    public static final String PROPERTY_LOCATION = "amap.location";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;
    private boolean mStarted;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void startLocation() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        mHandler.post(mReport);
    }

    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            if (mListener != null) {
                mListener.onLocationChanged(currentLocation());
            }
            if (mOption.onceLocation) {
                mStarted = false;
            } else {
                mHandler.postDelayed(this, mOption.interval);
            }
        }
    };

    private static AMapLocation currentLocation() {
        String value = System.getProperty(PROPERTY_LOCATION);
        if (value != null) {
            String[] parts = value.split(",", 3);
            try {
                return new AMapLocation(0, Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                        parts.length > 2 ? parts[2].trim() : null);
            } catch (RuntimeException e) {
                // not a position: reported as unknown
            }
        }
        return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION, 0, 0, null);
    }
}
