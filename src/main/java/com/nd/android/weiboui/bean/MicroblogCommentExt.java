/*
 * A comment bound from JSON through its fields. The user, post parameters, parent microblog and
 * counter are ignored by Jackson and filled in with setters. getUser never returns null: on the
 * first call without a user it builds a placeholder from uid and caches it. setUser fills in uid
 * only while uid is still 0. contentSS is transient, so Java serialization drops it and it has to
 * be rebuilt afterwards.
 */
package com.nd.android.weiboui.bean;

import android.text.SpannableString;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.android.cmtirt.bean.counter.CmtIrtObjectCounter;

import java.io.Serializable;

/**
 * 微博的一条评论。本地待发的评论 cmtId 为 0，带着发布参数；服务端的评论 cmtId 为正。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class MicroblogCommentExt implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    @JsonProperty("cmt_id")
    private long cmtId;
    @JsonProperty("object_id")
    private String objectId;
    private long uid;
    private String content;
    @JsonProperty("reply_id")
    private String replyId;
    @JsonProperty("timestamp")
    private long lTimestamp;
    @JsonIgnore
    private MicroblogUser user;
    @JsonIgnore
    private PostParam postParam;
    @JsonIgnore
    private MicroblogInfoExt microblogInfoExt;
    /**
     * Starts non-null so callers can read counts before any are set. Passing null to
     * setObjectCount removes that guarantee.
     */
    @JsonIgnore
    private CmtIrtObjectCounter objectCount = new CmtIrtObjectCounter();
    /** 转换后显示的正文（表情、@、链接） */
    private transient SpannableString contentSS;

    public String getId() {
        return id;
    }

    public long getCmtId() {
        return cmtId;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public long getUid() {
        return uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReplyId() {
        return replyId;
    }

    public long getLTimestamp() {
        return lTimestamp;
    }

    /**
     * @return 评论者；没有时为只有 uid 的用户
     */
    public MicroblogUser getUser() {
        // The placeholder is cached, so it keeps the uid from this first call and is only replaced
        // by setUser.
        if (user == null) {
            user = new MicroblogUser();
            user.setUid(uid);
        }
        return user;
    }

    /**
     * 设置评论者，本地待发的评论由此得到 uid。
     */
    public void setUser(MicroblogUser user) {
        this.user = user;
        // A comment that already has a uid keeps it. For example, uid 0 with a user whose uid is
        // 42 gives uid 42, while uid 7 stays 7.
        if (user != null && uid == 0) {
            uid = user.getUid();
        }
    }

    public PostParam getPostParam() {
        return postParam;
    }

    public void setPostParam(PostParam postParam) {
        this.postParam = postParam;
    }

    public MicroblogInfoExt getMicroblogInfoExt() {
        return microblogInfoExt;
    }

    public void setMicroblogInfoExt(MicroblogInfoExt microblogInfoExt) {
        this.microblogInfoExt = microblogInfoExt;
    }

    public CmtIrtObjectCounter getObjectCount() {
        return objectCount;
    }

    public void setObjectCount(CmtIrtObjectCounter objectCount) {
        this.objectCount = objectCount;
    }

    public SpannableString getContentSS() {
        return contentSS;
    }

    public void setContentSS(SpannableString contentSS) {
        this.contentSS = contentSS;
    }
}
