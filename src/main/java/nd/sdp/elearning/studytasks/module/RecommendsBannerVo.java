/*
 * Banner recommendations parsed from JSON and stored per user, each item giving a title, an image
 * URL and the cmp page to open; unknown JSON fields are ignored.
 */
package nd.sdp.elearning.studytasks.module;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐横幅（本地按用户保存）：各项的标题、图片与要打开的页面。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RecommendsBannerVo implements Serializable {

    @JsonProperty("user_id")
    private String userId;

    @JsonProperty("items")
    private List<Item> items;

    public String getUserId() {
        return userId;
    }

    /**
     * The user id is the stored row's key in RecommendsBannerVo_Table.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * Nested item, read-only and filled only from JSON.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Item implements Serializable {

        @JsonProperty("title")
        private String title;

        @JsonProperty("image_url")
        private String imageUrl;

        @JsonProperty("cmp")
        private String cmp;

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getCmp() {
            return cmp;
        }
    }
}
