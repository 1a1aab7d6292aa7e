/*
 * Flat-map step that turns a parameter map into a deferred write of the matching friend chat level
 * record.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.business;

import com.nd.android.sdp.im.plugin.chatIntimacy.dao.db.entity.ChatLevelRecord;
import com.nd.sdp.imapp.fix.Hack;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

class ChatLevelSaveMapper implements Func1<Map<String, Object>, Observable<ChatLevelRecord>> {
    final FriendChatLevelBusinessImpl friendBusiness;

    ChatLevelSaveMapper(FriendChatLevelBusinessImpl friendBusiness) {
        this.friendBusiness = friendBusiness;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public Observable<ChatLevelRecord> call(Map<String, Object> params) {
        return saveChatLevel(params);
    }

    /**
     * Nothing is read or written until the returned observable is subscribed.
     * ChatLevelSaveOnSubscribe reaches the record DAO through this mapper's friendBusiness field.
     */
    public Observable<ChatLevelRecord> saveChatLevel(Map<String, Object> params) {
        return Observable.create(new ChatLevelSaveOnSubscribe(this, params));
    }
}
