/*
 * Declares the conversation-level cloud message operations: fetching history from the server as an
 * observable of QueryHistoryResult, and searching history by text within a time window.
 * QueryHistoryResult is the holder that is delivered through CloudMessagePublishSubject and
 * filtered by conversation id in CloudMessageImpl.
 */
package com.nd.android.coresdk.business.cloudMessage;

import android.support.annotation.Keep;

import com.nd.android.coresdk.business.IBusiness;
import com.nd.android.coresdk.message.interfaces.IMessage;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

@Keep
public interface CloudMessage extends IBusiness {

    /**
     * 获取历史消息
     * 本接口会从服务器获取历史消息
     *
     * @param iMsgId 最晚一条本地保存的消息id
     * @param iCount 获取消息的条数
     * @return
     */
    Observable<QueryHistoryResult> getHistoryMessages(long iMsgId, int iCount);

    /**
     * 搜索符合内容的历史消息
     *
     * @param strText 搜索的文本
     * @param start   从第几条开始搜索
     * @param count   最大搜索数
     * @param begin   起始时间
     * @param end     结束时间
     * @return
     * @throws DaoException
     */
    List<IMessage> searchHistoryMessage(String strText, long start, int count, String begin, String end) throws DaoException;

    /**
     * 请求历史消息返回结果
     */
    class QueryHistoryResult {
        /**
         * 本次查询返回结果中最大的消息id
         */
        public long maxMsgId;

        /**
         * 本次查询返回结果中最小的消息id
         */
        public long minMsgId;

        /**
         * 本次返回结果所属的会话id
         */
        public String conversationId;

        /**
         * 该会话的消息列表
         */
        public ArrayList<IMessage> messages;

        /**
         * Fields stay at their defaults, 0 for the ids and null for the references, until whoever
         * publishes the result fills them in.
         */
        public QueryHistoryResult() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public String toString() {
            // The messages list is left out, so the text stays short no matter how many messages
            // came back.
            return "QueryHistoryResult{" +
                    "maxMsgId=" + maxMsgId +
                    ", minMsgId=" + minMsgId +
                    ", conversationId='" + conversationId + '\'' +
                    '}';
        }
    }

}
