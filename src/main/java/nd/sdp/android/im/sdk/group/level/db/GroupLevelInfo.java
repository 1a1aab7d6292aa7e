/*
 * Holds one group level read from JSON: its number, display name and icon URL; unknown JSON fields
 * are ignored.
 */
package nd.sdp.android.im.sdk.group.level.db;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 群的等级
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupLevelInfo {
    /**
     * Jackson fills these fields through the annotations, and there are no setters; a field
     * missing from the JSON stays 0 or null.
     */
    @JsonProperty("level")
    private int level;
    @JsonProperty("name")
    private String name;
    @JsonProperty("icon_url")
    private String iconUrl;

    public int getLevel() {
        return level;
    }

    public String getLevelName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
