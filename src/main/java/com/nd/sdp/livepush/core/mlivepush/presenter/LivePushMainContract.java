/*
 * Pairs a Presenter and a View for the main live-push screen. The Presenter starts a live session
 * with a portrait flag and requests broadcast details. It also keeps a chat message count, which
 * getChatMsgCount reads and increaseChatMsgCount raises. The View loads the introduction or
 * interaction fragment, passing a Throwable alongside the data, and reports when there is no Wi-Fi
 * or no network.
 */
package com.nd.sdp.livepush.core.mlivepush.presenter;

import android.content.Context;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.presenter.BaseContractPresenter;
import com.nd.sdp.livepush.core.base.presenter.BaseContractView;
import com.nd.sdp.livepush.core.mlivepush.entity.Broadcast;

public class LivePushMainContract {
    public LivePushMainContract() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public interface Presenter extends BaseContractPresenter{
        void startLive(Context context, boolean portrait);

        void requestLiveInfo(Broadcast broadcast);

        int getChatMsgCount();

        void increaseChatMsgCount();
    }

    public interface View extends BaseContractView{

        /**
         * 加载简介Fragment
         */
        void doMPLoadPrepareFragment(Broadcast broadcast, Throwable e);

        /**
         * @param lizId 直播ID
         * @param status 直播状态
         * @param personCount 直播人数
         */
        void doMainPLoadInteractionFragment(int lizId,int status, int personCount,Throwable e);

        void doMainPNoWifi();

        void doMainPNoNetwork();
    }
}
