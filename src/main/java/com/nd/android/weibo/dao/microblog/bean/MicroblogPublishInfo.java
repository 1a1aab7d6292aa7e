/*
 * Jackson request body for publishing a post. Only fields are serialized, so each field's
 * @JsonProperty value, or else its Java name, becomes the JSON key. Unannotated fields such as
 * content, city, category and cipher go out under their Java names. Location, attachments,
 * visibility and scope are plain strings, and the user id lists are lists of Long.
 */
package com.nd.android.weibo.dao.microblog.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 发布微博的请求体。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class MicroblogPublishInfo {

    private String content;
    private String source;
    /**
     * Coordinates travel as strings, so whatever format the caller sets is sent unchanged.
     */
    @JsonProperty("lat")
    private String latitude;
    /**
     * The JSON key is lng; the Java name longtitude appears only in the accessors.
     */
    @JsonProperty("lng")
    private String longtitude;
    private String city;
    /**
     * The JSON key is address; the field name adderss never reaches the wire, so renaming it does
     * not change requests.
     */
    @JsonProperty("address")
    private String adderss;
    /**
     * A primitive int, so it is sent as 0 when never set.
     */
    @JsonProperty("publish_type")
    private int publishType;
    /**
     * A null list is handed to Jackson as null, and whether it is written then depends on the
     * mapper's inclusion settings.
     */
    @JsonProperty("forbid_uids")
    private List<Long> forbidtUids;
    @JsonProperty("permit_uids")
    private List<Long> permitUids;
    /**
     * The image list goes out as one string under image, not as a JSON array.
     */
    @JsonProperty("image")
    private String imageList;
    @JsonProperty("audio_id")
    private String audioId;
    @JsonProperty("video_id")
    private String videoId;
    @JsonProperty("vote_id")
    private String voteId;
    private String category;
    private String addition;
    /**
     * cipher and visibility are strings, so any structured content must already be turned into
     * text by the caller before it is set.
     */
    private String cipher;
    private String visibility;
    /**
     * These are the same two keys that MicroblogScope reads, so a chosen scope's scopeId and
     * scopeType can be copied across unchanged.
     */
    @JsonProperty("scope_id")
    private String scopeId;
    @JsonProperty("scope_type")
    private String scopeType;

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

    public int getPublishType() {
        return publishType;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    /**
     * The getter and setter names follow the field's spelling; Jackson does not see them because
     * it reads fields only.
     */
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

    public String getImageList() {
        return imageList;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }

    public String getAudioId() {
        return audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVoteId() {
        return voteId;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAddition() {
        return addition;
    }

    public void setAddition(String addition) {
        this.addition = addition;
    }

    public String getCipher() {
        return cipher;
    }

    public void setCipher(String cipher) {
        this.cipher = cipher;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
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
