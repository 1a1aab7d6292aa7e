package com.nd.sdp.entiprise.activity.sdk.lbs;

/**
 * The location service could not do what was asked.
 */
public class ActLBSException extends Exception {

    public ActLBSException(String message) {
        super(message);
    }
}
