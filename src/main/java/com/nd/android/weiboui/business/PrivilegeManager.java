/*
 * Lets a logged-in user praise a microblog several times or cancel all of their praise. Each
 * request goes to the interaction service on an IO thread. The calls are fire-and-forget: the
 * caller gets no result, and DAO failures are only logged.
 */
package com.nd.android.weiboui.business;

import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.weibo.GlobalSetting;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 多次赞（特权赞）：登录的用户对一条微博可赞多下，每人至多 MAX_PRAISE 下；长按赞按钮可一次赞几下或取消全部。
 */
public final class PrivilegeManager {

    private static final String TAG = "PrivilegeManager";

    /** 每人对一条微博至多赞几下 */
    public static final int MAX_PRAISE = 10;
    /** 普通的赞或取消 */
    public static final int NORMAL_PRAISE = 0;
    /** 多次赞或取消全部 */
    public static final int PRIVILEGE_PRAISE = 1;

    /**
     * 赞的动画从 (x, y) 开始，显示 times 下。
     */
    public interface PraiseEffectListener {
        void preparedForAnimation(int times, float x, float y);
    }

    private PrivilegeManager() {
    }

    /**
     * @return 当前用户可以多次赞（已登录）
     */
    public static boolean isPrivilegeEnable() {
        return !GlobalSetting.isGuestMode();
    }

    /**
     * 在后台给微博赞 times 下。
     */
    public static void doPrivilegePraise(final MicroblogInfoExt microblog, final int times) {
        // times is passed to the service as given; this method does not check it against
        // MAX_PRAISE.
        run(new Action() {
            @Override
            public void run() throws DaoException {
                MicroblogManager.INSTANCE.getMicroblogInteractionService().privilegePraiseMicroblog(
                        microblog.createMicroblogScope(), microblog.getUid(), microblog.getId(), times);
            }
        });
    }

    /**
     * 在后台取消当前用户对微博的全部赞。
     */
    public static void cancelAllPrivilegePraise(final MicroblogInfoExt microblog) {
        run(new Action() {
            @Override
            public void run() throws DaoException {
                MicroblogManager.INSTANCE.getMicroblogInteractionService().cancelPraiseMicroblog(microblog.getId());
            }
        });
    }

    private interface Action {
        void run() throws DaoException;
    }

    /**
     * Runs the action on the IO scheduler with no observer attached, so the caller cannot learn
     * when it finished or whether it failed.
     */
    private static void run(final Action action) {
        Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                // DaoException is caught and logged so that one failed praise does not surface as
                // an error in the stream.
                try {
                    action.run();
                } catch (DaoException e) {
                    Logger.w(TAG, "praise: " + e.getMessage());
                }
                // Completes the stream whether or not the action succeeded.
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }
}
