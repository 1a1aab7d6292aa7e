/*
 * Holds the colour and drawable resource ids a chat fragment uses for its server-status bar, list
 * text and empty-list view, built through the nested Builder. Colour getters take a Context and
 * resolve a positive id to an actual colour through CommonSkinUtils, while the two drawable
 * getters return the stored id as is. Building also passes the builder's nickname prefix to
 * ChatRoomComConfig, so each build changes that shared setting as a side effect.
 */
package com.torsavio.chatroom.core.im.bean;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;

import com.torsavio.chatroom.core.base.ChatRoomComConfig;
import com.nd.sdp.android.common.res.utils.CommonSkinUtils;

@SuppressWarnings("unused")
public class ChatFragmentAttr {
    /**
     * Fields left unset on the Builder stay 0, which every colour getter returns unchanged instead
     * of resolving.
     */
    @ColorRes
    int serverStatusBgColorRes;
    @ColorRes
    int serverStatusTextColorRes;
    @ColorRes
    int listNameTextColorRes;
    @ColorRes
    int listMsgTextColorRes;
    // 没有聊天消息时 视图参数
    @DrawableRes
    int emptyLayoutBgRes;
    @DrawableRes
    int emptyLayoutIconRes;
    @ColorRes
    int emptyLayoutTipColorRes;

    private ChatFragmentAttr(Builder builder) {
        serverStatusBgColorRes = builder.serverStatusBgColorRes;
        serverStatusTextColorRes = builder.serverStatusTextColorRes;
        listNameTextColorRes = builder.listNameTextColorRes;
        listMsgTextColorRes = builder.listMsgTextColorRes;
        emptyLayoutBgRes = builder.emptyLayoutBgRes;
        emptyLayoutIconRes = builder.emptyLayoutIconRes;
        emptyLayoutTipColorRes = builder.emptyLayoutTipColorRes;
        // Runs on every build and passes the prefix even when it was never set, in which case it
        // is null.
        ChatRoomComConfig.setsSmartLiveVisitorNicknamePrefix(builder.nickNamePrefix);
    }

    public int getServerStatusBgColorRes(Context ctx) {
        // A positive id is resolved against the current skin through the given Context; zero or a
        // negative value skips the lookup and is returned as is, so an unset field yields 0.
        return serverStatusBgColorRes > 0 ?
                CommonSkinUtils.getColor(ctx, serverStatusBgColorRes) : serverStatusBgColorRes;
    }

    public int getServerStatusTextColorRes(Context ctx) {
        return serverStatusTextColorRes > 0 ?
                CommonSkinUtils.getColor(ctx, serverStatusTextColorRes) : serverStatusTextColorRes;
    }

    public int getListNameTextColorRes(Context ctx) {
        return listNameTextColorRes > 0 ?
                CommonSkinUtils.getColor(ctx, listNameTextColorRes) : listNameTextColorRes;
    }

    public int getListMsgTextColorRes(Context ctx) {
        return listMsgTextColorRes > 0 ?
                CommonSkinUtils.getColor(ctx, listMsgTextColorRes) : listMsgTextColorRes;
    }

    /**
     * Returns the raw drawable id with no skin lookup, and 0 when the Builder never set it.
     */
    public int getEmptyLayoutBgRes() {
        return emptyLayoutBgRes;
    }

    public int getEmptyLayoutIconRes() {
        return emptyLayoutIconRes;
    }

    public int getEmptyLayoutTipColorRes(Context ctx) {
        return emptyLayoutTipColorRes > 0 ?
                CommonSkinUtils.getColor(ctx, emptyLayoutTipColorRes) : emptyLayoutTipColorRes;
    }

    /**
     * Each setter stores its value and returns the same Builder for chaining; nothing is
     * validated, and build can be called repeatedly to produce separate instances that each
     * reapply the nickname prefix.
     */
    public static final class Builder {
        private int serverStatusBgColorRes;
        private int serverStatusTextColorRes;
        private int listNameTextColorRes;
        private int listMsgTextColorRes;
        private int emptyLayoutBgRes;
        private int emptyLayoutIconRes;
        private int emptyLayoutTipColorRes;
        private String nickNamePrefix;
        public Builder() {
        }

        public Builder serverStatusBgColorRes(@ColorRes int val) {
            serverStatusBgColorRes = val;
            return this;
        }

        public Builder serverStatusTextColorRes(@ColorRes int val) {
            serverStatusTextColorRes = val;
            return this;
        }

        public Builder listNameTextColorRes(@ColorRes int val) {
            listNameTextColorRes = val;
            return this;
        }

        public Builder listMsgTextColorRes(@ColorRes int val) {
            listMsgTextColorRes = val;
            return this;
        }

        public Builder emptyLayoutBgRes(@DrawableRes int val) {
            emptyLayoutBgRes = val;
            return this;
        }

        public Builder emptyLayoutIconRes(@DrawableRes int val) {
            emptyLayoutIconRes = val;
            return this;
        }

        public Builder emptyLayoutTipColorRes(@ColorRes int val) {
            emptyLayoutTipColorRes = val;
            return this;
        }

        public Builder nickNamePrefix(String val) {
            nickNamePrefix = val;
            return this;
        }

        public ChatFragmentAttr build() {
            return new ChatFragmentAttr(this);
        }
    }
}
