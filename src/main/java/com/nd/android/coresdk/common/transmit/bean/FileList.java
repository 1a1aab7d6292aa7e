/*
 * Jackson-mapped response that holds file entries under the JSON key "items"; other keys are
 * ignored.
 */
package com.nd.android.coresdk.common.transmit.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.nd.android.coresdk.message.file.FileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话的文件列表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FileList {
    @JsonProperty("items")
    @JsonDeserialize(contentAs = FileInfo.class)
    private List<FileInfo> items;

    public List<FileInfo> getItems() {
        // When items was absent, a fresh empty list is returned, so anything added to it is not
        // kept.
        return items == null ? new ArrayList<FileInfo>() : items;
    }
}
