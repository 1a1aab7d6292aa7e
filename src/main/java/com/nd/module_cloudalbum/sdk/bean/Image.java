/*
 * Serializable image bean shared by albums, catalogs and photos. Besides the server fields it
 * holds a local file path that Jackson skips in both directions.
 */
package com.nd.module_cloudalbum.sdk.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

/**
 * 一张图片：内容服务中的文件（src 为 dentry id 或地址）、类型与大小；syncLocalPath 为本地保存的路径。
 */
public class Image implements Serializable {

    private String src;
    private String mime;
    private int width;
    private int height;
    /**
     * Because of JsonIgnore, this path is never read from or written to JSON;
     * SyncUtil.saveImageFix fills it after a file is saved.
     */
    @JsonIgnore
    private String syncLocalPath;

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @JsonIgnore
    public String getSyncLocalPath() {
        return syncLocalPath;
    }

    @JsonIgnore
    public void setSyncLocalPath(String syncLocalPath) {
        this.syncLocalPath = syncLocalPath;
    }
}
