/*
 * Builds the address of the conversation-scoped get_token action: the transmit base URL followed
 * by /conv/{conversationId}/files/actions/get_token. SimpleDao is typed to TokenInfo, and
 * getResourceUri is the only hook overridden.
 */
package com.nd.android.coresdk.common.transmit.request.normal.dao;

import com.nd.android.coresdk.common.SimpleDao;
import com.nd.android.coresdk.common.environmentConfig.TransmitConfig;
import com.nd.sdp.android.unclemock.annotations.SimpleSetter;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.content.base.authorize.TokenInfo;

/**
 * 用于CS的获取token的请求
 */
public class GetTokenDao extends SimpleDao<TokenInfo> {
    private String conversationId;


    @SimpleSetter("mConversationId")
    public GetTokenDao(String conversationId) {
        this.conversationId = conversationId;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }


    @Override
    protected String getResourceUri() {
        // Example: base B and conversation c1 give B/conv/c1/files/actions/get_token. A null id is
        // written as the text null.
        return String.format(TransmitConfig.getTransmitUrl()+"/conv/%s/files/actions/get_token", conversationId);
    }
}
