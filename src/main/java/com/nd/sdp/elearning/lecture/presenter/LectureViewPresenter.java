/*
 * Loads the lecturers of one course through the SDK's lecture service, with no paging arguments.
 * It requests on the IO scheduler, delivers on the main thread and forwards loading state, the
 * result or the error to the attached view. Call attach before start; detach clears the view and
 * unsubscribes the latest request.
 */
package com.nd.sdp.elearning.lecture.presenter;

import com.nd.sdp.elearning.lecturesdk.LectureSdkManager;
import com.nd.sdp.elearning.lecturesdk.bean.LecturerBean;
import com.nd.sdp.elearning.lecturesdk.bean.PageCommonBean;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public class LectureViewPresenter extends BasePresenter<PageCommonBean<LecturerBean>> {

    private static final String TAG = "LectureViewPresenter";

    /**
     * Starts empty, so detach is valid before any start.
     */
    private Subscription subscription = Subscriptions.empty();

    public LectureViewPresenter() {
    }

    public void start(String courseId) {
        // Each call replaces the stored subscription; detach cancels only the newest one.
        subscription = getObservable(courseId).subscribe(getSubscriber());
    }

    private Observable<PageCommonBean<LecturerBean>> getObservable(String courseId) {
        return LectureSdkManager.INSTANCE.getLectureService().getLectureLitByCourseId(courseId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * onStart turns loading on; only onCompleted turns it off, and onError passes the throwable to
     * the view.
     */
    private Subscriber<PageCommonBean<LecturerBean>> getSubscriber() {
        return new Subscriber<PageCommonBean<LecturerBean>>() {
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
            public void onNext(PageCommonBean<LecturerBean> bean) {
                if (mView != null) {
                    mView.setModel(bean);
                }
            }
        };
    }

    /**
     * Clears the view reference, then unsubscribes the current request.
     */
    @Override
    public void detach() {
        super.detach();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

}
