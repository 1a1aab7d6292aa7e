/*
 * Carries a Status and, for server errors, parsed error info. When that info's message is
 * non-empty, it replaces the status text in getMessage. ClientResource.execute uses the presence
 * of that info to choose between retrying and calling the error handlers.
 */
package com.nd.smartcan.core.restful;

/**
 * 请求失败：状态与服务端返回的错误信息。
 */
public class ResourceException extends Exception {

    private static final long serialVersionUID = 1L;

    private final Status mStatus;
    private ExtraErrorInfo mExtraErrorInfo;

    /**
     * Without a cause yet: one may be given later with initCause.
     */
    public ResourceException(Status status) {
        super(status == null ? null : status.toString());
        mStatus = status;
    }

    public ResourceException(Status status, Throwable cause) {
        super(status == null ? null : status.toString(), cause);
        mStatus = status;
    }

    /**
     * JSON 与对象互转失败
     *
     * @param json 转换的 JSON 文本，可为 null
     */
    public static ResourceException createJsonConvertException(String json, Exception e) {
        // Conversion failures use code 1000. When the JSON text is given, error info parsed from
        // it is attached as well.
        ResourceException exception = new ResourceException(new Status(Status.CONNECTOR_ERROR_UNKNOWN.getCode(),
                "json convert error: " + e.getMessage()), e);
        if (json != null) {
            ExtraErrorInfo info = ExtraErrorInfo.toObject(json);
            exception.setExtraErrorInfo(info);
        }
        return exception;
    }

    public Status getStatus() {
        return mStatus;
    }

    public ExtraErrorInfo getExtraErrorInfo() {
        return mExtraErrorInfo;
    }

    public void setExtraErrorInfo(ExtraErrorInfo extraErrorInfo) {
        mExtraErrorInfo = extraErrorInfo;
    }

    @Override
    public String getMessage() {
        // Example: status 403 Forbidden with a server message X makes getMessage return X. Without
        // a server message it returns "403 Forbidden".
        if (mExtraErrorInfo != null && mExtraErrorInfo.getMessage() != null && mExtraErrorInfo.getMessage().length() > 0) {
            return mExtraErrorInfo.getMessage();
        }
        return super.getMessage();
    }
}
