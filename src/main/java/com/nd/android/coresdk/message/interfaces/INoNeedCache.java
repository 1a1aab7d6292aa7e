package com.nd.android.coresdk.message.interfaces;

/**
 * 消息体的标记：会话id未取得时也不暂存，直接发送
 */
public interface INoNeedCache {
}
