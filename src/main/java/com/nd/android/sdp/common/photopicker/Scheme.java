/*
 * Turns a file path into a URI string by adding the scheme and "://". FILE is the only scheme
 * defined.
 */
package com.nd.android.sdp.common.photopicker;

/**
 * 图片地址的协议
 */
public enum Scheme {
    FILE("file");

    private final String uriPrefix;

    Scheme(String scheme) {
        uriPrefix = scheme + "://";
    }

    /**
     * @return 加上本协议前缀的地址，如 file:///sdcard/a.jpg
     */
    public String wrap(String path) {
        return uriPrefix + path;
    }
}
