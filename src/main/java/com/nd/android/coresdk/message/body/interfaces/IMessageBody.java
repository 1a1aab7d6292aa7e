/*
 * Contract for a message body: its content type, its encoding to and decoding from a content
 * string, whether it is stored locally, and its handling on receipt.
 */
package com.nd.android.coresdk.message.body.interfaces;

import com.nd.android.coresdk.common.enumConst.ProcessorResult;
import com.nd.android.coresdk.message.impl.IMMessage;

/**
 * 消息体：内容类型与编码后的正文
 */
public interface IMessageBody {
    String getContentType();

    /**
     * @return 编码后的正文
     */
    String encode();

    /**
     * 从编码后的正文还原
     */
    void decode(String content);

    /**
     * @return 是否保存到本地数据库
     */
    boolean isSaveDb();

    /**
     * 收到消息时的业务处理；FINISH 表示已处理完，不再交给会话
     */
    ProcessorResult processBusiness(IMMessage message);
}
