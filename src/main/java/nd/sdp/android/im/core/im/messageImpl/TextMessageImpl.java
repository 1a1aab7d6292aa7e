/*
 * Text message wrapper whose getText reads the content of the core message's TextBody.
 */
package nd.sdp.android.im.core.im.messageImpl;

import com.nd.android.coresdk.message.body.impl.TextBody;
import com.nd.android.coresdk.message.impl.IMMessage;

import nd.sdp.android.im.sdk.im.message.ITextMessage;

/**
 * 文本消息
 */
public class TextMessageImpl extends SDPMessageImpl implements ITextMessage {

    public TextMessageImpl(IMMessage message) {
        super(message);
    }

    @Override
    public CharSequence getText() {
        // The cast holds for instances made by SDPMessageImpl.wrap, which creates this class only
        // for TextBody bodies.
        return ((TextBody) mMessage.getBody()).getContent();
    }
}
