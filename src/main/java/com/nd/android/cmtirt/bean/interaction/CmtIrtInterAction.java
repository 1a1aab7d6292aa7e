/*
 * One interaction record parsed from the service reply, for example the reply to shareObject: the
 * interaction id, the target object id, the acting uid, a type string and a timestamp. Jackson
 * maps all of them by field, and the setters let code build or adjust one locally.
 */
package com.nd.android.cmtirt.bean.interaction;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 一次互动（赞、踩、分享）：谁对哪个对象做的。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class CmtIrtInterAction implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("irt_id")
    private long irtId;
    @JsonProperty("object_id")
    private String objectId;
    private long uid;
    /**
     * A plain string; shareObject sends the value SHARE as the type in its request.
     */
    private String type;
    /**
     * The JSON key is timestamp, but the field and its accessors carry an l prefix, so code must
     * call getLTimestamp.
     */
    @JsonProperty("timestamp")
    private long lTimestamp;

    public long getIrtId() {
        return irtId;
    }

    public void setIrtId(long irtId) {
        this.irtId = irtId;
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

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getLTimestamp() {
        return lTimestamp;
    }

    public void setLTimestamp(long lTimestamp) {
        this.lTimestamp = lTimestamp;
    }
}
