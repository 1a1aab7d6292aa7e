/*
 * Loads chat level definitions from a local database and an HTTP client, preferring the local
 * copy. Reads chain small operator classes that receive this instance and reach its DAO, its
 * client and its package methods, including the remote load that by-id lookups fall back on.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.business;

import android.content.Context;

import com.nd.android.sdp.im.plugin.chatIntimacy.dao.db.ChatLevelDao;
import com.nd.android.sdp.im.plugin.chatIntimacy.dao.db.entity.CachedChatLevel;
import com.nd.android.sdp.im.plugin.chatIntimacy.dao.http.ChatLevelHttpClient;
import com.nd.android.sdp.im.plugin.chatIntimacy.dao.http.bean.ChatLevelItem;
import com.nd.android.sdp.im.plugin.chatIntimacy.model.ChatLevelInfo;
import com.nd.sdp.imapp.fix.Hack;

import java.util.List;

import rx.Observable;

public class ChatLevelBusinessImpl implements ChatLevelBusiness {
    final ChatLevelDao levelDao;
    final ChatLevelHttpClient httpClient;

    public ChatLevelBusinessImpl(Context context) {
        this.levelDao = new ChatLevelDao(context);
        this.httpClient = new ChatLevelHttpClient();
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public Observable<List<ChatLevelInfo>> getChatLevels() {
        // Both observables are lazy, so nothing is read until the returned stream is subscribed.
        Observable<List<ChatLevelInfo>> localLevels = loadLocalChatLevels();
        Observable<List<ChatLevelInfo>> remoteLevels = loadRemoteChatLevels();
        // concatWith subscribes to the remote source only after the local one completes, and first
        // takes the first list and unsubscribes. A local hit therefore never touches the network.
        // If neither source emits, first signals an error.
        Observable<List<ChatLevelInfo>> chatLevels = localLevels.concatWith(remoteLevels).first();
        return chatLevels.map(new ChatLevelListMapper(this));
    }

    @Override
    public Observable<List<ChatLevelInfo>> getChatLevels(boolean forceRefresh) {
        // The forced path returns the remote list as it comes, without the ChatLevelListMapper
        // step that the cached path applies.
        return forceRefresh
                ? loadRemoteChatLevels()
                : getChatLevels();
    }

    @Override
    public Observable<ChatLevelInfo> getChatLevel(int levelId) {
        // Ids of zero or below skip all lookups and emit a single null.
        if (levelId <= 0) {
            return Observable.just(null);
        }
        Observable<CachedChatLevel> cachedLevel = Observable.create(new LocalLevelByIdOnSubscribe(this, levelId));
        // The cached lookup runs first, and ChatLevelByIdFunc then decides whether the remote list
        // is needed.
        return cachedLevel.flatMap(new ChatLevelByIdFunc(this, levelId));
    }

    private Observable<List<ChatLevelInfo>> loadLocalChatLevels() {
        return Observable
                .create(new LocalLevelsOnSubscribe(this))
                .map(new LocalLevelsMapper(this));
    }

    /**
     * Package visible so that ChatLevelByIdFunc can fall back to it.
     */
    final Observable<List<ChatLevelInfo>> loadRemoteChatLevels() {
        return Observable
                .create(new RemoteLevelsOnSubscribe(this))
                .flatMap(new RemoteLevelsFlatFunc(this))
                .map(new RemoteLevelsMapper(this));
    }

    Observable<List<ChatLevelItem>> saveChatLevels(List<ChatLevelItem> items) {
        return Observable.create(new LevelsSaveOnSubscribe(this, items));
    }
}
