/*
 * Turns online-status query results into UserOnlineInfo events on one process-wide RxJava
 * PublishSubject held by the enum constant. onQueryOnlineStatusResult pushes each result, and
 * getQueryObservable hands out a read-only view of the same subject. A PublishSubject does not
 * replay, so subscribers see only results pushed after they subscribe.
 */
package com.nd.android.coresdk.business.queryOnlineStatus;

import com.nd.sdp.android.unclemock.annotations.Else;
import com.nd.sdp.android.unclemock.annotations.If;
import com.nd.sdp.android.unclemock.annotations.Return;
import com.nd.sdp.android.unclemock.annotations.Var;
import com.nd.sdp.android.unclemock.annotations.Verifies;
import com.nd.sdp.android.unclemock.annotations.defaultValue.DefaultValue;
import com.nd.sdp.im.transportlayer.aidl.outstream.IMOnlineInfo;

import rx.Observable;
import rx.subjects.PublishSubject;

public enum QueryOnLineStatusPublishSubject {

    INSTANCE;

    @DefaultValue("PublishSubject.create()")
    private final PublishSubject<UserOnlineInfo> subject = PublishSubject.create();

    @Verifies(
            IF = @If(
                condition = "info == null",
                simpleVerifies = "mOnlineInfoPublishSubject.onNext(null)"
            ),
            ELSE = @Else(simpleVerifies = " mOnlineInfoPublishSubject.onNext(onlineInfo)")
    )
    @Var("onlineInfo = new UserOnlineInfo()")
    public void onQueryOnlineStatusResult(IMOnlineInfo info) {
        // A null result is passed on as a null event rather than dropped, so subscribers must
        // accept null.
        if (info == null) {
            subject.onNext(null);
        } else {
            // A fresh object is built for each result, copying only uid, platforms and
            // isIOsPushing.
            UserOnlineInfo onlineInfo = new UserOnlineInfo();
            onlineInfo.isIOsPushing = info.isIOsPushing;
            onlineInfo.platforms = info.platforms;
            onlineInfo.uid = info.uid;
            subject.onNext(onlineInfo);
        }
    }

    @Return("mOnlineInfoPublishSubject.asObservable()")
    public Observable<UserOnlineInfo> getQueryObservable() {
        // asObservable hides the subject, so holders of the observable cannot push events
        // themselves.
        return subject.asObservable();
    }

}
