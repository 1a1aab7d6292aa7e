/*
 * The declared order matters: ordinal() rises with the resolution, and 540P2 sits between 540P and
 * 720P.
 */
package com.nd.sdp.livepush.common.capturer.emums;

/**
 * 推流输出分辨率，由低到高
 */
public enum SmartLiveResolution {
    RESOLUTION_240P,
    RESOLUTION_360P,
    RESOLUTION_480P,
    RESOLUTION_540P,
    RESOLUTION_540P2,
    RESOLUTION_720P
}
