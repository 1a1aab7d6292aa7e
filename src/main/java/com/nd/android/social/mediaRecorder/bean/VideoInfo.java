/*
 * Immutable Serializable record of one finished clip, built by the recording screen and sent back
 * under the video_info result extra.
 */
package com.nd.android.social.mediaRecorder.bean;

import java.io.Serializable;

/**
 * 一段录像：文件路径、时长（秒）与画面大小。
 */
public class VideoInfo implements Serializable {

    private final String path;
    /**
     * Whole seconds, truncated from the elapsed recording time.
     */
    private final int duration;
    /**
     * Requested frame size from the options, not read from the file.
     */
    private final int width;
    private final int height;

    public VideoInfo(String path, int duration, int width, int height) {
        this.path = path;
        this.duration = duration;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
