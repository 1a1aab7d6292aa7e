/*
 * Base for typed headers: parse stores the trimmed header value, or empty text for null, and
 * subclasses read mValue.
 */
package nd.sdp.android.im.sdk.im.message.messageHeader;

/**
 * 类型化的消息头：由头部的值解析
 */
public abstract class MessageHeader {
    protected String mValue = "";

    public void parse(String value) {
        mValue = value == null ? "" : value.trim();
    }

    public String getValue() {
        return mValue;
    }
}
