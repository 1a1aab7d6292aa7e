/*
 * Contract for per-friend level data: an icon query per chat, and marking a bonus as played.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.business;

import android.support.v4.util.Pair;

import rx.Observable;

public interface FriendChatLevelBusiness {
    Observable<Pair<String, Boolean>> getChatLevelIcon(String chatId);

    void setBonusPlayed(String friendId);
}
