/*
 * Holds the reward data of one microblog: the list of awards the current user has made, each
 * carrying a currency and an amount.
 */
package com.nd.android.weiboui.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 一条微博的打赏信息：当前用户的打赏。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class RewardInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The JSON key is my_awardeds. The list stays null when the key is absent, so callers must
     * check for null before iterating.
     */
    @JsonProperty("my_awardeds")
    private List<MyAward> myAwardeds;

    public List<MyAward> getMyAwardeds() {
        return myAwardeds;
    }

    public void setMyAwardeds(List<MyAward> myAwardeds) {
        this.myAwardeds = myAwardeds;
    }
}
