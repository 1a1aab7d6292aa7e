/*
 * Sends question requests through the SDK's question service: checking an answer for a user id, or
 * saving a Question. Each request runs on the io scheduler and reports back on the main thread
 * through a fresh subscriber that forwards to the attached view. All subscriptions share one
 * composite, which detach cancels in one step.
 */
package com.nd.sdp.relation.presenter;

import com.nd.sdp.relationsdk.RelationSdkManager;
import com.nd.sdp.relationsdk.bean.Question;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AnswerQuestionPresenter extends BasePresenter<Question> {
    private static final String TAG = "AnswerQuestionPresenter";
    /**
     * After detach unsubscribes this composite, RxJava unsubscribes at once anything added to it
     * later, so the presenter cannot be restarted.
     */
    CompositeSubscription compositeSubscription = new CompositeSubscription();

    public void start(long uid, String answer) {
        compositeSubscription.add(getObservable(uid, answer).subscribe(getSubscriber()));
    }

    public void setQuestion(Question q) {
        compositeSubscription.add(setObservableQuestion(q).subscribe(getSubscriber()));
    }

    /**
     * Every callback checks mView for null, so events that arrive without an attached view are
     * dropped. If an error occurs, onCompleted is not called after it, so setLoading(false) never
     * comes.
     */
    private Subscriber<Question> getSubscriber() {
        return new Subscriber<Question>() {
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
            public void onNext(Question o) {
                if (mView != null) {
                    mView.setModel(o);
                }
            }
        };
    }

    /**
     * Returns a raw Observable, so the Question type of the subscriber is not checked at compile
     * time.
     */
    private Observable getObservable(long uid, String answer) {
        return RelationSdkManager.INSTANCE.getQuestionService().valid(uid, answer).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private Observable setObservableQuestion(Question q) {
        return RelationSdkManager.INSTANCE.getQuestionService().setQuestion(q).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The requests are cancelled before super.detach clears the view.
     */
    @Override
    public void detach() {
        compositeSubscription.unsubscribe();
        super.detach();
    }
}
