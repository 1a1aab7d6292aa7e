/*
 * Friend record that Jackson reads from the uid and remark_name fields, ignoring unknown fields;
 * its identity is the user id alone.
 */
package nd.sdp.android.im.sdk.friend;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 好友：用户id与备注名
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Friend {
    @JsonProperty("uid")
    private String userId;
    @JsonProperty("remark_name")
    private String remarkName;

    public String getUserId() {
        return userId;
    }

    public String getRemarkName() {
        // Returns an empty string instead of null, so callers can show it without a check.
        return remarkName == null ? "" : remarkName;
    }

    @Override
    public boolean equals(Object o) {
        // Two friends are equal only when they share a non-null user id; a friend with a null id
        // equals nothing, and hashCode gives it 0.
        return o instanceof Friend && userId != null && userId.equals(((Friend) o).userId);
    }

    @Override
    public int hashCode() {
        return userId == null ? 0 : userId.hashCode();
    }
}
