/*
 * One user's task list parsed from JSON, holding the user id and the items, with setters so a
 * caller can set the key and replace the items before saving.
 */
package nd.sdp.elearning.studytasks.module;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 一种状态的学习任务（本地保存，键为 "用户id-状态"，加载更多时接在已存的列表后）。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserLearningTaskEntity implements Serializable {

    @JsonProperty("user_id")
    private String userId;

    @JsonProperty("items")
    private List<UserLearningTaskVo> items;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<UserLearningTaskVo> getItems() {
        return items;
    }

    /**
     * Replaces the list reference as a whole rather than merging into it.
     */
    public void setItems(List<UserLearningTaskVo> items) {
        this.items = items;
    }
}
