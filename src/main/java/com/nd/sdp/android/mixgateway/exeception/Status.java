/*
 * Immutable pair of a numeric code and its description. toString joins them with one space, so
 * code 404 with "Not Found" gives "404 Not Found".
 */
package com.nd.sdp.android.mixgateway.exeception;

/**
 * HTTP 状态码与说明。
 */
public class Status {

    private final int mCode;
    private final String mDesc;

    public Status(int code, String desc) {
        mCode = code;
        mDesc = desc;
    }

    public int getCode() {
        return mCode;
    }

    public String getDesc() {
        return mDesc;
    }

    @Override
    public String toString() {
        return mCode + " " + mDesc;
    }
}
