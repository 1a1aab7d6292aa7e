package com.nd.module_collections.sdk.bean;

/**
 * 一条收藏：来源、内容（标题、正文与链接）、收藏时间与排序分（如词条的拼音）。
 */
public class Favorite {

    public long fav_id;
    public String source_id;
    public String source;
    public Content content;
    /**
     * 收藏时间，如 2026-12-17T10:00:00.000+0800
     */
    public String create_time;
    public String score;

    /**
     * 收藏的内容。
     */
    public static class Content {
        public String title;
        public String text;
        public String link;
    }

    public long getFavId() {
        return fav_id;
    }

    public String getScore() {
        return score;
    }
}
