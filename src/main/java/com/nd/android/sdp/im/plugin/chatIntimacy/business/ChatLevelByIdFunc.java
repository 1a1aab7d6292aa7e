/*
 * Resolves one chat level by id. A cached row is converted directly; otherwise the full remote
 * list is loaded and ChatLevelByIdMapper picks from it using the stored levelId.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.business;

import com.nd.android.sdp.im.plugin.chatIntimacy.dao.db.entity.CachedChatLevel;
import com.nd.android.sdp.im.plugin.chatIntimacy.model.ChatLevelInfo;
import com.nd.android.sdp.im.plugin.chatIntimacy.utils.ChatLevelConverter;
import com.nd.sdp.imapp.fix.Hack;

import rx.Observable;
import rx.functions.Func1;

class ChatLevelByIdFunc implements Func1<CachedChatLevel, Observable<ChatLevelInfo>> {
    final ChatLevelBusinessImpl levelBusiness;
    final int levelId;

    ChatLevelByIdFunc(ChatLevelBusinessImpl levelBusiness, int levelId) {
        this.levelBusiness = levelBusiness;
        this.levelId = levelId;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public Observable<ChatLevelInfo> call(CachedChatLevel cachedLevel) {
        return resolveLevel(cachedLevel);
    }

    public Observable<ChatLevelInfo> resolveLevel(CachedChatLevel cachedLevel) {
        // A null cached row counts as a miss. A non-null row is converted and emitted once without
        // any network call.
        return cachedLevel == null
                ? this.levelBusiness.loadRemoteChatLevels().map(new ChatLevelByIdMapper(this))
                : Observable.just(ChatLevelConverter.toLevelInfo(cachedLevel));
    }
}
