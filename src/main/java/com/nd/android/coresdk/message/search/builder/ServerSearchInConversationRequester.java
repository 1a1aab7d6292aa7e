/*
 * Searches one conversation's history on the server through SearchConversationMessageDao and turns
 * the returned history messages into SoughtMessage entries. The time window runs from epoch zero
 * up to beforeTime, with both bounds formatted by encodeTime. Chat URI and group type come from
 * the local conversation when ConversationManager knows it. Each entry is flagged as coming from
 * the server, with a match count of one.
 */
package com.nd.android.coresdk.message.search.builder;

import com.nd.android.coresdk.common.Instance;
import com.nd.android.coresdk.conversation.ConversationManager;
import com.nd.android.coresdk.conversation.interfaces.IIMConversation;
import com.nd.android.coresdk.message.search.MessageSoughtResultList;
import com.nd.android.coresdk.message.search.SearchConversationMessageDao;
import com.nd.android.coresdk.message.search.SoughtMessage;
import com.nd.android.coresdk.message.search.history.HistoryMsg;
import com.nd.android.coresdk.message.search.history.SearchHistoryMsgResult;
import com.nd.android.coresdk.message.search.interfaces.ISoughtResult;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.ArrayList;
import java.util.List;

/**
 * 在服务端会话中搜索的请求类
 */
public class ServerSearchInConversationRequester extends BaseSearchRequester{

    ServerSearchInConversationRequester(BaseSearchRequester searchRequester) {
        super(searchRequester);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected ISoughtResult doSearch(String key) throws DaoException {
        String begTime = encodeTime(0);
        // A before-time of zero or less means now; the field itself is overwritten, so later
        // searches on this requester keep that bound rather than the time they run.
        if (beforeTime <= 0) {
            beforeTime = System.currentTimeMillis();
        }
        String endTime = encodeTime(beforeTime);
        SearchHistoryMsgResult value = new SearchConversationMessageDao(mConversationId, key, begTime, endTime, maxCount, offset).get();
        List<SoughtMessage> soughtMessages = new ArrayList<>();
        MessageSoughtResultList messageSoughtResultList = new MessageSoughtResultList();
        // A null response leaves the result list empty.
        if (value != null) {
            IIMConversation conversation = Instance.get(ConversationManager.class).getConversation(mConversationId);
            String chatUri = null;
            // Fallbacks when the conversation is not known locally: chat URI stays null and group
            // type 0.
            int entityType = 0;
            if (conversation != null) {
                chatUri = conversation.getChatterURI();
                entityType = conversation.getEntityGroupTypeValue();
            }
            for (HistoryMsg historyMsg : value.getHistoryMsgs()) {
                SoughtMessage soughtMessage = new SoughtMessage();
                soughtMessage.setFromServer(true);
                soughtMessage.setConversationId(mConversationId);
                // The message id must parse as a decimal long; that number is stored as the
                // entry's last time.
                soughtMessage.setLastTime(Long.parseLong(historyMsg.getMsgId()));
                soughtMessage.setMatchCount(1);
                soughtMessage.setMsg(historyMsg);
                soughtMessage.setChatterUri(chatUri);
                soughtMessage.setEntityGroupValue(entityType);
                soughtMessages.add(soughtMessage);
            }
            messageSoughtResultList.setItems(soughtMessages);
        }
        return messageSoughtResultList;
    }
}
