/*
 * Applies one chat level change to the stored record for a friend. It reads the record by user id,
 * merges the new values, writes the record back and emits it. The map must carry a
 * ChatLevelContent under "content" and a ChatLevelEvent under "event_type".
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.business;

import android.text.TextUtils;

import com.nd.android.sdp.im.plugin.chatIntimacy.dao.db.entity.ChatLevelRecord;
import com.nd.android.sdp.im.plugin.chatIntimacy.dao.http.bean.ChatLevelContent;
import com.nd.android.sdp.im.plugin.chatIntimacy.event.ChatLevelEvent;
import com.nd.sdp.imapp.fix.Hack;

import java.sql.SQLException;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class ChatLevelSaveOnSubscribe implements Observable.OnSubscribe<ChatLevelRecord> {
    final ChatLevelSaveMapper mapper;
    final Map params;

    ChatLevelSaveOnSubscribe(ChatLevelSaveMapper mapper, Map params) {
        this.mapper = mapper;
        this.params = params;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void call(Subscriber<? super ChatLevelRecord> subscriber) {
        buildAndSaveChatLevel(subscriber);
    }

    public void buildAndSaveChatLevel(Subscriber<? super ChatLevelRecord> subscriber) {
        ChatLevelContent content = (ChatLevelContent) params.get("content");
        ChatLevelEvent event = (ChatLevelEvent) params.get("event_type");
        try {
            ChatLevelRecord record = mapper.friendBusiness.recordDao
                    .queryRecord("" + content.getUserId());
            // A negative timestamp keeps the stored one, while zero or above replaces it; for
            // example, -1 leaves the stored time unchanged.
            if (content.getTimestamp() >= 0) {
                record.setTimestamp(content.getTimestamp());
            }
            // A null or empty icon keeps the stored icon.
            if (!TextUtils.isEmpty(content.getIcon())) {
                record.setIcon(content.getIcon());
            }
            // An upgrade sets bonus state 0 and a degrade sets 1. Any other event, or none, leaves
            // the stored state as it is.
            if (ChatLevelEvent.UPGRADE == event) {
                record.setBonusState(0);
            }
            if (ChatLevelEvent.DEGRADE == event) {
                record.setBonusState(1);
            }
            mapper.friendBusiness.recordDao.updateRecord(record);
            // Emits the merged record after the write, then completes.
            subscriber.onNext(record);
            subscriber.onCompleted();
        } catch (SQLException e) {
            e.printStackTrace();
            // A database failure reaches the subscriber as an error, unlike the setting loaders,
            // which complete instead.
            subscriber.onError(e);
        }
    }
}
