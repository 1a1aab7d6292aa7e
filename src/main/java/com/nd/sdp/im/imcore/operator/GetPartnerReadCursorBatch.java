/*
 * Fetches read positions for a batch of one-to-one conversations. The constructor checks the
 * PartnerInfo list, and doAction hands it unchanged to getPartnerReadCursorBatch; a
 * RemoteException is printed and swallowed.
 */
package com.nd.sdp.im.imcore.operator;

import android.content.Context;
import android.os.RemoteException;

import com.nd.sdp.im.transportlayer.aidl.instream.PartnerInfo;
import com.nd.sdp.imapp.fix.Hack;

import java.util.List;

/**
 * 获取点对点会话已读位置
 */
public class GetPartnerReadCursorBatch extends BaseCoreAction {
    private List<PartnerInfo> partnerInfos;

    public GetPartnerReadCursorBatch(Context context, List<PartnerInfo> partnerInfos) {
        super(context);

        // A null or empty list throws at construction; the entries themselves are not checked.
        if (partnerInfos == null || partnerInfos.isEmpty()) {
            throw new IllegalArgumentException("Param partnerInfos can not be empty.");
        }

        this.partnerInfos = partnerInfos;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void doAction() {
        try {
            mCoreLayerOperator.getPartnerReadCursorBatch(partnerInfos);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
