/*
 * Picks one level out of a level list, using the id held by the given ChatLevelByIdFunc.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.business;

import com.nd.android.sdp.im.plugin.chatIntimacy.model.ChatLevelInfo;

import java.util.List;

import rx.functions.Func1;

/**
 * 从等级表中取出给定 id 的等级，没有时为 null
 */
class ChatLevelByIdMapper implements Func1<List<ChatLevelInfo>, ChatLevelInfo> {
    final ChatLevelByIdFunc func;

    ChatLevelByIdMapper(ChatLevelByIdFunc func) {
        this.func = func;
    }

    @Override
    public ChatLevelInfo call(List<ChatLevelInfo> levels) {
        // Linear scan returning the first level whose id equals func.levelId; later duplicates are
        // ignored, and an empty list or no match gives null.
        for (ChatLevelInfo level : levels) {
            if (level.getId() == func.levelId) {
                return level;
            }
        }
        return null;
    }
}
