/*
 * Mirrors the nested JSON of the hosts call with three read-only classes: Host holds Data, and
 * Data holds the host lists plus two upload entries. Every level ignores unknown fields, and any
 * missing level is null, so readers must check each step.
 */
package com.nd.smartcan.content.base.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 内容服务 hosts 接口的返回：{data:{hosts, proxy:{upload}, default:{upload}}}。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Host {

    @JsonProperty("data")
    private Data mData;

    public Data getData() {
        return mData;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        @JsonProperty("hosts")
        private DataHosts mHosts;
        @JsonProperty("proxy")
        private UploadHost mProxy;
        @JsonProperty("default")
        private UploadHost mDefault;

        public DataHosts getHosts() {
            return mHosts;
        }

        public UploadHost getProxy() {
            return mProxy;
        }

        public UploadHost getDefault() {
            return mDefault;
        }
    }

    /**
     * Used for both the proxy and the default entries; each holds a single upload address.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UploadHost {
        @JsonProperty("upload")
        private String mUpload;

        public String getUpload() {
            return mUpload;
        }
    }
}
