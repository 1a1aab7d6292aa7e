/*
 * Jackson-mapped UC organization node with its own id, organization id, parent id, name and an
 * org_exinfo map. JSON fields that match none of these are not dropped: the any-setter collects
 * them into mAdditionalProperties and the any-getter writes them back out, so they survive a round
 * trip. Instances are read-only apart from that extra-field map.
 */
package com.nd.smartcan.accountclient.core;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * UC 机构节点（部门）。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrgNode implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("node_id")
    private long mNodeId;
    @JsonProperty("org_id")
    private long mOrgId;
    /**
     * Primitive long, so a missing parent_id reads as 0.
     */
    @JsonProperty("parent_id")
    private long mParentId;
    @JsonProperty("node_name")
    private String mNodeName;
    @JsonProperty("org_exinfo")
    private Map<String, Object> mOrgExinfo = new HashMap<String, Object>();
    private final Map<String, Object> mAdditionalProperties = new HashMap<String, Object>();

    public long getNodeId() {
        return mNodeId;
    }

    public long getOrgId() {
        return mOrgId;
    }

    public long getParentId() {
        return mParentId;
    }

    public String getNodeName() {
        return mNodeName;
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
        // A later value for the same name replaces the earlier one.
        mAdditionalProperties.put(name, value);
    }
}
