/*
 * Checked exception carrying only a message, for a pick refused because the video count is at its
 * limit.
 */
package com.nd.android.sdp.common.photopicker.utils;

/**
 * 选图失败：已选视频数量达到上限
 */
public class VideoOverRangeException extends Exception {

    public VideoOverRangeException(String message) {
        super(message);
    }
}
