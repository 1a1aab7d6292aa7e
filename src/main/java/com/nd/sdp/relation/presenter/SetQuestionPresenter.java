/*
 * Reads and saves the user's question through the SDK question service, each call running on the
 * IO scheduler with results posted to an IQuestionView on the Android main thread. Reading and
 * saving use separate subscribers: a read ends in setQuestion or getQuestionError, and a save ends
 * in setModel or error. Both toggle the loading flag. All requests share one
 * CompositeSubscription, and every callback checks the view for null because detach clears it.
 */
package com.nd.sdp.relation.presenter;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.relation.view.IQuestionView;
import com.nd.sdp.relationsdk.RelationSdkManager;
import com.nd.sdp.relationsdk.bean.Question;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SetQuestionPresenter extends BasePresenter<Question> {

    private static final String TAG = "AnswerQuestionPresenter";

    private IQuestionView iQuestionView;
    /**
     * Collects read and save requests alike. None replaces another, so concurrent calls all run,
     * and anything added after detach is cancelled immediately.
     */
    CompositeSubscription compositeSubscription = new CompositeSubscription();

    public SetQuestionPresenter( IQuestionView iQuestionView) {
        this.iQuestionView = iQuestionView;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Results reach the view through getQuestionSubscriber, so a fetched question goes to
     * setQuestion rather than setModel.
     */
    public void getQuestion() {
        compositeSubscription.add(getObservableQuestion().subscribe(getQuestionSubscriber()));
    }

    private Subscriber getQuestionSubscriber() {
        return new Subscriber<Question>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            // Runs on the subscribing thread inside subscribe, before the request starts on the IO
            // scheduler.
            @Override
            public void onStart() {
                if (iQuestionView != null ){
                    iQuestionView.setLoading(true);
                }
            }

            @Override
            public void onCompleted() {
                if (iQuestionView != null ) {
                    iQuestionView.setLoading(false);
                }
            }

            // Read failures use getQuestionError, keeping them apart from save failures, which go
            // to error.
            @Override
            public void onError(Throwable e) {
                if (iQuestionView != null ) {
                    iQuestionView.getQuestionError(e);
                }
            }

            @Override
            public void onNext(Question o) {
                if (iQuestionView != null ) {
                    iQuestionView.setQuestion(o);
                }
            }
        };
    }


    /**
     * Sends q to the service and reports the returned Question through setModel; the view shows
     * loading while the save runs.
     */
    public void setQuestion(Question q) {
        compositeSubscription.add(setObservableQuestion(q).subscribe(getSubscriber()));
    }

    private Subscriber<Question> getSubscriber() {
        return new Subscriber<Question>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onStart() {
               if (iQuestionView != null ) {
                   iQuestionView.setLoading(true);
               }
            }

            @Override
            public void onCompleted() {
                if (iQuestionView != null ) {
                    iQuestionView.setLoading(false);
                }
            }

            // onCompleted does not follow onError, so after a failed save, loading is cleared only
            // if the view's error does it.
            @Override
            public void onError(Throwable e) {
                if (iQuestionView != null ) {
                    iQuestionView.error(e);
                }
            }

            @Override
            public void onNext(Question o) {
                if (iQuestionView != null ) {
                    iQuestionView.setModel(o);
                }
            }
        };
    }

    private Observable getObservable(long userId, String answer) {
        return RelationSdkManager.INSTANCE.getQuestionService().valid(userId, answer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable getObservableQuestion() {
        return RelationSdkManager.INSTANCE.getQuestionService().getQuestion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable setObservableQuestion(Question q) {
        return RelationSdkManager.INSTANCE.getQuestionService().setQuestion(q)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void detach() {
        // Cancelling first stops queued results; the subscribers' null checks guard against the
        // view being gone.
        compositeSubscription.unsubscribe();
        iQuestionView = null;
        super.detach();
    }
}
