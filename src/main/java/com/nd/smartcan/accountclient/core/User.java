/*
 * Jackson-mapped UC user with an id, names, org and realm extension maps, and a bag of extra
 * fields, plus lookups that go through the user cache and the DAO factory. getOrganization reads
 * org_id from org_exinfo and loads that organization through a new organization DAO. For rows read
 * from the local increment table, additionalPropertyToUserExInfo copies org__ fields back into
 * org_exinfo.
 */
package com.nd.smartcan.accountclient.core;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.smartcan.accountclient.dao.UCDaoFactory;
import com.nd.smartcan.accountclient.utils.UCUserCacheManager;
import com.nd.smartcan.commons.util.language.MapHelper;
import com.nd.smartcan.frame.exception.DaoException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * UC 用户：id、用户名、昵称、机构扩展信息（org_exinfo）、应用扩展信息（realm_exinfo），
 * 其他字段保存在附加属性中。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class User implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("user_id")
    private long mUid;
    @JsonProperty("user_name")
    private String mUserName;
    @JsonProperty("nick_name")
    private String mNickName;
    @JsonProperty("org_exinfo")
    private Map<String, Object> mOrgExInfo = new HashMap<String, Object>();
    @JsonProperty("realm_exinfo")
    private Map<String, Object> mRealmExInfo = new HashMap<String, Object>();
    /**
     * The field is ignored so the map is not a property of its own. Extra fields flow through the
     * any-getter and any-setter instead.
     */
    @JsonIgnore
    private Map<String, Object> mAdditionalProperties = new HashMap<String, Object>();
    /**
     * Ignored by JSON, so it is never serialized or read from a response. It stays false until a
     * caller sets it.
     */
    @JsonIgnore
    private boolean mHasDetail;

    public User() {
    }

    /**
     * Creates a user with only the id set. Names stay null and the maps stay empty until filled.
     */
    public User(long uid) {
        mUid = uid;
    }

    /**
     * @return 内存缓存中的用户，没有时为 null
     */
    public static User getUserInfoFromCache(long uid) {
        return UCUserCacheManager.getInstance().userInfoFromMemoryWithUid(uid);
    }

    /**
     * @return 本地缓存中的用户详情（不请求服务端），没有时为 null
     */
    public static User getUserDetailFromCache(long uid, String realm) {
        return UCDaoFactory.getInstance().newUserDao().getUserDetailFromCache(uid, realm);
    }

    public long getUid() {
        return mUid;
    }

    public void setUid(long uid) {
        mUid = uid;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    public Map<String, Object> getOrgExInfo() {
        return mOrgExInfo;
    }

    /**
     * @return 用户所在机构（org_exinfo 的 org_id），没有机构时为 null
     */
    @JsonIgnore
    public Organization getOrganization() throws DaoException {
        // A missing org_id gives the default 0. Zero or any negative id means no organization, and
        // the DAO call is skipped.
        long orgId = MapHelper.getLongValueByKey(mOrgExInfo, "org_id", 0);
        // Each call creates a new organization DAO, and any DaoException from it propagates to the
        // caller.
        return orgId <= 0 ? null : UCDaoFactory.getInstance().newOrganizationDao().get(orgId);
    }

    public Map<String, Object> getRealmExInfo() {
        return mRealmExInfo;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return mAdditionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        mAdditionalProperties.put(name, value);
    }

    @JsonIgnore
    public boolean isHasDetail() {
        return mHasDetail;
    }

    @JsonIgnore
    public void setHasDetail(boolean hasDetail) {
        mHasDetail = hasDetail;
    }

    /**
     * 本地增量表中的数据把 org_exinfo 的字段存为附加属性 org__&lt;字段&gt;：移回 org_exinfo。
     */
    public void additionalPropertyToUserExInfo() {
        // Entries are copied, not moved, so the org__ keys stay in the extra fields and still
        // serialize. For example, org__node_id=5 puts node_id=5 into mOrgExInfo, replacing any
        // node_id already there.
        for (Map.Entry<String, Object> entry : mAdditionalProperties.entrySet()) {
            if (entry.getKey().startsWith("org__")) {
                mOrgExInfo.put(entry.getKey().substring("org__".length()), entry.getValue());
            }
        }
    }
}
