/*
 * Step run after an upload: it writes the uploaded entry's id onto the file info and posts that
 * info to the conversation's file list on the transmit server.
 */
package com.nd.android.coresdk.common.transmit.request.normal;

import com.nd.android.coresdk.common.environmentConfig.TransmitConfig;
import com.nd.android.coresdk.message.file.FileInfo;
import com.nd.smartcan.content.base.bean.Dentry;
import com.nd.smartcan.core.restful.ClientResource;

import nd.sdp.android.im.transmit_sdk.task.interfaces.IDoAfterTransmit;

/**
 * 上传后把文件登记到会话的文件列表：POST {transmit}/conv/{cid}/files
 */
public class RegisterConversationFile implements IDoAfterTransmit<Dentry> {
    private final String mConversationId;
    private final FileInfo mFileInfo;

    public RegisterConversationFile(String conversationId, FileInfo fileInfo) {
        mConversationId = conversationId;
        mFileInfo = fileInfo;
    }

    @Override
    public void doAfterTransmit(Dentry dentry) throws Exception {
        // A null dentry id is stored as an empty string before posting.
        mFileInfo.setDentryId(dentry.getDentryId() == null ? "" : dentry.getDentryId().toString());
        // Any exception from building or posting the request propagates out of doAfterTransmit to
        // its caller.
        new ClientResource(TransmitConfig.getTransmitUrl() + "/conv/" + mConversationId + "/files")
                .post(mFileInfo, FileInfo.class);
    }
}
