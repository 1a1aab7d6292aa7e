/*
 * Chat fragment used under a live push, in read mode, with its colours and its visitor nickname
 * prefix taken from SmartLivePushComConfig. LiveInteractionFragment instantiates a subclass of
 * this class named in the intent and sets its room id.
 */
package com.nd.sdp.livepush.imp.mlivepush.fragment;

import com.torsavio.chatroom.core.im.bean.ChatFragmentAttr;
import com.torsavio.chatroom.impl.im.fragment.SmartLiveChatFragment;
import com.nd.sdp.livepush.R;
import com.nd.sdp.livepush.core.base.model.SmartLivePushComConfig;

/**
 * 功  能：直播间聊天碎片
 */
public class LivePushChatFragment extends SmartLiveChatFragment {
    @Override
    public SmartLiveChatFragment.MODE getLayoutMode() {
        // Read mode is the layout this push screen shows for chat.
        return SmartLiveChatFragment.MODE.READ_MODE;
    }

    @Override
    public ChatFragmentAttr getChatFragmentAttr() {
        // The attributes are rebuilt on each call; the nickname prefix is read from config at that
        // moment.
        return new ChatFragmentAttr.Builder()
                .serverStatusBgColorRes(0)
                .serverStatusTextColorRes(R.color.color5)
                .emptyLayoutBgRes(0)
                .emptyLayoutIconRes(0)
                .emptyLayoutTipColorRes(0)
                .listNameTextColorRes(R.color.color3)
                .listMsgTextColorRes(R.color.color7)
                .nickNamePrefix(SmartLivePushComConfig.getsSmartLiveVisitorNicknamePrefix())
                .build();
    }


}
