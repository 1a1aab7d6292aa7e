/*
 * Serializable album bean filled from the service. Its fields keep snake_case names, and each has
 * a plain getter and setter.
 */
package com.nd.module_cloudalbum.sdk.bean;

import java.io.Serializable;

/**
 * 一个相册：分类（1 默认相册、3 头像相册）、封面、所有者与照片数。
 */
public class Album implements Serializable {

    private String album_id;
    /**
     * Ties the album to a business catalog, the same kind of numeric id that Catalog carries.
     */
    private long catalog_id;
    private String title;
    private int category;
    private Image image;
    private String user_id;
    /**
     * Count reported with the album; getAllPhotos paging relies on the photos endpoint's own total
     * instead.
     */
    private int photo_count;

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public long getCatalog_id() {
        return catalog_id;
    }

    public void setCatalog_id(long catalog_id) {
        this.catalog_id = catalog_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public String getUserId() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getPhoto_count() {
        return photo_count;
    }

    public void setPhoto_count(int photo_count) {
        this.photo_count = photo_count;
    }
}
