/*
 * Base message body whose encoded form is the raw content string itself, so encode and decode
 * round-trip it unchanged. By default a body is saved to the local database, and on receipt it
 * lets processing continue.
 */
package com.nd.android.coresdk.message.body.impl;

import com.nd.android.coresdk.common.enumConst.ProcessorResult;
import com.nd.android.coresdk.message.body.interfaces.IMessageBody;
import com.nd.android.coresdk.message.impl.IMMessage;

/**
 * 正文为一段文本的消息体
 */
public abstract class BaseBody implements IMessageBody {
    protected String mContent = "";

    public void setContent(String content) {
        // A null content becomes an empty string, so mContent is never null; JsonBody relies on
        // this when it calls isEmpty.
        mContent = content == null ? "" : content;
    }

    public String getContent() {
        return mContent;
    }

    @Override
    public String encode() {
        return mContent;
    }

    @Override
    public void decode(String content) {
        setContent(content);
    }

    @Override
    public boolean isSaveDb() {
        return true;
    }

    @Override
    public ProcessorResult processBusiness(IMMessage message) {
        return ProcessorResult.CONTINUE;
    }
}
