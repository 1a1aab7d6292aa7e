/*
 * Toggles a microblog's favorite state optimistically: the flag and count change locally first,
 * and a FavoriteAsyncTask then syncs the change with the server. doUIJob lets the subclass refresh
 * the view.
 */
package com.nd.android.weiboui.business.interaction;

import android.content.Context;
import android.os.AsyncTask;

import com.nd.android.weiboui.bean.FavoriteInfo;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.business.analyze.EventStatistics;
import com.nd.android.weiboui.task.FavoriteAsyncTask;
import com.nd.android.weiboui.task.WbAsyncTask;
import com.nd.sdp.imapp.fix.Hack;

import utils.EventAspect;

public abstract class CollectInterction implements IAbstractInterAction {

    private FavoriteAsyncTask mFavoriteTask;

    public CollectInterction() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void doBussiness(Context context, MicroblogInfoExt mMicroblog) {
        // favoriteInfo must not be null, since it is dereferenced right away.
        FavoriteInfo favoriteInfo = mMicroblog.getFavoriteInfo();
        // 0 adds the favorite, 1 removes it
        int actionType = 0;
        
        if (favoriteInfo.isFavorite()) {
            EventStatistics.onEventValue(context, "microblog_cancel_favorite_microblog");
            favoriteInfo.setIsFavorite(false);
            favoriteInfo.setCount(favoriteInfo.getCount() - 1);
            actionType = 1;
            EventAspect.statisticsEvent(context, "social_weibo_action_cancel_favorite", null);
        } else {
            EventStatistics.onEventValue(context, "microblog_favorite_microblog");
            favoriteInfo.setIsFavorite(true);
            favoriteInfo.setCount(favoriteInfo.getCount() + 1);
            EventAspect.statisticsEvent(context, "social_weibo_action_favorite", null);
        }

        // A new task starts only when none is running; a toggle made meanwhile changes local state
        // without sending a request, so favoriting then quickly unfavoriting leaves the view
        // unfavorited while only the add request is sent.
        if (mFavoriteTask == null || mFavoriteTask.getStatus() != AsyncTask.Status.RUNNING) {
            mFavoriteTask = new FavoriteAsyncTask(mMicroblog, actionType, context);
            WbAsyncTask.executeOnExecutor(mFavoriteTask);
        }
        // Runs whether or not a task was started.
        doUIJob();
    }
    public abstract void doUIJob();
}
