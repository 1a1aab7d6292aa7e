/*
 * Single-instance enum that answers with the service name from TransmitConfig for any conversation
 * and file type.
 */
package com.nd.module_im.im.widget.chat_listitem.item_presenter.impl;

import com.nd.android.coresdk.common.environmentConfig.TransmitConfig;
import com.nd.android.coresdk.common.transmit.enumConst.TransmitFileType;

/**
 * 会话文件所在的内容服务名
 */
public enum ConversationServiceNameManager {
    INSTANCE;

    /**
     * @return 会话文件的服务名（各会话、各类文件相同）
     */
    public String getServiceName(String conversationId, TransmitFileType type) {
        return TransmitConfig.getServiceName();
    }
}
