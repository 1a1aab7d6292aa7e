/*
 * Jackson-bound extension data for one user in one realm, read from user_id and realm_exinfo.
 */
package com.nd.smartcan.accountclient.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户在某个应用（realm）中的扩展信息。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserRealm {

    /**
     * Stays 0 when user_id is missing from the reply.
     */
    @JsonProperty("user_id")
    private long mUid;
    /**
     * Arbitrary JSON values land here as map entries; an absent key leaves the empty map.
     */
    @JsonProperty("realm_exinfo")
    private Map<String, Object> mRealmExInfo = new HashMap<String, Object>();

    public long getUid() {
        return mUid;
    }

    public Map<String, Object> getRealmExInfo() {
        return mRealmExInfo;
    }
}
