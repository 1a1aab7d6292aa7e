/*
 * Jackson request body for reposting: the reposted post's id plus the new text, visibility lists,
 * location and scope. Only fields are serialized. Unannotated fields such as id, content, source
 * and city are sent under their Java names, and annotated ones under their @JsonProperty keys.
 */
package com.nd.android.weibo.dao.microblog.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 转发微博的请求体：被转发微博的id与转发时写的内容。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class MicroblogRepostInfo {

    /**
     * Id of the post being reposted, sent under the key id.
     */
    private String id;
    private String content;
    private String source;
    /**
     * A primitive int, so it is sent as 0 when unset.
     */
    @JsonProperty("publish_type")
    private int publishType;
    /**
     * The JSON key is forbid_uids. Null lists are handed to Jackson as null, and whether they are
     * written depends on its inclusion settings.
     */
    @JsonProperty("forbid_uids")
    private List<Long> forbidtUids;
    @JsonProperty("permit_uids")
    private List<Long> permitUids;
    /**
     * The m prefix stays out of the JSON, which uses addition. The accessor names getmAddition and
     * setmAddition follow the field name.
     */
    @JsonProperty("addition")
    private String mAddition;
    /**
     * Coordinates are strings under lat and lng, passed through exactly as set.
     */
    @JsonProperty("lat")
    private String latitude;
    @JsonProperty("lng")
    private String longtitude;
    private String city;
    /**
     * The key is address; the field name adderss stays local to Java.
     */
    @JsonProperty("address")
    private String adderss;
    /**
     * These are the same keys used by MicroblogScope and MicroblogPublishInfo, so scope values
     * copy across unchanged.
     */
    @JsonProperty("scope_id")
    private String scopeId;
    @JsonProperty("scope_type")
    private String scopeType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getPublishType() {
        return publishType;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public List<Long> getForbidtUids() {
        return forbidtUids;
    }

    public void setForbidtUids(List<Long> forbidtUids) {
        this.forbidtUids = forbidtUids;
    }

    public List<Long> getPermitUids() {
        return permitUids;
    }

    public void setPermitUids(List<Long> permitUids) {
        this.permitUids = permitUids;
    }

    public String getmAddition() {
        return mAddition;
    }

    public void setmAddition(String mAddition) {
        this.mAddition = mAddition;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(String longtitude) {
        this.longtitude = longtitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAdderss() {
        return adderss;
    }

    public void setAdderss(String adderss) {
        this.adderss = adderss;
    }

    public String getScopeId() {
        return scopeId;
    }

    public void setScopeId(String scopeId) {
        this.scopeId = scopeId;
    }

    public String getScopeType() {
        return scopeType;
    }

    public void setScopeType(String scopeType) {
        this.scopeType = scopeType;
    }
}
