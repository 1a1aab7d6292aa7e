/*
 * Loads one lecturer for the detail screen, either by lecturer id or by user id depending on
 * typeId. It requests on the IO scheduler, delivers on the main thread and forwards loading state,
 * the result or the error to the attached view. Call attach before start; detach clears the view
 * and unsubscribes the latest request.
 */
package com.nd.sdp.elearning.lecture.presenter;

import com.nd.sdp.elearning.lecturesdk.LectureSdkManager;
import com.nd.sdp.elearning.lecturesdk.bean.LecturerBean;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public class LectureDetailPresenter extends BasePresenter<LecturerBean> {

    private static final String TAG = "LectureDetailPresenter";

    /**
     * Starts empty, so detach works even if start was never called.
     */
    private Subscription subscription = Subscriptions.empty();

    public LectureDetailPresenter() {
    }

    public void start(int typeId, String id) {
        // A new start replaces the stored subscription; only this newest one is cancelled on
        // detach.
        subscription = getObservable(typeId, id).subscribe(getSubscriber());
    }

    /**
     * Only typeId 0 looks up by lecturer id; any other value, such as 1, treats id as a user id
     * and uses the simple lookup.
     */
    private Observable<LecturerBean> getObservable(int typeId, String id) {
        if(typeId == 0){
            return LectureSdkManager.INSTANCE.getLectureService().getLectureById(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        } else {
            return LectureSdkManager.INSTANCE.getLectureService().getLectureSimpleByUserId(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * Loading goes on in onStart and off only in onCompleted; onError reports the throwable
     * instead.
     */
    private Subscriber<LecturerBean> getSubscriber() {
        return new Subscriber<LecturerBean>() {
            @Override
            public void onStart() {
                if (mView != null) {
                    mView.setLoading(true);
                }
            }

            @Override
            public void onCompleted() {
                if (mView != null) {
                    mView.setLoading(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.error(e);
                }
            }

            @Override
            public void onNext(LecturerBean bean) {
                if (mView != null) {
                    mView.setModel(bean);
                }
            }
        };
    }

    /**
     * Drops the view reference, then unsubscribes the current request.
     */
    @Override
    public void detach() {
        super.detach();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

}
