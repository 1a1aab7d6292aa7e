/*
 * Asks the IM core query service for the other party's read position in point-to-point
 * conversations. The answer arrives later through the read callback, not as a return value.
 */
package com.nd.android.coresdk.transportLayer.request;

import com.nd.sdp.im.imcore.IMCore;
import com.nd.sdp.im.transportlayer.aidl.instream.PartnerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询点对点会话中对方的已读位置，结果经已读回调（对方已读）返回
 */
public final class QueryPartnerReadCursorHelp {

    private QueryPartnerReadCursorHelp() {
    }

    public static void queryReadCursor(String conversationId, String uri) {
        // Wraps the single conversation and uri pair in a one-item list, so both entry points
        // share the batch path.
        List<PartnerInfo> list = new ArrayList<PartnerInfo>();
        list.add(new PartnerInfo(conversationId, uri));
        queryReadCursorBatch(list);
    }

    public static void queryReadCursorBatch(List<PartnerInfo> partners) {
        // A null or empty list sends no request.
        if (partners != null && !partners.isEmpty()) {
            IMCore.instance.getQueryService().getPartnerReadCursorBatch(partners);
        }
    }
}
