/*
 * A single praiser that can only be read: Jackson fills uid and time by field and there are no
 * setters, so values come only from deserialization or Java serialization.
 */
package com.nd.android.cmtirt.bean.interaction;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 赞过一个对象的用户。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class CmtIrtUserPraiseInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private long uid;
    private long time;

    public long getUid() {
        return uid;
    }

    public long getTime() {
        return time;
    }
}
