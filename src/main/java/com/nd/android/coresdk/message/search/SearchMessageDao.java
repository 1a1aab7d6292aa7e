/*
 * Runs a blocking REST GET that searches every conversation's history on the history-message
 * service. Jackson maps the reply to a MessageSoughtResultList, which groups results per
 * conversation. The search values are set once in the constructor and are read by get.
 */
package com.nd.android.coresdk.message.search;

import android.net.Uri;

import com.nd.android.coresdk.common.environmentConfig.HistoryMsgConfig;
import com.nd.smartcan.frame.dao.RestDao;
import com.nd.smartcan.frame.exception.DaoException;

/**
 * 在服务端搜索全部会话的历史消息：GET {history}api/msg/actions/search，结果按会话
 */
public class SearchMessageDao extends RestDao<MessageSoughtResultList> {
    private final String mKey;
    private final String mBeginTime;
    private final String mEndTime;
    private final int mMaxCount;
    private final long mOffset;

    /**
     * @param beginTime 已编码的起始时间
     * @param endTime   已编码的结束时间
     */
    public SearchMessageDao(String key, String beginTime, String endTime, int maxCount, long offset) {
        mKey = key;
        mBeginTime = beginTime;
        mEndTime = endTime;
        mMaxCount = maxCount;
        mOffset = offset;
    }

    public MessageSoughtResultList get() throws DaoException {
        // The keyword is URL-encoded, while the time bounds are used exactly as passed. A negative
        // offset becomes 0, for example Math.max(0, -1) gives 0.
        String url = getResourceUri() + "api/msg/actions/search?keyword=" + Uri.encode(mKey) + "&begin_time=" + mBeginTime
                + "&end_time=" + mEndTime + "&$offset=" + Math.max(0, mOffset) + "&$limit=" + mMaxCount;
        // Any transport or parsing failure comes out as DaoException.
        return get(url, null, MessageSoughtResultList.class);
    }

    @Override
    protected String getResourceUri() {
        return HistoryMsgConfig.getHistoryMsgService();
    }
}
