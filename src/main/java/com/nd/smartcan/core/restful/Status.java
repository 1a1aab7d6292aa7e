/*
 * An immutable pair of code and description. The constants cover local failures with codes 1000 to
 * 1003. No equals is defined, so compare statuses by getCode.
 */
package com.nd.smartcan.core.restful;

/**
 * 请求结果状态：HTTP 状态码及其说明；连接失败等本地错误使用 1000 以上的码。
 */
public final class Status {

    /** 网络连接失败 */
    public static final Status CONNECTOR_ERROR_NETWORK_CONNECTION_FAILED = new Status(1001, "Connection failed");
    /** 网络连接超时 */
    public static final Status CONNECTOR_ERROR_NETWORK_CONNECTION_TIMEOUT = new Status(1002, "Connection timeout");
    /** 请求被发送前处理器取消 */
    public static final Status CUSTOMIZE_CANCLE_BY_INTERCEPTOR = new Status(1003, "Canceled by interceptor");
    /** 未知的连接错误 */
    public static final Status CONNECTOR_ERROR_UNKNOWN = new Status(1000, "Unknown connector error");

    private final int mCode;
    private final String mDescription;

    public Status(int code) {
        this(code, null);
    }

    public Status(int code, String description) {
        mCode = code;
        mDescription = description;
    }

    public int getCode() {
        return mCode;
    }

    public String getDescription() {
        return mDescription;
    }

    @Override
    public String toString() {
        // Gives the code, then a space and the description, e.g. "1001 Connection failed". It
        // gives just "404" when the description is null.
        return mCode + (mDescription == null ? "" : " " + mDescription);
    }
}
