/*
 * Holds a member role, id and name, read from JSON or built directly, and derives group
 * advertisement permissions from the id alone.
 */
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

    /**
     * @return 群主（1）与管理员（2）可删除群广告
     */
    public boolean isAllowDeleteGroupAD() {
        // Only ids 1 and 2 may delete; any other id, such as 3, may not.
        return id == 1 || id == 2;
    }

    /**
     * @return 群成员都可添加群广告
     */
    public boolean isAllowOperateGroupAD() {
        // Any positive id may add; 0, which is what an unset id holds, and negative ids may not.
        return id > 0;
    }
}
