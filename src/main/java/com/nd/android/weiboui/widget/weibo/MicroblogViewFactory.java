/*
 * Creates microblog views for lists, detail pages and mood pages. Both factory methods build a
 * MultiMediaMicroblogView and return it through one of two proxy interfaces.
 */
package com.nd.android.weiboui.widget.weibo;

import android.content.Context;
import android.view.View;

import com.nd.android.weiboui.bean.MicroblogInfoExt;

/**
 * 一条微博的视图：正文、图片、分享的链接与所转发的原微博都由 MultiMediaMicroblogView 显示。
 */
public final class MicroblogViewFactory {

    private MicroblogViewFactory() {
    }

    /**
     * 列表与详情中显示的一条微博。
     */
    public interface MicroblogViewProxy {
        View getView();

        void setMicroblog(MicroblogInfoExt microblog);

        /**
         * @param oldCount 变化前的赞数，-1 为不提示
         */
        void notifyChangePraiseCount(int oldCount, int newCount);
    }

    /**
     * 心情（日志）中的微博：右上角可选择同步为日志，不带底部栏。
     */
    public interface MicroblogMoodViewProxy extends MicroblogViewProxy {
    }

    /**
     * Binds the microblog before returning, so the view is ready to show.
     */
    public static MicroblogViewProxy getMicroblogView(Context context, MicroblogInfoExt microblog, ViewConfig viewConfig) {
        MultiMediaMicroblogView view = new MultiMediaMicroblogView(context, viewConfig);
        view.setMicroblog(microblog);
        return view;
    }

    /**
     * Returns an unbound view with no footer bar and the eye flag instead of the normal top-right
     * flag. Callers must call setMicroblog themselves.
     */
    public static MicroblogMoodViewProxy getMicroblogMoodView(Context context) {
        ViewConfig config = new ViewConfig();
        config.isNeedFooterBar = false;
        config.isNeedShowRightTopFlag = false;
        config.isNeedShowRightTopEyeFlag = true;
        return new MultiMediaMicroblogView(context, config);
    }
}
