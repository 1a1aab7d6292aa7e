/*
 * Reads and writes a display setting through the SDK's display service. Results go to a
 * DisplayRenderView given at construction, not through BasePresenter. start fetches the setting
 * for a type and reports to refreshChecked or refreshError. setDisplay saves a setting and reports
 * to setSuccess or setError. Both run on the io scheduler, report on the main thread and share one
 * composite subscription, so several requests can be in flight together.
 */
package com.nd.sdp.relation.presenter;

import com.nd.sdp.relation.view.render.DisplayRenderView;
import com.nd.sdp.relationsdk.RelationSdkManager;
import com.nd.sdp.relationsdk.bean.DisplaySetting;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DisplayRelationshipPresenter {
    CompositeSubscription compositeSubscription = new CompositeSubscription();
    /**
     * Nulled by detach. The callbacks call it with no null check.
     */
    private DisplayRenderView mDisplayRenderView;

    public DisplayRelationshipPresenter(DisplayRenderView renderView) {
        mDisplayRenderView = renderView;
    }

    public void start(String type) {
        compositeSubscription.add(getObservableGet(type).subscribe(getSubscriber()));
    }

    public void setDisplay(DisplaySetting displaySetting) {
        compositeSubscription.add(getObservableSet(displaySetting).subscribe(getSetSubscriber()));
    }

    /**
     * Handles the result of reading the setting in start.
     */
    private Subscriber<DisplaySetting> getSubscriber() {
        return new Subscriber<DisplaySetting>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mDisplayRenderView.refreshError(e);
            }

            @Override
            public void onNext(DisplaySetting o) {
                mDisplayRenderView.refreshChecked(o);
            }
        };
    }

    /**
     * Handles the result of saving the setting in setDisplay.
     */
    private Subscriber<DisplaySetting> getSetSubscriber() {
        return new Subscriber<DisplaySetting>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mDisplayRenderView.setError(e);
            }

            @Override
            public void onNext(DisplaySetting o) {
                mDisplayRenderView.setSuccess(o);
            }
        };
    }

    private Observable getObservableGet(String type) {
        return RelationSdkManager.INSTANCE.getDisplayService().getDisplay(type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private Observable getObservableSet(DisplaySetting displaySetting) {
        return RelationSdkManager.INSTANCE.getDisplayService().setDisplay(displaySetting).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unsubscribing must come before the view is nulled, because the callbacks would otherwise
     * dereference null.
     */
    public void detach() {
        compositeSubscription.unsubscribe();
        mDisplayRenderView = null;
    }
}
