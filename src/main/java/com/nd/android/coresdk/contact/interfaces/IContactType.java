package com.nd.android.coresdk.contact.interfaces;

import android.support.annotation.Nullable;

import com.nd.android.coresdk.conversation.ConversationBean;
import com.nd.android.coresdk.conversation.impl.IMConversationImpl;

/**
 * 联系人类型接口
 */
public interface IContactType extends Comparable<IContactType> {
    /**
     * 获取类型
     */
    int getType();

    /**
     * 是否是该类型的联系人
     */
    boolean isValid(String uri);

    /**
     * 创建会话
     */
    @Nullable
    IMConversationImpl createConversation(ConversationBean bean);

    /**
     * 获取优先级
     */
    int getPriority();

    /**
     * 描述
     */
    String getDesc();
}
