/*
 * Holds one object that other users praised, with the praising users, the praise count and the
 * time of the last praise. Jackson binds JSON to the private fields directly, because getters and
 * setters are hidden from detection, and unknown properties are skipped. Snake_case keys map
 * through JsonProperty, and the other fields bind under their Java names. The setters let code
 * outside Jackson fill in the attached microblog, comment and uid.
 */
package com.nd.android.weiboui.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.android.cmtirt.bean.interaction.CmtIrtUserPraiseInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 赞过当前用户的一个对象（微博或评论）：最近赞的用户、赞数及对象本身。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class CmtIrtInterCurUserObjectExt implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("object_id")
    private String objectId;
    @JsonProperty("object_type")
    private String objectType;
    @JsonProperty("last_time")
    private long lastTime;
    @JsonProperty("owner_irt_num")
    private int ownerIrtNum;
    /**
     * Binds from the JSON key "items" and stays null when it is missing.
     * MsgUserListShowAdapter.setmItems turns null into an empty list.
     */
    private List<CmtIrtUserPraiseInfo> items;
    @JsonProperty("praise_count")
    private int cmtIrtUserPraiseInfoCount;
    /**
     * Without JsonProperty, these two fields bind under the keys "mMicroblogInfoExt" and
     * "mMicroblogComment", as do "uid" and "items".
     */
    private MicroblogInfoExt mMicroblogInfoExt;
    private MicroblogCommentExt mMicroblogComment;
    private long uid;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public int getOwnerIrtNum() {
        return ownerIrtNum;
    }

    public void setOwnerIrtNum(int ownerIrtNum) {
        this.ownerIrtNum = ownerIrtNum;
    }

    public List<CmtIrtUserPraiseInfo> getItems() {
        return items;
    }

    public void setItems(List<CmtIrtUserPraiseInfo> items) {
        this.items = items;
    }

    public int getCmtIrtUserPraiseInfoCount() {
        return cmtIrtUserPraiseInfoCount;
    }

    public void setCmtIrtUserPraiseInfoCount(int cmtIrtUserPraiseInfoCount) {
        this.cmtIrtUserPraiseInfoCount = cmtIrtUserPraiseInfoCount;
    }

    public MicroblogInfoExt getmMicroblogInfoExt() {
        return mMicroblogInfoExt;
    }

    public void setmMicroblogInfoExt(MicroblogInfoExt mMicroblogInfoExt) {
        this.mMicroblogInfoExt = mMicroblogInfoExt;
    }

    public MicroblogCommentExt getmMicroblogComment() {
        return mMicroblogComment;
    }

    public void setmMicroblogComment(MicroblogCommentExt mMicroblogComment) {
        this.mMicroblogComment = mMicroblogComment;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
