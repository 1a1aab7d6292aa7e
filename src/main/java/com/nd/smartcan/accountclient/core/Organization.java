package com.nd.smartcan.accountclient.core;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * UC 机构。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Organization implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("org_id")
    private long mOrgId;
    @JsonProperty("org_name")
    private String mOrgName;
    @JsonProperty("org_exinfo")
    private Map<String, Object> mOrgExinfo = new HashMap<String, Object>();
    private final Map<String, Object> mAdditionalProperties = new HashMap<String, Object>();

    public long getOrgId() {
        return mOrgId;
    }

    public String getOrgName() {
        return mOrgName;
    }

    public Map<String, Object> getOrgExinfo() {
        return mOrgExinfo;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return mAdditionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        mAdditionalProperties.put(name, value);
    }
}
