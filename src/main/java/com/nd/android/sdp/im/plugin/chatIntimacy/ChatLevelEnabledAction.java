/*
 * Forwards the enabled flag of each fetched ChatLevelStatus to the shared ChatLevelEventBus, where
 * icon streams combine it with stored records.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy;

import com.nd.android.sdp.im.plugin.chatIntimacy.bus.ChatLevelEventBus;
import com.nd.android.sdp.im.plugin.chatIntimacy.model.ChatLevelStatus;

import rx.functions.Action1;

/**
 * 取得的开关状态交给等级图标的订阅者
 */
class ChatLevelEnabledAction implements Action1<ChatLevelStatus> {
    final ChatIntimacyFunction function;

    ChatLevelEnabledAction(ChatIntimacyFunction function) {
        this.function = function;
    }

    @Override
    public void call(ChatLevelStatus status) {
        // The bus keeps the latest value, so subscribers that arrive later still receive this
        // flag.
        ChatLevelEventBus.INSTANCE.notifyEnabled(status.isEnabled());
    }
}
