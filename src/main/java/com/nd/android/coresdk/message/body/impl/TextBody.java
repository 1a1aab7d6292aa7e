/*
 * Plain text message body that is sent and stored as the text itself.
 */
package com.nd.android.coresdk.message.body.impl;

/**
 * 文本消息
 */
public class TextBody extends BaseBody {
    public static final String CONTENT_TYPE = "text/plain";

    @Override
    public String getContentType() {
        return CONTENT_TYPE;
    }
}
