/*
 * Serializable result of a recording, with final fields. AudioRecordDialog sets the duration to at
 * least 1 second.
 */
package com.nd.android.social.audiorecorder.bean;

import java.io.Serializable;

/**
 * 一段录音：文件路径与时长（秒）。
 */
public class AudioInfo implements Serializable {

    private final String path;
    private final int duration;

    public AudioInfo(String path, int duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }
}
