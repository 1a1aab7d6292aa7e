/*
 * Jackson-mapped record of a file registered in a conversation's file list. Its type, name and
 * dentry id are bound to the JSON keys type, name and dentry_id. Unknown JSON properties are
 * ignored when reading.
 */
package com.nd.android.coresdk.message.file;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 登记到会话文件列表的文件
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FileInfo {
    @JsonProperty("type")
    private int type;
    @JsonProperty("name")
    private String name;
    @JsonProperty("dentry_id")
    private String dentryId;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDentryId(String dentryId) {
        this.dentryId = dentryId;
    }

    public String getDentryId() {
        return dentryId;
    }
}
