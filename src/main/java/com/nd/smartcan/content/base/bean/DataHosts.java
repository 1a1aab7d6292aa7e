/*
 * Maps the hosts object of a host response: download hosts sit in a nested object, and API hosts
 * in a list that starts empty rather than null when the key is absent.
 */
package com.nd.smartcan.content.base.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个资源的下载与接口域名。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DataHosts {

    @JsonProperty("download")
    private DownloadHost mDownload;
    @JsonProperty("api")
    private List<String> mApi = new ArrayList<String>();

    public DownloadHost getDownload() {
        return mDownload;
    }

    public List<String> getApi() {
        return mApi;
    }
}
