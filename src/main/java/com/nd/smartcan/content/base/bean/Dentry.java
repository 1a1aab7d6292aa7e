/*
 * Maps a content-service file record returned after an upload, reading its UUID, path and name
 * from JSON and ignoring any other fields. Its values are only read through getters.
 */
package com.nd.smartcan.content.base.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.UUID;

/**
 * 内容服务中的一个文件（目录项）。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Dentry {

    @JsonProperty("dentry_id")
    private UUID mDentryId;
    @JsonProperty("path")
    private String mPath;
    @JsonProperty("name")
    private String mName;

    public UUID getDentryId() {
        return mDentryId;
    }

    public String getPath() {
        return mPath;
    }

    public String getName() {
        return mName;
    }
}
