/*
 * Chat presenter for agent accounts, built on the general chat presenter. The view attached here
 * also supplies the context used to open the agent info page. A conversation-id intent restarts
 * the presenter on the new conversation, and the menu item opens the agent info page.
 */
package com.nd.module_im.agent.presenter.impl;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.nd.module_im.R;
import com.nd.module_im.agent.activity.AgentInfoActivity;
import com.nd.module_im.agent.presenter.AgentPresenter;
import com.nd.module_im.im.presenter.impl.ChatPresenterImpl;

import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;

public class AgentPresenterImpl extends ChatPresenterImpl implements AgentPresenter {

    /**
     * Activity of the attached view when that view is a support Fragment; it stays null otherwise,
     * and then the menu click does nothing.
     */
    private Context mContext;

    @Override
    public void onViewAttached(AgentView view) {
        attachView(view);
        if (view instanceof android.support.v4.app.Fragment) {
            mContext = ((android.support.v4.app.Fragment) view).getActivity();
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        String conversationId = intent.getStringExtra("conversationId");
        // Restart only when the intent carries a non-empty id that differs from the current
        // conversation's id; with no current conversation nothing happens.
        if (!TextUtils.isEmpty(conversationId) && mConversation != null
                && !conversationId.equals(mConversation.getConversationId())) {
            destroyObserver();
            start(mContactId, conversationId, EntityGroupType.P2P);
        }
    }

    /**
     * Tears down the presenter with destroy() but keeps the view: the view is saved first and
     * reattached afterwards, so the following start() runs with the same view attached.
     */
    private void destroyObserver() {
        View view = mView;
        destroy();
        attachView(view);
    }

    @Override
    public void bindMenu(Menu menu) {
        MenuItem item = menu.add(Menu.NONE, R.id.im_chat_menu_agent_info, Menu.NONE, R.string.im_chat_agent_info_title);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (mContext != null) {
                    AgentInfoActivity.start(mContext, mContactId);
                }
                // The click is reported as handled even when no context is available.
                return true;
            }
        });
    }
}
