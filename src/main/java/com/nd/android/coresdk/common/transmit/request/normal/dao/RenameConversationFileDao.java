/*
 * Builds the address for renaming one file in a conversation's file space. The address is
 * /conv/{conversationId}/files/{fileId} on the transmit base URL, exactly the same as the delete
 * request's, so the two requests differ in their class and not in their address.
 */
package com.nd.android.coresdk.common.transmit.request.normal.dao;

import com.nd.android.coresdk.common.SimpleDao;
import com.nd.android.coresdk.common.environmentConfig.TransmitConfig;
import com.nd.sdp.android.unclemock.annotations.Setter;
import com.nd.sdp.imapp.fix.Hack;

/**
 * 重命名在线文件（路由请求）
 */
public class RenameConversationFileDao extends SimpleDao<Void> {
    private String conversationId;
    private String fileId;

    @Setter(from = "conversationId,fileId", to = "mConversationId,mFileId")
    public RenameConversationFileDao(String conversationId, String fileId) {
        this.conversationId = conversationId;
        this.fileId = fileId;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }


    @Override
    protected String getResourceUri() {
        // Example: base B, conversation c1 and file f9 give B/conv/c1/files/f9.
        return String.format(TransmitConfig.getTransmitUrl()+"/conv/%s/files/%s", conversationId, fileId);
    }
}
