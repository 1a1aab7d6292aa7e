/*
 * Joins a group through the SDK and reports progress to a JoinView. joinGroup2 cancels any join
 * still running, shows the pending state, runs the request on an io thread and delivers callbacks
 * on the main thread. A true result reports success, while a false one only dismisses pending when
 * the stream completes. An error reports failure and then dismisses pending, and either ending
 * clears the stored subscription.
 */
package com.nd.module_im.group.join;

import com.nd.sdp.imapp.fix.Hack;

import nd.sdp.android.im.sdk.group.GroupManager;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 加入群处理
 */
public class GroupJoinPresenter implements GroupJoinContract {

    private JoinView view;
    private Subscription joinSubscription;

    public GroupJoinPresenter(JoinView joinView) {
        view = joinView;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public void joinGroup2(long gid, long gzone_id) {
        // Unsubscribing the earlier request drops its callbacks, so only the latest join reaches
        // the view.
        if (joinSubscription != null) {
            joinSubscription.unsubscribe();
        }
        view.showPending();

        joinSubscription = GroupManager.getInstance().getRecommendFunction()
                .joinGroup(gid, gzone_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        joinSubscription = null;
                        view.dismissPending();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        joinSubscription = null;
                        view.onJoinFaild(throwable);
                        view.dismissPending();
                    }

                    @Override
                    public void onNext(Boolean isJoinSuccess) {
                        handleJoinResult(isJoinSuccess);
                    }

                    private void handleJoinResult(Boolean isJoinSuccess) {
                        if (isJoinSuccess) {
                            view.onJoinSuccess();
                        }
                    }
                });
    }
}
