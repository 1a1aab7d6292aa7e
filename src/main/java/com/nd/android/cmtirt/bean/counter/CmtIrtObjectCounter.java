/*
 * Per-object counters read from JSON by field: comment, praise, share and tread counts, the
 * current user's praise and tread flags, and the praise quota numbers. Jackson sees only the
 * fields, so the JSON keys come from the field names or their @JsonProperty values, and unknown
 * keys are ignored. The setters let code adjust a counter locally after it was read, and the class
 * is Serializable with a fixed serialVersionUID.
 */
package com.nd.android.cmtirt.bean.counter;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 一个对象（微博或评论）的计数：评论、赞、分享、踩，及当前用户是否赞过、踩过。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class CmtIrtObjectCounter implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("object_id")
    private String objectId;
    private int comment;
    private int praise;
    private boolean praised;
    /**
     * praised_already and praised_remain are integer counts read beside the boolean praised;
     * nothing in this class ties them to praised or to praise.
     */
    @JsonProperty("praised_already")
    private int praisedAlready;
    @JsonProperty("praised_remain")
    private int praisedRemain;
    /**
     * Read from the JSON key share, even though the field and its accessors are named shared.
     */
    @JsonProperty("share")
    private int shared;
    /**
     * The number of treads; the boolean treaded below is a separate flag.
     */
    private int tread;
    @JsonProperty("treaded")
    private boolean treaded;
    @JsonProperty("owner_praise_num")
    private int ownerPraiseNum;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public int getPraisedAlready() {
        return praisedAlready;
    }

    public void setPraisedAlready(int praisedAlready) {
        this.praisedAlready = praisedAlready;
    }

    public int getPraisedRemain() {
        return praisedRemain;
    }

    public void setPraisedRemain(int praisedRemain) {
        this.praisedRemain = praisedRemain;
    }

    public int getShared() {
        return shared;
    }

    public void setShared(int shared) {
        this.shared = shared;
    }

    public int getTread() {
        return tread;
    }

    public void setTread(int tread) {
        this.tread = tread;
    }

    /**
     * Returns the treaded flag, not the tread count; getTread returns the count, so the two names
     * are easy to mix up.
     */
    public boolean isTread() {
        return treaded;
    }

    public void setTreaded(boolean treaded) {
        this.treaded = treaded;
    }

    public int getOwnerPraiseNum() {
        return ownerPraiseNum;
    }

    public void setOwnerPraiseNum(int ownerPraiseNum) {
        this.ownerPraiseNum = ownerPraiseNum;
    }
}
