package com.nd.sdp.android.ele.timer.core;

/**
 * Asks a server for its current time.
 */
public interface GetTimeable {

    /**
     * @return the server time in milliseconds; called on a background thread
     */
    long queryTime();
}
