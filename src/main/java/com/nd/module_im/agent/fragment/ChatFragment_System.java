/*
 * Specializes the shared chat fragment by installing an agent presenter as its chat presenter,
 * forwarding broadcast intents with action "ACTION_GET_CONVERSATION_ID" to that presenter, and
 * letting it bind the options menu. The receiver is registered in initActivityEvent and
 * unregistered in onDestroy.
 */
package com.nd.module_im.agent.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Menu;
import android.view.MenuInflater;

import com.nd.module_im.agent.presenter.AgentPresenter;
import com.nd.module_im.agent.presenter.impl.AgentPresenterImpl;
import com.nd.module_im.im.fragment.ChatFragment;
import com.nd.sdp.imapp.fix.Hack;

/**
 * 系统帐号聊天界面
 */
public class ChatFragment_System extends ChatFragment implements AgentPresenter.AgentView {

    private BroadcastReceiver chatReceiver;
    private AgentPresenter presenter;

    public ChatFragment_System() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void initPresenter() {
        // The presenter is attached to this view and also stored as the base mChatPresenter, so
        // the base fragment drives the same object.
        presenter = new AgentPresenterImpl();
        presenter.onViewAttached(this);
        mChatPresenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver exists only if initActivityEvent ran; the guard avoids unregistering one
        // that was never registered.
        if (chatReceiver != null) {
            getActivity().unregisterReceiver(chatReceiver);
        }
    }

    @Override
    protected void initActivityEvent() {
        super.initActivityEvent();
        chatReceiver = new BroadcastReceiver() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onReceive(Context context, Intent intent) {
                presenter.handleIntent(intent);
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_GET_CONVERSATION_ID");
        getActivity().registerReceiver(chatReceiver, intentFilter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
        // The superclass fills the menu first so the presenter binds to the finished menu.
        presenter.bindMenu(menu);

    }

    @Override
    public int getChatType() {
        return 3;
    }
}
