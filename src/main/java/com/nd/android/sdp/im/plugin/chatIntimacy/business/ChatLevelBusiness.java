/*
 * Contract for reading chat level definitions, either as a cached or refreshed list or as one
 * level by id.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.business;

import com.nd.android.sdp.im.plugin.chatIntimacy.model.ChatLevelInfo;

import java.util.List;

import rx.Observable;

public interface ChatLevelBusiness {
    Observable<List<ChatLevelInfo>> getChatLevels();

    Observable<ChatLevelInfo> getChatLevel(int levelId);

    Observable<List<ChatLevelInfo>> getChatLevels(boolean forceRefresh);
}
