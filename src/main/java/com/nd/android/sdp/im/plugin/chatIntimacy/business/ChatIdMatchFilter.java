/*
 * Predicate over a parameter map that passes only entries whose "content" belongs to the chat id
 * given at construction.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.business;

import com.nd.android.sdp.im.plugin.chatIntimacy.dao.http.bean.ChatLevelContent;
import com.nd.sdp.imapp.fix.Hack;

import java.util.Map;

import rx.functions.Func1;

class ChatIdMatchFilter implements Func1<Map<String, Object>, Boolean> {

    final FriendChatLevelBusinessImpl friendBusiness;
    final String chatId;

    ChatIdMatchFilter(FriendChatLevelBusinessImpl friendBusiness, String chatId) {
        this.friendBusiness = friendBusiness;
        this.chatId = chatId;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public Boolean call(Map<String, Object> params) {
        return matches(params);
    }

    /**
     * The user id is turned into text by string concatenation and compared ignoring case, so chat
     * id "12345" matches user id 12345. The map must hold a ChatLevelContent under "content" or
     * the cast fails.
     */
    public Boolean matches(Map<String, Object> params) {
        ChatLevelContent content = (ChatLevelContent) params.get("content");
        return chatId.equalsIgnoreCase("" + content.getUserId());
    }
}
