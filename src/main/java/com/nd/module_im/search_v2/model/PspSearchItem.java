/*
 * Holds a matched public account: its uri as the id, plus its name, conversation id and type
 * string.
 */
package com.nd.module_im.search_v2.model;

import android.view.View;

import com.nd.module_im.common.singleton.AvatarManger;
import com.nd.module_im.search_v2.match.MatchResult;

import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;

/**
 * 搜到的公众号
 */
public class PspSearchItem extends SearchItem {

    private final String mName;
    private final String mConversationId;
    private final String mType;

    private PspSearchItem(String uri, String name, String conversationId, String type) {
        super(uri);
        mName = name;
        mConversationId = conversationId;
        mType = type;
    }

    /**
     * Sets the inherited match result right after the private constructor runs.
     */
    public static PspSearchItem create(String uri, String name, String conversationId, String type, MatchResult matchResult) {
        PspSearchItem item = new PspSearchItem(uri, name, conversationId, type);
        item.mMatchResult = matchResult;
        return item;
    }

    /**
     * 点击头像：打开公众号的资料
     */
    public void onClick(View view) {
        // Hands the public-number entity kind and this account's id to the shared avatar handler,
        // using the tapped view's context.
        AvatarManger.instance.clickAvatar(MessageEntity.PUBLIC_NUMBER, mId, view.getContext());
    }

    public String getPspId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getConversationId() {
        return mConversationId;
    }

    public String getType() {
        return mType;
    }

    /**
     * @return 公众号的子类型（订阅号等），即其类型值
     */
    public String getSubType() {
        // Reads the same field as getType, so both return the type passed to create.
        return mType;
    }
}
