/*
 * Turns the server's level list into the model list, as an RxJava map step. It makes one
 * ChatLevelInfo for each ChatLevelItem.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.business;

import com.nd.android.sdp.im.plugin.chatIntimacy.dao.http.bean.ChatLevelItem;
import com.nd.android.sdp.im.plugin.chatIntimacy.model.ChatLevelInfo;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

class RemoteLevelsMapper implements Func1<List<ChatLevelItem>, List<ChatLevelInfo>> {
    final ChatLevelBusinessImpl levelBusiness;

    RemoteLevelsMapper(ChatLevelBusinessImpl levelBusiness) {
        this.levelBusiness = levelBusiness;
    }

    @Override
    public List<ChatLevelInfo> call(List<ChatLevelItem> items) {
        List<ChatLevelInfo> infos = new ArrayList<ChatLevelInfo>();
        // Count and order are kept, so three items give three infos in the same order. An empty
        // list gives an empty list, and a null list throws from the for-each loop.
        for (ChatLevelItem item : items) {
            infos.add(new ChatLevelInfo(item.getId(), item.getTitle(), item.getIcon(), item.getStatus()));
        }
        return infos;
    }
}
