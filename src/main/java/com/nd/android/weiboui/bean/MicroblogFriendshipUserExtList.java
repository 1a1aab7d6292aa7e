/*
 * One page of follow links, from the keys items and count. There are no setters, so only Jackson
 * fills it. Unlike its item type, it isn't Serializable.
 */
package com.nd.android.weiboui.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * 一页关注的用户。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class MicroblogFriendshipUserExtList {

    private List<MicroblogFriendshipUserExt> items;
    private int count;

    public List<MicroblogFriendshipUserExt> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }
}
