/*
 * Splits the header value on commas and drops the spaces around them, so "a , b" gives two ids; an
 * unset value gives none.
 */
package nd.sdp.android.im.sdk.im.message.messageHeader;

/**
 * @ 的成员：头部值为逗号分隔的 uid
 */
public class MessageHeader_At extends MessageHeader {

    public String[] getAtUids() {
        return mValue.isEmpty() ? new String[0] : mValue.split("\\s*,\\s*");
    }
}
