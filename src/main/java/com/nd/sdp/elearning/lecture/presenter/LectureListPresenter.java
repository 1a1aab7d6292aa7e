/*
 * Loads one page of lecturers filtered by name through the SDK's lecture service. It requests on
 * the IO scheduler, delivers on the main thread and forwards loading state, the page or the error
 * to the attached view. Call attach before start; detach clears the view and unsubscribes the
 * latest request.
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

public class LectureListPresenter extends BasePresenter<PageCommonBean<LecturerBean>> {

    private static final String TAG = "LectureListPresenter";

    /**
     * Starts empty, so detach before start still unsubscribes something.
     */
    private Subscription subscription = Subscriptions.empty();

    public LectureListPresenter() {
    }

    public void start(int pageNo, int pageSize, String name) {
        // Repeated calls, for example for later pages, overwrite the stored subscription, so
        // detach cancels only the newest.
        subscription = getObservable(pageNo, pageSize, name).subscribe(getSubscriber());
    }

    private Observable<PageCommonBean<LecturerBean>> getObservable(int pageNo, int pageSize, String name) {
        return LectureSdkManager.INSTANCE.getLectureService().getLectureLit(pageNo, pageSize, name).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * onStart marks loading, onNext hands the page to the view, and onCompleted clears loading;
     * onError reports the error without clearing it.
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
     * Clears the view, then unsubscribes the request.
     */
    @Override
    public void detach() {
        super.detach();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

}
