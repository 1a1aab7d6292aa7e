/*
 * Defines the contract between the chat fragment and its presenter: the presenter receives the
 * fragment through IView, reads its arguments, sets up the conversation, and turns message events
 * into MessageOperation items for the fragment's list.
 */
package com.torsavio.chatroom.core.im.presenter;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ListView;

import com.torsavio.chatroom.core.im.bean.LimitList;
import com.torsavio.chatroom.impl.im.adapter.SmartLiveChatMessageAdapter;
import com.torsavio.chatroom.impl.im.widget.HawkingLiveChatPopNewMessage;

import java.util.List;

import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

@SuppressWarnings("unused")
public interface IChatFragmentPresenter {
    /**
     * Tags what happened to a message so a single stream can carry received, sent, deleted and
     * recalled messages.
     */
    enum MsgOperType {
        receive, status_change, delete, send, recalled
    }
    class MessageOperation {
        public ISDPMessage message;
        public MsgOperType operation;
        public MessageOperation(ISDPMessage pMessage, MsgOperType pOperation) {
            message = pMessage;
            operation = pOperation;
        }
    }
    /**
     * Calls the presenter makes back into the fragment for its list, adapter, new-message
     * indicator, host activity and user feedback.
     */
    interface IView {
        boolean checkShowPopMessage();
        Bundle getFragmentArguments();
        FragmentActivity getHostActivity();
        SmartLiveChatMessageAdapter getAdapter();
        LinearLayoutManager getLayoutManager();
        boolean IsPause();
        HawkingLiveChatPopNewMessage get_tv_new_message();
        View.OnClickListener getOnTextClick();
        ListView getRvMessages();
        View getBottomView();
        void setEditValue(String text);
        void toast(int resId);
    }
    /**
     * The view stored here is used by every later message handler, so it has to be attached before
     * the conversation starts delivering events.
     */
    void onViewAttached(IView mView);

    void onDestroy();

    void initArguments(Bundle mBundle);

    void initConversation(String mContactId);

    void afterInitConversation();

    void sendMessage(ISDPMessage message);

    void checkConversation();

    void doReceiveMessage(List<MessageOperation> poll);

    boolean specialProcess(ISDPMessage message);

    void doSendMessage(ISDPMessage message);

    void showForbiddenString();

    void onFinished();

    String getContactId();

    IConversation getConversation();

    LimitList<ISDPMessage> getSdpMessages();
}
