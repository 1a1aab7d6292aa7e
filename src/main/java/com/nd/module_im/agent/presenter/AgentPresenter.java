/*
 * Presenter contract for chats with a system (agent) account: it extends the chat presenter with
 * an agent view, handling of conversation-id intents and a menu entry.
 */
package com.nd.module_im.agent.presenter;

import android.content.Intent;
import android.view.Menu;

import com.nd.module_im.im.presenter.ChatPresenter;

/**
 * 系统帐号（应用代理）的聊天
 */
public interface AgentPresenter extends ChatPresenter {

    interface AgentView extends ChatPresenter.View {
    }

    void onViewAttached(AgentView view);

    /**
     * 收到会话id的广播（ACTION_GET_CONVERSATION_ID）：会话id 变化时换用新会话
     */
    void handleIntent(Intent intent);

    /**
     * 加入打开聊天设置的菜单项
     */
    void bindMenu(Menu menu);
}
