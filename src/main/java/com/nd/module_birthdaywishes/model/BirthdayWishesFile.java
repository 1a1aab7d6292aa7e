/*
 * Describes one image file: its MIME type, dentry id, width and height. It is Serializable because
 * it sits in the image list of BirthdayWishesSurpriseContent, which BirthdayWishesSurprise writes
 * into a Parcel through Java serialization.
 */
package com.nd.module_birthdaywishes.model;

import java.io.Serializable;

/**
 * 惊喜中的一张图片（内容服务的文件）。
 */
public class BirthdayWishesFile implements Serializable {

    private String mime;
    private String dentry_id;
    private int width;
    private int height;

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public String getDentry_id() {
        return dentry_id;
    }

    public void setDentry_id(String dentry_id) {
        this.dentry_id = dentry_id;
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
}
