/*
 * Holds the search settings (conversation id, result limit, start offset, upper time bound,
 * filter) behind a fluent interface and runs the local search across all conversations. before,
 * limit, offset and filter return the same object. inConversation and fromServer return a new
 * subclass instance built by the copy constructor, so the object's type selects the search scope,
 * and each subclass overrides doSearch. This base doSearch pages through MessageSearchDb, adds
 * chat URI and group type from ConversationManager, and applies the filter. encodeTime formats
 * time bounds for the server-backed subclasses.
 */
package com.nd.android.coresdk.message.search.builder;

import com.nd.android.coresdk.common.Instance;
import com.nd.android.coresdk.conversation.ConversationManager;
import com.nd.android.coresdk.conversation.interfaces.IIMConversation;
import com.nd.android.coresdk.message.db.MessageSearchDb;
import com.nd.android.coresdk.message.search.MessageSoughtResultList;
import com.nd.android.coresdk.message.search.SoughtMessage;
import com.nd.android.coresdk.message.search.filter.IMessageSoughtFilter;
import com.nd.android.coresdk.message.search.interfaces.ISoughtResult;
import com.nd.sdp.im.common.utils.string.ISO8601Format;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.exception.DaoException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.List;

/**
 * 基础的搜索信息请求类，构建其子类
 */
public class BaseSearchRequester implements ISearch<BaseSearchRequester, IMessageSoughtFilter> {

    protected String mConversationId;
    /**
     * Upper bound on the number of results kept; the same value is also passed to MessageSearchDb
     * for every batch query.
     */
    int maxCount = 100;
    long offset;
    long beforeTime;

    private IMessageSoughtFilter filter;

    BaseSearchRequester() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Copies conversation id, limit, offset and before-time into a requester of another type;
     * filter is not among the copied fields, so the new object starts with none.
     */
    BaseSearchRequester (BaseSearchRequester searchRequester) {
        mConversationId = searchRequester.mConversationId;
        maxCount = searchRequester.maxCount;
        offset = searchRequester.offset;
        beforeTime = searchRequester.beforeTime;
    }

    @Override
    public BaseSearchRequester inConversation(String conversationId) {
        mConversationId = conversationId;
        // The id is stored on this object first so the copy constructor carries it into the new
        // requester.
        return new LocalSearchInConversationRequester(this);
    }

    @Override
    public BaseSearchRequester fromServer() {
        return new ServerSearchRequester(this);
    }

    @Override
    public BaseSearchRequester before(long time) {
        beforeTime = time;
        return this;
    }

    @Override
    public BaseSearchRequester limit(int count) {
        maxCount = count;
        return this;
    }

    @Override
    public BaseSearchRequester offset(long offset) {
        this.offset = offset;
        return this;
    }

    @Override
    public BaseSearchRequester filter(IMessageSoughtFilter filter) {
        this.filter = filter;
        return this;
    }

    /**
     * Scans the local index batch by batch until maxCount messages pass the filter or the database
     * has no more rows. When a filter is set, only messages it accepts are kept; with no filter
     * every matching message is kept.
     */
    protected ISoughtResult doSearch(final String key) throws DaoException {
        MessageSoughtResultList result = new MessageSoughtResultList();
        List<SoughtMessage> returnResultList = result.getItems();

        // 判断是否大于等于规定的条数，如果大于就直接返回
        while (returnResultList.size() < maxCount) {
            // Each query starts at the caller's offset plus the rows already scanned, so dropped
            // rows are not fetched again; e.g. a batch of 100 rows with 30 dropped keeps 70, and
            // the next query starts 100 rows further on.
            List<SoughtMessage> soughtMessages =
                    MessageSearchDb.searchMessageByKey(key, beforeTime, maxCount, offset + result.getOffset());
            // 如果没有返回结果，就直接跳出循环
            if (soughtMessages.size() == 0) {
                break;
            }

            // 获取群组类型，和聊天对象的URI
            for (SoughtMessage soughtMessage : soughtMessages) {
                // Counted before any skip, so rows whose conversation is unknown or that the
                // filter rejects still advance the offset.
                result.setOffset(result.getOffset() + 1);
                String conversationId = soughtMessage.getConversationId();
                IIMConversation conversation = Instance.get(ConversationManager.class)
                        .getConversation(conversationId);
                if (conversation == null) {
                    continue;
                }
                soughtMessage.setChatterUri(conversation.getChatterURI());
                soughtMessage.setEntityGroupValue(conversation.getEntityGroupTypeValue());

                if (filter == null || filter.isValid(soughtMessage)) {
                    returnResultList.add(soughtMessage);
                }
                // Stops mid-batch once full, leaving the rest of the batch uncounted in the
                // offset; the while condition then ends the loop.
                if (returnResultList.size() == maxCount) {
                    break;
                }
            }
        }
        return result;
    }

    String encodeTime(long time) {
        String ret;
        try {
            // The time is written as an ISO 8601 GMT string, then URL-encoded; the fallback
            // encodes with the platform default charset.
            ret = URLEncoder.encode(ISO8601Format.formatDateTimeGMT(new Date(time)), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            ret = URLEncoder.encode(ISO8601Format.formatDateTimeGMT(new Date(time)));
        }
        return ret;
    }
}
