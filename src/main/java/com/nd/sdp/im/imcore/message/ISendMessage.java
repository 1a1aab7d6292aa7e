package com.nd.sdp.im.imcore.message;

import com.nd.sdp.im.transportlayer.aidl.instream.IMessage;

/**
 * 经核心层发出的消息；操作结果按本地消息id找回它
 */
public interface ISendMessage extends IMessage {
}
