/*
 * Runs a full-text search across all conversations on the server through SearchMessageDao, over
 * the window from epoch zero to beforeTime. inConversation switches to
 * ServerSearchInConversationRequester, keeping the server source while narrowing the scope. The
 * result is the DAO's list, with the group value set from each item's chat URI.
 */
package com.nd.android.coresdk.message.search.builder;

import android.text.TextUtils;

import com.nd.android.coresdk.message.search.MessageSoughtResultList;
import com.nd.android.coresdk.message.search.SearchMessageDao;
import com.nd.android.coresdk.message.search.SoughtMessage;
import com.nd.android.coresdk.message.search.interfaces.ISoughtMessage;
import com.nd.android.coresdk.message.search.interfaces.ISoughtResult;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.exception.DaoException;

/**
 * 根据服务端进行全文检索的请求类
 */
public class ServerSearchRequester extends BaseSearchRequester{

    ServerSearchRequester(BaseSearchRequester searchRequester) {
        super(searchRequester);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public BaseSearchRequester inConversation(String conversationId) {
        mConversationId = conversationId;
        return new ServerSearchInConversationRequester(this);
    }

    @Override
    protected ISoughtResult doSearch(String key) throws DaoException {
        String begTime = encodeTime(0);
        // As in the conversation search, zero or less becomes the current time and is written back
        // to the field.
        if (beforeTime <= 0) {
            beforeTime = System.currentTimeMillis();
        }
        String endTime = encodeTime(beforeTime);
        MessageSoughtResultList value = new SearchMessageDao(key, begTime, endTime, maxCount, offset).get();
        if (value == null) {
            value = new MessageSoughtResultList();
        } else {
            for (ISoughtMessage seekingMessage : value.getSearchedMessageList()) {
                // The group value is 1 when the chat URI is null or empty and 0 otherwise; each
                // item is cast to SoughtMessage to set it.
                if (TextUtils.isEmpty(seekingMessage.getChatterUri())) {
                    ((SoughtMessage) seekingMessage).setEntityGroupValue(1);
                } else {
                    ((SoughtMessage) seekingMessage).setEntityGroupValue(0);
                }
            }
        }
        return value;
    }
}
