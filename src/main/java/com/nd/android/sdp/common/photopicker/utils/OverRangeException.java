/*
 * Checked exception carrying only a message, for a pick refused because the selection count is at
 * its limit.
 */
package com.nd.android.sdp.common.photopicker.utils;

/**
 * 选图失败：已选数量达到上限
 */
public class OverRangeException extends Exception {

    public OverRangeException(String message) {
        super(message);
    }
}
