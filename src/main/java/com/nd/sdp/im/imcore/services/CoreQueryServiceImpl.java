/*
 * Turns each query into an operator object that is enqueued; answers come back through the
 * listener sets, not as return values. Only the history query alters its arguments on the way.
 */
package com.nd.sdp.im.imcore.services;

import android.content.Context;

import com.nd.sdp.im.imcore.operator.GetConvHistoryMessage;
import com.nd.sdp.im.imcore.operator.GetConvReadCursorBatch;
import com.nd.sdp.im.imcore.operator.GetInboxMessage;
import com.nd.sdp.im.imcore.operator.GetInitConnectionStatus;
import com.nd.sdp.im.imcore.operator.GetPartnerReadCursorBatch;
import com.nd.sdp.im.imcore.operator.QuerySelfLoginDetail;
import com.nd.sdp.im.imcore.operator.QueryUserOnlineInfo;
import com.nd.sdp.im.transportlayer.aidl.instream.PartnerInfo;

import java.util.List;

/**
 * 查询服务：每个查询入队执行
 */
public class CoreQueryServiceImpl implements CoreQueryService {
    /** 拉取更早的历史消息 */
    private static final int DIRECTION_OLDER = 0;

    /**
     * Stored as given and handed to every operator.
     */
    private final Context mContext;

    public CoreQueryServiceImpl(Context context) {
        mContext = context;
    }

    /**
     * 拉取 msgId 之前的 count 条历史消息；msgId 不大于 0 时从最新的消息起
     */
    @Override
    public void getConvHistoryMessage(String convId, long msgId, int count, int convType) {
        // A msgId of 0 or below becomes Long.MAX_VALUE, so the "older than" bound includes every
        // message. For example, msgId 0 with count 20 asks for the 20 newest, while msgId 500 asks
        // for 20 older than 500. The direction is always DIRECTION_OLDER.
        new GetConvHistoryMessage(mContext, convId, msgId > 0 ? msgId : Long.MAX_VALUE, count, DIRECTION_OLDER).enqueue();
    }

    @Override
    public void getInboxMessage(long fromTime, int limit) {
        new GetInboxMessage(mContext, fromTime, limit).enqueue();
    }

    @Override
    public void getConvReadCursorBatch(List<String> convIds) {
        new GetConvReadCursorBatch(mContext, convIds).enqueue();
    }

    @Override
    public void getPartnerReadCursorBatch(List<PartnerInfo> partnerInfos) {
        new GetPartnerReadCursorBatch(mContext, partnerInfos).enqueue();
    }

    @Override
    public void queryUserOnlineInfo(List<String> uids) {
        new QueryUserOnlineInfo(mContext, uids).enqueue();
    }

    @Override
    public void getSelfLoginDetail() {
        new QuerySelfLoginDetail(mContext).enqueue();
    }

    @Override
    public void getInitConnectionStatus() {
        new GetInitConnectionStatus(mContext).enqueue();
    }
}
