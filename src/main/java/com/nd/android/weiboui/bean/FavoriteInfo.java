/*
 * Holds whether the current user has favourited a microblog, and its favourite count. Jackson
 * fills the fields directly: is_favorite goes to favorite and count binds by name.
 */
package com.nd.android.weiboui.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 当前用户是否收藏了一条微博，及它被收藏的次数。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class FavoriteInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("is_favorite")
    private boolean favorite;
    private int count;

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * Jackson doesn't use setters here, so the name setIsFavorite has no effect on JSON binding.
     */
    public void setIsFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
