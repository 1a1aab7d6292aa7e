/*
 * Jackson-mapped description of organization increment data in the content service: a session id,
 * a service name and the dentry id of the user data file. It is read-only after deserialization,
 * and unknown fields are ignored.
 */
package com.nd.smartcan.accountclient.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 机构增量数据文件：内容服务的会话、服务名与用户数据文件的目录项 id。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrgSyncData {

    @JsonProperty("session_id")
    private String mSessionId;
    @JsonProperty("service_name")
    private String mServiceName;
    @JsonProperty("user_dentry_id")
    private String mUserDentryId;

    public String getSessionId() {
        return mSessionId;
    }

    public String getServiceName() {
        return mServiceName;
    }

    public String getUserDentryId() {
        return mUserDentryId;
    }
}
