/*
 * A live push error that only passes a message, and optionally a numeric code, on to BaseError.
 */
package com.nd.livepush.exception;

import com.nd.sdp.livepush.common.execption.BaseError;

/**
 * 阿里推流的错误
 */
public class VideoLiveError extends BaseError {

    public VideoLiveError(String message) {
        super(message);
    }

    public VideoLiveError(int code, String message) {
        super(code, message);
    }
}
