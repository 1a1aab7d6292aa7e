package nd.sdp.android.im.sdk.group.roles.http;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 群成员的角色
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RoleInfo implements Serializable {
    @JsonProperty("id")
    private int id;
    @JsonProperty("name")
    private String name;

    public RoleInfo() {
    }

    public RoleInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
