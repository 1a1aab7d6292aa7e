/*
 * Maps a video size to a push resolution tier by looking only at the shorter side, so landscape
 * and portrait sizes give the same tier.
 */
package com.nd.sdp.livepush.core.mlivepush.utils;

import com.nd.sdp.livepush.common.capturer.emums.SmartLiveResolution;

/**
 * 按产品的视频宽高（横竖不论）选推流输出分辨率：短边不超过 240、360、480、540 的分别为
 * 240P、360P、480P、540P，更大的为 720P
 */
public final class VideoResolutionUtils {

    private VideoResolutionUtils() {
    }

    public static SmartLiveResolution getResolution(int width, int height) {
        // Example: 1280x720 gives 720, which is 720P; 960x540 gives 540, which is 540P; zero or
        // negative sizes fall into 240P.
        int shortSide = Math.min(width, height);
        if (shortSide <= 240) {
            return SmartLiveResolution.RESOLUTION_240P;
        } else if (shortSide <= 360) {
            return SmartLiveResolution.RESOLUTION_360P;
        } else if (shortSide <= 480) {
            return SmartLiveResolution.RESOLUTION_480P;
        } else if (shortSide <= 540) {
            return SmartLiveResolution.RESOLUTION_540P;
        }
        return SmartLiveResolution.RESOLUTION_720P;
    }
}
