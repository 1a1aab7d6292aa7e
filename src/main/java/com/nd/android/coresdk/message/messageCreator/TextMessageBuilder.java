/*
 * Binds the text builder base to TextBody and adds no behaviour.
 */
package com.nd.android.coresdk.message.messageCreator;

import com.nd.android.coresdk.message.body.impl.TextBody;

/**
 * 文本消息：new TextMessageBuilder().content(text).build()
 */
public class TextMessageBuilder extends BaseTextMessageBuilder<TextBody> {
    public TextMessageBuilder() {
    }
}
