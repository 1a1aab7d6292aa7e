/*
 * Builds and runs a REST GET that searches one conversation's history on the history-message
 * service. It maps the response to SearchHistoryMsgResult. All query values are fixed at
 * construction, and get makes one blocking request each time it is called.
 */
package com.nd.android.coresdk.message.search;

import android.net.Uri;

import com.nd.android.coresdk.common.environmentConfig.HistoryMsgConfig;
import com.nd.android.coresdk.message.search.history.SearchHistoryMsgResult;
import com.nd.smartcan.frame.dao.RestDao;
import com.nd.smartcan.frame.exception.DaoException;

/**
 * 在服务端搜索一个会话的历史消息：与 SearchHistoryMsgDao 同一接口，时间已编码
 */
public class SearchConversationMessageDao extends RestDao<SearchHistoryMsgResult> {
    private final String mConversationId;
    private final String mKey;
    private final String mBeginTime;
    private final String mEndTime;
    private final int mMaxCount;
    private final long mOffset;

    /**
     * @param beginTime 已编码的起始时间
     * @param endTime   已编码的结束时间
     */
    public SearchConversationMessageDao(String conversationId, String key, String beginTime, String endTime, int maxCount,
                                        long offset) {
        mConversationId = conversationId;
        mKey = key;
        mBeginTime = beginTime;
        mEndTime = endTime;
        mMaxCount = maxCount;
        mOffset = offset;
    }

    public SearchHistoryMsgResult get() throws DaoException {
        // Only the keyword goes through Uri.encode. The times are inserted as given because the
        // caller passes them already encoded. The offset is clamped at 0, so -5 is sent as 0.
        // maxCount is sent unchanged.
        String url = getResourceUri() + "api/msg/" + mConversationId + "/actions/seach?keyword=" + Uri.encode(mKey)
                + "&begin_time=" + mBeginTime + "&end_time=" + mEndTime + "&$offset=" + Math.max(0, mOffset)
                + "&$limit=" + mMaxCount;
        // Blocking network call. Failures come out as DaoException.
        return get(url, null, SearchHistoryMsgResult.class);
    }

    @Override
    protected String getResourceUri() {
        // The base address comes from the environment config, and the path above is appended to it
        // directly.
        return HistoryMsgConfig.getHistoryMsgService();
    }
}
