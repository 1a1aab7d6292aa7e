/*
 * Keeps one AMap location client running and caches its latest successful fix in shared
 * preferences through ActAppSpUtil. Callers read the last stored values from that cache and do not
 * wait for a callback. The first getInstance call builds the instance, and its constructor
 * configures and starts high-accuracy updates every 5000 ms. The inner listener writes each
 * successful fix's longitude, latitude and address under three keys. getGPS and getAddress read
 * those keys back, falling back to "0" and "-" when nothing has been stored yet.
 */
package com.nd.sdf.activityui.utils;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.LatLng;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.commons.util.logger.Logger;

/**
 * Tool类(获取手机GPS位置信息)
 */
public class ActGetGPS {
    private final static String SHARED_KEY_LNG = "activity_sharedpreferences_key_gps_lng";
    private final static String SHARED_KEY_LAT = "activity_sharedpreferences_key_gps_lat";
    private final static String SHARED_KEY_ADDR = "activity_sharedpreferences_key_gps_addr";

    /**
     * Created lazily on the first getInstance call; later calls return this same object whatever
     * context they pass.
     */
    private static ActGetGPS mInstance;
    private final AMapLocationClient mLocationClient;
    private Context mContext;//上下文

    /**
     * 通过单例模式，创建GPS实例
     *
     * @param context
     *            (上下文)
     * @return ActGetGPS实例
     */
    public static ActGetGPS getInstance(Context context) {
        if (null == mInstance) {
            mInstance = new ActGetGPS(context);
        }
        return mInstance;
    }

    /**
     * 创建ActGetGPS实例
     *
     * @param context
     *            (上下文)
     */
    private ActGetGPS(Context context) {
        // The application context is kept rather than the caller's, so the long-lived singleton
        // does not hold on to a passed Activity.
        mContext = context.getApplicationContext();
        AMap aMapLocationListener = new AMap();
        mLocationClient = new AMapLocationClient(context.getApplicationContext());
        initGpsState();
        mLocationClient.setLocationListener(aMapLocationListener);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 初始化GPS状态
     */
    private void initGpsState() {
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        // Repeating mode: the client keeps delivering fixes at the interval set below instead of
        // stopping after the first one.
        mLocationOption.setOnceLocation(false);
        /**
         * wifi主动扫描,定位更加准确
         */
        mLocationOption.setWifiActiveScan(true);

        /**
         * 是否允许模拟定位
         */
        mLocationOption.setMockEnable(false);

        /**
         * 获取位置的时间间隔
         */
        mLocationOption.setInterval(5000);
        // The option must be applied before startLocation so that the first request already uses
        // these settings.
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    public String getAddress() {
        return ActAppSpUtil.getInstance(mContext).getString(SHARED_KEY_ADDR, "-");
    }

    public LatLng getGPS() {
        // Values are the strings written by Double.toString in the listener; before any fix is
        // stored both default to "0", giving LatLng(0.0, 0.0).
        String strLng = ActAppSpUtil.getInstance(mContext).getString(SHARED_KEY_LNG, "0");
        String strLat = ActAppSpUtil.getInstance(mContext).getString(SHARED_KEY_LAT, "0");
        double lng = Double.parseDouble(strLng);
        double lat = Double.parseDouble(strLat);
        // LatLng takes latitude first, the reverse of the order the two values were read in.
        return new LatLng(lat, lng);
    }

    /**
     * GPS内部类，实现AMapLocationListener接口
     */
    private class AMap implements AMapLocationListener {// 实现AMapLocationListener接口
        private AMap() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public void onLocationChanged(AMapLocation location) {// 位置发生改变的时候回调
            if (location == null) {
                Logger.e("ActGetGPS", "location Error");
                return;
            }

            // Error code 0 is success; any other code is only logged and leaves the cached values
            // unchanged.
            if (location.getErrorCode() == 0) {
                double lng = location.getLongitude();
                double lat = location.getLatitude();
                String address = location.getAddress();
                // Zero coordinates are skipped so an earlier non-zero value survives; each axis is
                // checked on its own, so the stored longitude and latitude can come from different
                // fixes.
                if (lng != 0) {
                    ActAppSpUtil.getInstance(mContext).setValue(SHARED_KEY_LNG,
                            Double.toString(location.getLongitude()));
                }

                if (lat != 0) {
                    ActAppSpUtil.getInstance(mContext).setValue(SHARED_KEY_LAT,
                            Double.toString(location.getLatitude()));
                }

                // An empty or null address keeps the previously stored one.
                if (!TextUtils.isEmpty(address)) {
                    ActAppSpUtil.getInstance(mContext).setValue(SHARED_KEY_ADDR, address);
                }
            } else {
               Logger.e("ActGetGPS", "location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location
                        .getErrorInfo());
            }
        }

    }// GPS内部类

}
