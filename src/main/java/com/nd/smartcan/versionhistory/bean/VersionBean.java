/*
 * Jackson bean for one history entry, filled through field annotations from snake_case keys;
 * unknown keys are ignored and the publish time stays a raw string.
 */
package com.nd.smartcan.versionhistory.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 历史版本：版本名、说明与发布时间。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VersionBean {

    /**
     * The annotations let Jackson set these private fields directly, so no setters are needed.
     */
    @JsonProperty("version_name")
    private String mVersionName;
    @JsonProperty("version_describe")
    private String mVersionDescribe;
    @JsonProperty("publish_time")
    private String mPublishTime;

    public String getVersionName() {
        return mVersionName;
    }

    public String getVersionDescribe() {
        return mVersionDescribe;
    }

    public String getPublishTime() {
        return mPublishTime;
    }
}
