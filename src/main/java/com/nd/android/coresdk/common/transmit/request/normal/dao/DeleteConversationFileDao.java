/*
 * Builds the address for deleting one file from a conversation's file space: the transmit base URL
 * followed by /conv/{conversationId}/files/{fileId}. getResourceUri is the only hook it overrides
 * from SimpleDao, whose result type here is Void.
 */
package com.nd.android.coresdk.common.transmit.request.normal.dao;

import com.nd.android.coresdk.common.SimpleDao;
import com.nd.android.coresdk.common.environmentConfig.TransmitConfig;
import com.nd.sdp.android.unclemock.annotations.Setter;
import com.nd.sdp.imapp.fix.Hack;

/**
 * 删除在线文件（路由请求）, 仅删除会话空间中的文件
 */
public class DeleteConversationFileDao extends SimpleDao<Void> {
    /**
     * Both ids are fixed at construction and only read when the address is built.
     */
    private String conversationId;
    private String fileId;

    @Setter(from = "conversationId,fileId", to = "mConversationId,mFileId")
    public DeleteConversationFileDao(String conversationId, String fileId) {
        this.conversationId = conversationId;
        this.fileId = fileId;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }


    @Override
    protected String getResourceUri() {
        // Example: base B, conversation c1 and file f9 give B/conv/c1/files/f9. String.format
        // writes a null id as the text null.
        return String.format(TransmitConfig.getTransmitUrl()+"/conv/%s/files/%s", conversationId, fileId);
    }
}
