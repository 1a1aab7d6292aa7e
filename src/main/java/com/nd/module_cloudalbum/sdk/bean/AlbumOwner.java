/*
 * Immutable owner identity for albums: a type plus a uri, created through build(). CloudalbumApi
 * sends the two as owner_uri and owner_type.
 */
package com.nd.module_cloudalbum.sdk.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 相册的所有者：类型（如 ORG、USER、GROUP）与其 uri（组织、用户或群的 id）。
 */
public class AlbumOwner implements Serializable {

    private final String uri;
    private final String type;

    private AlbumOwner(String uri, String type) {
        this.uri = uri;
        this.type = type;
    }

    public static AlbumOwner build(String uri, String type) {
        return new AlbumOwner(uri, type);
    }

    public String getUri() {
        return uri;
    }

    public String getType() {
        return type;
    }

    /**
     * @return 类型:uri，如 ORG:481036；缺少其一时为空串
     */
    public String getCompletedOwner() {
        if (TextUtils.isEmpty(uri) || TextUtils.isEmpty(type)) {
            return "";
        }
        return type + ":" + uri;
    }
}
