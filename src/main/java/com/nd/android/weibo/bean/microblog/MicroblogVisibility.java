/*
 * Jackson bean that describes what unlocks a private post and which slice of its text is hidden.
 * Only fields are mapped and unknown keys are ignored. It is Serializable like the other post
 * beans.
 */
package com.nd.android.weibo.bean.microblog;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 隐私微博的可见条件：类型（follow、reward_emoney、reward_flower）、解锁数量，
 * 以及被隐藏的正文在全文中的位置与长度。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class MicroblogVisibility implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("type")
    private String type;
    /**
     * Kept as a string even when it holds a quantity, so callers must parse it.
     */
    @JsonProperty("condition")
    private String condition;
    /**
     * location and length give the start and the size of the hidden slice; for example, location
     * 10 and length 5 cover positions 10 to 14. Both are 0 when absent.
     */
    @JsonProperty("location")
    private int location;
    @JsonProperty("length")
    private int length;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
