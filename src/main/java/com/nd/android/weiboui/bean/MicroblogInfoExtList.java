/*
 * Holds one page of microblogs parsed from JSON, together with a total count and a flag that says
 * whether the list is exhausted. Jackson fills the private fields directly and skips unknown keys.
 * The class exposes getters only, so its values come solely from deserialization.
 */
package com.nd.android.weiboui.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * 一页微博、总数及是否已取完。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class MicroblogInfoExtList {

    private List<MicroblogInfoExt> items;
    private int count;
    private boolean finished;

    public List<MicroblogInfoExt> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }

    public boolean isFinished() {
        return finished;
    }
}
