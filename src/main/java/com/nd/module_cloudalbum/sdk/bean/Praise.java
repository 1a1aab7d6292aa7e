/*
 * Plain bean for one praise entry, returned page by page by CloudalbumApi.getPraises inside
 * ResultGetPraise.
 */
package com.nd.module_cloudalbum.sdk.bean;

/**
 * 对照片的一次赞：uri 为赞的人的用户 id。
 */
public class Praise {

    private String uri;
    private long create_time;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
