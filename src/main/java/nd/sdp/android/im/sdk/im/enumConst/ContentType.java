/*
 * Maps message Content-Type strings to kinds that carry an int used for display. getTypeByString
 * walks the constants in declaration order, skips those with no string, and compares text exactly,
 * except for CONTROL, which matches by prefix.
 */
package nd.sdp.android.im.sdk.im.enumConst;

/**
 * 消息的内容类型：值用于选择显示方式，字符串为消息的 Content-Type
 */
public enum ContentType {
    UNKNOWN(0, ""),
    TEXT(1, "text/plain"),
    PICTURE(2, "picture"),
    AUDIO(3, "audio"),
    VIDEO(4, "video"),
    FILE(5, "file"),
    SYSTEM(6, "system"),
    SYSTEM_P2P(7, ""),
    BOX(8, "box"),
    STREAM(9, "stream"),
    RICH(10, "text/rich"),
    LINK(11, "link"),
    ARTICLE(12, "article"),
    CONTROL(13, "ctl/"),
    SMILEY(14, "smiley"),
    ASSOCIATE(15, "associate"),
    DIRECTORY(16, "directory");

    private final int mValue;
    private final String mContentType;

    ContentType(int value, String contentType) {
        mValue = value;
        mContentType = contentType;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * @return Content-Type 对应的类型（控制消息按前缀 ctl/），不认识的为 null
     */
    public static ContentType getTypeByString(String contentType) {
        // Because UNKNOWN and SYSTEM_P2P are skipped, they are never returned; unmatched input
        // gives null.
        if (contentType == null || contentType.isEmpty()) {
            return null;
        }
        for (ContentType type : values()) {
            if (type.mContentType.isEmpty()) {
                continue;
            }
            // "ctl/recall" maps to CONTROL, while "text/plain;x" matches no constant and gives
            // null.
            if (type == CONTROL ? contentType.startsWith(type.mContentType) : type.mContentType.equals(contentType)) {
                return type;
            }
        }
        return null;
    }
}
