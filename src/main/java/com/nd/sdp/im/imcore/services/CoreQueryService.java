package com.nd.sdp.im.imcore.services;

import com.nd.sdp.im.transportlayer.aidl.instream.PartnerInfo;

import java.util.List;

/**
 * 查询服务，结果经 CoreCallbackService 的监听者回报
 */
public interface CoreQueryService {

    /**
     * 拉取会话的历史消息
     *
     * @param msgId     从这条消息往前（不含）
     * @param count     条数
     * @param convType  会话的实体组类型
     */
    void getConvHistoryMessage(String convId, long msgId, int count, int convType);

    void getInboxMessage(long fromTime, int limit);

    void getConvReadCursorBatch(List<String> convIds);

    void getPartnerReadCursorBatch(List<PartnerInfo> partnerInfos);

    void queryUserOnlineInfo(List<String> uids);

    void getSelfLoginDetail();

    /**
     * 以连接状态的回调报告当前状态
     */
    void getInitConnectionStatus();
}
