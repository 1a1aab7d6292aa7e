package com.nd.ele.android.exp.period.common.type;

/**
 * State of fetching the paper prepared for a session.
 */
public enum PrepareStatus {
    UN_START, STARTING, SUCCESS, ERROR
}
