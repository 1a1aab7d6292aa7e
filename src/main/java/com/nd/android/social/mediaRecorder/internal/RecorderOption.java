/*
 * Serializable settings the recording screen reads: a frame size fixed at construction, plus
 * adjustable duration limits in seconds.
 */
package com.nd.android.social.mediaRecorder.internal;

import java.io.Serializable;

/**
 * 录像参数：画面大小与最长、最短时长（秒）。
 */
public class RecorderOption implements Serializable {

    private final int width;
    private final int height;
    /**
     * In seconds; it is multiplied by 1000 for MediaRecorder's maximum duration, so 60 becomes
     * 60000 ms.
     */
    private int maxVideoDuration = 60;
    /**
     * Clips whose truncated duration falls below this value are deleted instead of returned.
     */
    private int minVideoDuration = 1;

    public RecorderOption(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getMaxVideoDuration() {
        return maxVideoDuration;
    }

    public void setMaxVideoDuration(int maxVideoDuration) {
        this.maxVideoDuration = maxVideoDuration;
    }

    public int getMinVideoDuration() {
        return minVideoDuration;
    }

    public void setMinVideoDuration(int minVideoDuration) {
        this.minVideoDuration = minVideoDuration;
    }
}
