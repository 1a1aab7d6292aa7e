/*
 * Holds the two size constants used when building image addresses.
 */
package com.nd.module_im;

/**
 * 图片地址的尺寸：缩略图与原图
 */
public final class ImUrlConfig {
    /** 缩略图边长（像素） */
    public static final int THUMBNAIL = 240;
    /** 原图 */
    public static final int ORIGINAL = 0;

    private ImUrlConfig() {
    }
}
