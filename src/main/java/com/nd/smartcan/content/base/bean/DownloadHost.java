/*
 * Maps the download host lists, one under the JSON key "private" and one under "public"; either
 * one is null when its key is missing.
 */
package com.nd.smartcan.content.base.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 下载域名：内网与外网。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DownloadHost {

    @JsonProperty("private")
    private List<String> mPrivate;
    @JsonProperty("public")
    private List<String> mPublic;

    public List<String> getPrivate() {
        return mPrivate;
    }

    public List<String> getPublic() {
        return mPublic;
    }
}
