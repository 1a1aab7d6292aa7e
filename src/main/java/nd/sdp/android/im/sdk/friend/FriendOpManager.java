/*
 * Broadcasts friend changes as (operation, friend) pairs through a single PublishSubject; code in
 * the friend package publishes them and any caller may subscribe.
 */
package nd.sdp.android.im.sdk.friend;

import android.support.v4.util.Pair;

import nd.sdp.android.im.sdk.friend.enumConst.FriendOp;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * 好友变化的通知
 */
public final class FriendOpManager {
    private static final FriendOpManager INSTANCE = new FriendOpManager();
    private final PublishSubject<Pair<FriendOp, Friend>> mSubject = PublishSubject.create();

    private FriendOpManager() {
    }

    public static FriendOpManager getInstance() {
        return INSTANCE;
    }

    void notifyFriendOp(FriendOp op, Friend friend) {
        mSubject.onNext(Pair.create(op, friend));
    }

    /**
     * @return 之后的每次好友变化
     */
    public Observable<Pair<FriendOp, Friend>> getFriendOpKeepAction() {
        // A PublishSubject replays nothing, so subscribers see only changes published after they
        // subscribe; asObservable hides the subject so callers cannot emit.
        return mSubject.asObservable();
    }
}
