/*
 * Defines the presenter and view roles for on-screen danmaku. The presenter builds entries from
 * incoming text using the view's DanmakuContext and current playback time, then passes each one
 * back through addDanmakuIntoView. getDanmakuMaxLines reports how many lines fit on one screen.
 */
package com.torsavio.chatroom.core.bidanmaku.presenter;

import android.content.Context;

import com.torsavio.chatroom.core.base.presenter.BaseContractPresenter;
import com.torsavio.chatroom.core.base.presenter.BaseContractView;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

/**
 * 直播间弹幕
 */
public interface LiveBiDanmakuContract {
    interface Presenter extends BaseContractPresenter {
        /**
         * 初始化
         */
        void init(Context context);


        /**
         * 接收别人的消息，走弹幕模式展示
         *
         * @param content 文本内容
         * @param self    是否是自己的
         */
        void rcvDanmaku(CharSequence content, boolean self);

        /**
         * 弹幕中可展示一屏的最大行数
         */
        int getDanmakuMaxLines();
    }

    interface View extends BaseContractView {
        /**
         * Supplies the factory the presenter uses to create each danmaku entry.
         */
        DanmakuContext getDanmakuContext();

        /**
         * 得到弹幕当前播放到的位置
         *
         * @return position in ms
         */
        long getDanmakuCurrentTime();

        /**
         * 增加弹幕
         */
        void addDanmakuIntoView(BaseDanmaku danmaku);
    }
}
