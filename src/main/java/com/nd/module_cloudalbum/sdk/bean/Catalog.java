/*
 * Serializable catalog bean. It is used in the list from getCatalogs, as the result of
 * createCatalog, and in the list AlbumCache passes between pages.
 */
package com.nd.module_cloudalbum.sdk.bean;

import java.io.Serializable;

/**
 * 业务相册的一个分类：编号、名称与封面。
 */
public class Catalog implements Serializable {

    private long catalog_id;
    private String title;
    private Image image;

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

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }
}
