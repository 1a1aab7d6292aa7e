/*
 * Searches one local conversation with a single MessageSearchDb query, using the conversation id,
 * before-time, limit and offset copied from the requester that created it. It returns an empty
 * result when the conversation is unknown or has no messages. Otherwise it stamps every found
 * message with that conversation's chat URI and group type. fromServer carries the same settings
 * to the server-side conversation search.
 */
package com.nd.android.coresdk.message.search.builder;

import com.nd.android.coresdk.common.Instance;
import com.nd.android.coresdk.conversation.ConversationManager;
import com.nd.android.coresdk.conversation.interfaces.IIMConversation;
import com.nd.android.coresdk.message.db.MessageSearchDb;
import com.nd.android.coresdk.message.search.MessageSoughtResultList;
import com.nd.android.coresdk.message.search.SoughtMessage;
import com.nd.android.coresdk.message.search.interfaces.ISoughtResult;
import com.nd.sdp.imapp.fix.Hack;

import java.util.List;

/**
 * 在本地会话中查找的请求类
 */
public class LocalSearchInConversationRequester extends BaseSearchRequester {
    LocalSearchInConversationRequester(BaseSearchRequester searchRequester) {
        super(searchRequester);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public BaseSearchRequester fromServer() {
        return new ServerSearchInConversationRequester(this);
    }

    @Override
    protected ISoughtResult doSearch(String key) {
        MessageSoughtResultList messageSoughtResultList = new MessageSoughtResultList();
        //首先获取当前的会话
        IIMConversation conversation = Instance.get(ConversationManager.class).getConversation(mConversationId);
        if (conversation == null) {
            return messageSoughtResultList;
        }
        //如果消息是空，就直接返回
        if (conversation.getLastMsgTime() <= 0) {
            return messageSoughtResultList;
        }
        // Unlike the base search, this runs one query with no filter and no refill loop, returning
        // whatever that query yields.
        List<SoughtMessage> soughtMessages =
                MessageSearchDb.searchConversationMessageByKey(mConversationId, key, beforeTime, maxCount, offset);
        for (SoughtMessage message : soughtMessages) {
            message.setChatterUri(conversation.getChatterURI());
            message.setEntityGroupValue(conversation.getEntityGroupTypeValue());
        }
        messageSoughtResultList.setItems(soughtMessages);
        return messageSoughtResultList;
    }
}
