/*
 * Callback that receives read cursors per conversation. The two methods are split by whether the
 * reader was this user on another device or the partner.
 */
package com.nd.sdp.im.imcore.callback;

import com.nd.sdp.im.transportlayer.aidl.outstream.ConvReadCursor;
import java.util.List;

/**
 * 已读位置：自己在其他端已读，对方已读
 */
public interface IOnMessageReadListener {
    void onMessageReadBySelf(List<ConvReadCursor> readCursors);

    void onMessageReadByPartner(List<ConvReadCursor> readCursors);
}
