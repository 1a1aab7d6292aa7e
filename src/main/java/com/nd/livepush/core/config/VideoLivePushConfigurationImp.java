/*
 * Holds push settings as string-keyed entries in the base configuration, written once by a private
 * constructor from a Builder and read back through casting getters. The Builder keeps its defaults
 * and clamps the frame rate. The constructor converts each value into its stored form: booleans
 * become numbers, resolutions become indices from 0 to 5, and bitrates are scaled from Kbps.
 * isValid checks only that a push URL is present.
 */
package com.nd.livepush.core.config;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.livecloud.model.AlivcWatermark;
import com.nd.sdp.livepush.common.capturer.emums.SmartLiveResolution;
import com.nd.sdp.livepush.common.core.config.VideoLivePushConfiguration;
import com.nd.sdp.livepush.common.utils.DebugUtils;

/**
 * Video Live Push Configuration 实现类
 */
public class VideoLivePushConfigurationImp extends VideoLivePushConfiguration {

    @Override
    public boolean isValid() {
        // Validity depends only on the push URL. Null or empty logs an error and returns false.
        boolean b = true;

        if (TextUtils.isEmpty(getPushURL())) {
            DebugUtils.get().loges(getClass().getSimpleName(), "推流地址为空!!!");
            b = false;
        }


        return b;
    }

    public int getCameraFacing() {
        // Returns 1 for the front camera and 0 for the back camera, the same encoding the
        // constructor and setCameraFacing use.
        return (int) get("camera-facing");
    }

    public void setCameraFacing(boolean isFront) {
        put("camera-facing", isFront ? 1 : 0);
    }

    public int getZoomLevel() {
        // Reads the value stored from the Builder's zoom level.
        return (int) get("max-zoom-level");
    }

    public void setOutputResolution(SmartLiveResolution outputSmartLiveResolution) {
        // Any enum constant not listed below keeps the value 4, the same index that
        // RESOLUTION_540P2 maps to.
        int resolution = 4;

        switch (outputSmartLiveResolution) {
            case RESOLUTION_240P:
                resolution = 0;
                break;
            case RESOLUTION_360P:
                resolution = 1;
                break;
            case RESOLUTION_480P:
                resolution = 2;
                break;
            case RESOLUTION_540P:
                resolution = 3;
                break;
            case RESOLUTION_540P2:
                resolution = 4;
                break;
            case RESOLUTION_720P:
                resolution = 5;
                break;
        }
        // The stored value is an index from 0 (240P) to 5 (720P), not a pixel height.
        put("output-resolution", resolution);
    }

    public int getOutputResolution() {
        return (int) get("output-resolution");
    }



    public static class Builder {
        private String name;
        /**
         * Left null unless setPushRtmp is called, in which case isValid fails.
         */
        private String mPushRtmp = null;
        private boolean mCameraFace = false;//true 前置摄像头，false 后置
        private int mZoomLevel = 3;
        private SmartLiveResolution mOutputSmartLiveResolution = SmartLiveResolution.RESOLUTION_480P;
        /**
         * All four bitrates default to 64 Kbps. The constructor stores each multiplied by 1000,
         * for example 64 becomes 64000.
         */
        private int mMinBitrate = 64;
        private int mMaxBitrate = 64;
        private int mBestBitrate = 64;
        private int mInitBitrate = 64;//Kbps
        /**
         * The constructor stores true as 90 and false as 0.
         */
        private boolean mDisplayRotation = false;//display Rotation 90
        private ViewGroup container;
        /**
         * Passed to the configuration unchanged, including the default of -1.
         */
        private int mExposureCompensation = -1;
        private AlivcWatermark mWatermark;
        /**
         * Frames per second. Values outside 0 to 30 are changed by setFrameRate.
         */
        private int mFtps = 15;// 帧率

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder container(ViewGroup container) {
            this.container = container;
            return this;
        }

        public Builder setPushRtmp(String pushRtmp) {
            this.mPushRtmp = pushRtmp;
            return this;
        }

        public Builder setCameraFace(boolean isFront) {
            this.mCameraFace = isFront;
            return this;
        }

        public Builder setZoomLevel(int zoomLevel) {
            this.mZoomLevel = zoomLevel;
            return this;
        }

        public Builder setOutputResolution(SmartLiveResolution outputSmartLiveResolution) {
            this.mOutputSmartLiveResolution = outputSmartLiveResolution;
            return this;
        }

        /**
         * No ordering among min, max, best and initial is checked here.
         */
        public Builder setBitrate(int minBitrate, int maxBitrate, int bestBitrate, int initBitrate) {
            this.mMinBitrate = minBitrate;
            this.mMaxBitrate = maxBitrate;
            this.mBestBitrate = bestBitrate;
            this.mInitBitrate = initBitrate;
            return this;
        }
        public Builder setDisplayRotation(boolean displayRotation) {
            this.mDisplayRotation = displayRotation;
            return this;
        }

        public Builder setFrameRate(int ftps) {
            // A negative rate becomes the default 15, not 0. For example, -1 becomes 15, 45
            // becomes 30, and 0 is kept as 0.
            if (ftps < 0) {
                ftps = 15;
            }
            if (ftps > 30) {
                ftps = 30;
            }
            this.mFtps = ftps; return this;
        }

        public Builder setExposureCompensaton(int exposureCompensaton) {
            this.mExposureCompensation = exposureCompensaton; return this;
        }

        /**
         * 设置自定义水印
         * @param uri 图片路径
         * @param x 距离屏幕左边或者右边的距离,请根据自己需求传
         * @param y 距离屏幕顶部或者底部的距离，请根据自己需求传
         * @param site 水印位置
         */
        public Builder setWatermark(String uri, int x, int y, int site) {
            // The watermark object is built right away from the path, the two paddings and the
            // site. The constructor stores it only when this method was called.
            mWatermark = new AlivcWatermark.Builder().watermarkUrl(uri).paddingX(x).paddingY(y).site(site).build();
            return this;
        }
        public VideoLivePushConfigurationImp build() {
            return new VideoLivePushConfigurationImp(this);
        }


    }

    /**
     * setOutputResolution reuses the same enum-to-index mapping as the public setter.
     */
    private VideoLivePushConfigurationImp(Builder builder) {
            setPushRtmp(builder.mPushRtmp);
            setName(builder.name);
            setContainer(builder.container);
            put("camera-facing", builder.mCameraFace ? 1 : 0);
            put("max-zoom-level", builder.mZoomLevel);
            setOutputResolution(builder.mOutputSmartLiveResolution);
            // The multiplication is done in int, so an argument above 2147483 Kbps would overflow.
            put("max-video-bitrate", builder.mMaxBitrate * 1000);
            put("best-bitrate", builder.mBestBitrate * 1000);
            put("min-video-bitrate", builder.mMinBitrate * 1000);
            put("initial-video-bitrate", builder.mInitBitrate * 1000);
            put("display-rotation", builder.mDisplayRotation ? 90 : 0);
            put("exposure-compensation", builder.mExposureCompensation);
            put("frame-rate", builder.mFtps);
            // When no watermark was set, the "watermark" key is not stored at all.
            if (builder.mWatermark != null) {
                put("watermark", builder.mWatermark);
            }




    }
}
