package com.nd.ele.android.exp.data.exception;

import com.nd.ele.android.exp.data.service.api.ErrorEntry;

/**
 * A request the server refused, with the server's error.
 */
public class ServerBizException extends RuntimeException {
    private final ErrorEntry mErrorEntry;

    public ServerBizException(ErrorEntry errorEntry) {
        super(errorEntry.getMessage());
        mErrorEntry = errorEntry;
    }

    public ErrorEntry getErrorEntry() {
        return mErrorEntry;
    }
}
