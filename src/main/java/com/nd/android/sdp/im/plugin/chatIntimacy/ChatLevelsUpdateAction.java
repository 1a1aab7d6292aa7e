/*
 * Final step after the level table is refreshed: logs how many levels arrived, under the
 * ChatIntimacyFunction tag.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy;

import android.util.Log;

import com.nd.android.sdp.im.plugin.chatIntimacy.model.ChatLevelInfo;

import java.util.List;

import rx.functions.Action1;

/**
 * 从服务端更新了等级表（已存入本地）
 */
class ChatLevelsUpdateAction implements Action1<List<ChatLevelInfo>> {
    final ChatIntimacyFunction function;

    ChatLevelsUpdateAction(ChatIntimacyFunction function) {
        this.function = function;
    }

    @Override
    public void call(List<ChatLevelInfo> levels) {
        // Only the count is logged; the list itself is neither kept nor changed.
        Log.d("ChatIntimacyFunction", levels.size() + " chat levels");
    }
}
