/*
 * Turns incoming chat text into scrolling danmaku and delivers them to the view on the main
 * thread. init computes sizes once from the screen width and dp values. rcvDanmaku creates a
 * right-to-left entry from the view's factory, decodes emotions into it and stamps it 100 ms ahead
 * of the view's time. It then styles the entry by sender and sends it as message 1 to a
 * main-looper Handler that calls addDanmakuIntoView. After destroy, rcvDanmaku does nothing.
 */
package com.torsavio.chatroom.core.bidanmaku.presenter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.torsavio.smartbaseutils.utils.AppDebugUtils;
import com.torsavio.smartbaseutils.utils.ScreenUtils;
import com.nd.android.sdp.im.common.emotion.library.EmotionManager;
import com.nd.sdp.imapp.fix.Hack;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * 直播间弹幕
 */
public class LiveBiDanmakuPresenter implements LiveBiDanmakuContract.Presenter {
    private LiveBiDanmakuContract.View callback;
    private BaseDanmaku danmaku;
    private Handler handler;

    private int emojiSize;
    private int textSize;
    private int width;
    private int maxLines;
    private int padding;

    public LiveBiDanmakuPresenter(Context context, LiveBiDanmakuContract.View vcb) {
        callback = vcb;
        //弹幕显示
        handler = new Handler(Looper.getMainLooper()) {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);
                // The message is handled here after super, so a what of 1 reaches the view only
                // while callback is set and obj is a BaseDanmaku.
                switch (msg.what) {
                    case 1:
                        if (callback != null && msg.obj instanceof BaseDanmaku) {
                            callback.addDanmakuIntoView((BaseDanmaku) msg.obj);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        init(context);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void init(Context context) {
        width = ScreenUtils.getScreenWidth(context);
        textSize = ScreenUtils.dip2px(context, 16);

        emojiSize = ScreenUtils.dip2px(context, 18);

        // The integer division happens first: a width of 1080 px and a text size of 48 px give 22,
        // times 0.70 is 15.4, which truncates to 15.
        maxLines = (int) (width / textSize * 0.70f);

        padding = ScreenUtils.dip2px(context, 2);
    }

    @Override
    public void rcvDanmaku(CharSequence content, boolean self) {
        if (callback != null) {
            danmaku = callback.getDanmakuContext().mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
            if (danmaku == null) {
                AppDebugUtils.get().logd(getClass().getSimpleName(), "rcvDanmaku danmaku is null...");
                return;
            }
            CharSequence charSequence = EmotionManager.getInstance().decode(content, emojiSize, emojiSize);
            danmaku.text = charSequence;
            danmaku.padding = padding;
            long currentTime = callback.getDanmakuCurrentTime();
            // A time of 0 or less means playback has not started, so the entry is dropped.
            if (currentTime <= 0) {
                AppDebugUtils.get().loges(getClass().getSimpleName(), "DanmakuCurrentTime <= 0");
                return;
            }
            // The time is read again rather than reusing currentTime, so it can differ from the
            // value just checked.
            danmaku.setTime(callback.getDanmakuCurrentTime() + 100);

            danmaku.textSize = textSize;
            danmaku.textColor = Color.WHITE;
            danmaku.textShadowColor = Color.parseColor("#4c4c4c");

            // Own messages get a border and priority 1; others get priority 0 and no border.
            if (self) {
                danmaku.isLive = true;
                danmaku.borderColor = Color.parseColor("#ffcc51");
                danmaku.priority = 1;
            } else {
                danmaku.isLive = false;
                danmaku.priority = 0;
            }

            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(1, danmaku));
            }
        }
    }


    @Override
    public int getDanmakuMaxLines() {
        return maxLines;
    }


    @Override
    public void destroy() {
        callback = null;
        // Removes queued danmaku messages so none reach the view after destroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
