package com.nd.module_collections.sdk.bean;

/**
 * 一个来源的收藏状态：当前用户的收藏 id（未收藏为 0）与被收藏的次数。
 */
public class FavoriteStatus {

    private long fav_id;
    private String source_id;
    private int count;

    public long getFav_id() {
        return fav_id;
    }

    public void setFav_id(long fav_id) {
        this.fav_id = fav_id;
    }

    public String getSource_id() {
        return source_id;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
