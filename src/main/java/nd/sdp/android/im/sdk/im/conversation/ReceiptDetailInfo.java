/*
 * Holds one member's read state for a group message, read from JSON: uri, read flag and read time;
 * missing fields stay null, false or 0.
 */
package nd.sdp.android.im.sdk.im.conversation;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 群消息一位成员的阅读情况
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReceiptDetailInfo {
    @JsonProperty("uri")
    private String uri;
    @JsonProperty("read")
    private boolean read;
    @JsonProperty("read_time")
    private long readTime;

    public String getUri() {
        return uri;
    }

    public boolean isRead() {
        return read;
    }

    public long getReadTime() {
        return readTime;
    }
}
