/*
 * Pairs a View and a Presenter for the screen that shows live content while a stream is pushed.
 * The Presenter receives the Context and container through create, then exposes start, pause,
 * resume and stop of the push plus a camera switch. The View gets the matching reminders for push
 * state, network and device errors.
 */
package com.nd.sdp.livepush.core.mlivepush.presenter;

import android.content.Context;
import android.view.ViewGroup;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.presenter.BaseContractPresenter;
import com.nd.sdp.livepush.core.base.presenter.BaseContractView;

/** 直播内容展示Fragment
 *
 */
public class LiveDisplayFragmentContract {

    public LiveDisplayFragmentContract() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public interface View extends BaseContractView{

        /**
         * 未知设备异常
         */
        void remindDeviceError();

        /**
         * 无网络连接
         */
        void remindNoNetwork();

        void remindNotWifi(int lastStatus);

        void remindLiveError();

        void remindPushStart();

        void remindPushEnd();

        void remindPushPause();
    }

    public interface Presenter extends BaseContractPresenter{

        void create(Context context, ViewGroup itemView);

        void startPush();

        void pausePush();

        void resumePush();

        void stopPush(int error);

        boolean switchCamera();
    }
}
