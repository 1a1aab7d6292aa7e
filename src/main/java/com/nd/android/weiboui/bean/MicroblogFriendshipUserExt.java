/*
 * Holds one follow link as two user ids, uid and fid. Jackson binds both by field name and skips
 * unknown keys, and the setters allow building one without JSON.
 */
package com.nd.android.weiboui.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 关注关系中的一个用户：关注者 uid 与被关注者 fid。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class MicroblogFriendshipUserExt implements Serializable {
    private static final long serialVersionUID = 1L;

    private long uid;
    /**
     * Binds from the JSON key "fid".
     */
    private long fid;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getFid() {
        return fid;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }
}
