/*
 * Builds the address for listing the files in one conversation's space: the transmit base URL
 * followed by /conv/{conversationId}/files. SimpleDao is typed to FileList, and getResourceUri is
 * the only hook overridden.
 */
package com.nd.android.coresdk.common.transmit.request.normal.dao;

import com.nd.android.coresdk.common.SimpleDao;
import com.nd.android.coresdk.common.environmentConfig.TransmitConfig;
import com.nd.android.coresdk.common.transmit.bean.FileList;
import com.nd.sdp.android.unclemock.annotations.SimpleSetter;
import com.nd.sdp.imapp.fix.Hack;

/**
 * 获取会话空间群空间个人空间文件列表的请求
 */
public class GetFileListDao extends SimpleDao<FileList> {
    private String conversationId;


    @SimpleSetter("mConversationId")
    public GetFileListDao(String conversationId) {
        this.conversationId = conversationId;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }


    @Override
    protected String getResourceUri() {
        // Example: base B and conversation c1 give B/conv/c1/files. A null id is written as the
        // text null.
        return String.format(TransmitConfig.getTransmitUrl()+"/conv/%s/files", conversationId);
    }
}
