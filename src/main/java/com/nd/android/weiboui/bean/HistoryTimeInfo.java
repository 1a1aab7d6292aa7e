/*
 * Holds one history entry: its display text and its timestamp. Jackson binds them through the
 * fields only and skips unknown keys. Unlike the other beans here, it isn't Serializable.
 */
package com.nd.android.weiboui.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 历史选择中的一项：显示的文字与对应的时间戳。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class HistoryTimeInfo {

    private String text;
    /**
     * The JSON key is the field's own spelling, "timestramp", so renaming the field changes the
     * key it reads.
     */
    private long timestramp;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getTimestramp() {
        return timestramp;
    }

    public void setTimestramp(long timestramp) {
        this.timestramp = timestramp;
    }
}
