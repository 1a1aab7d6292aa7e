/*
 * Jackson-mapped role of a user in a realm, with a role id and name. It is read-only after
 * deserialization, and unknown fields are ignored.
 */
package com.nd.smartcan.accountclient.core;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 用户在某个应用（realm）中的角色。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Role {

    @JsonProperty("role_id")
    private long mRoleId;
    @JsonProperty("role_name")
    private String mRoleName;

    public long getRoleId() {
        return mRoleId;
    }

    public String getRoleName() {
        return mRoleName;
    }
}
