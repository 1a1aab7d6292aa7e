/*
 * Reads and writes the user's visibility setting by calling VisibilityServiceImpl inside
 * Observable.create. That work runs on the IO scheduler, and the result goes to a
 * VisibilityRenderView on the Android main thread. Both directions share one subscriber factory
 * whose boolean is passed to refreshView: true for a read and false for a save. The class has no
 * base class; its own detach clears the view and cancels every request kept in the
 * CompositeSubscription.
 */
package com.nd.sdp.relation.presenter;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.relation.view.render.VisibilityRenderView;
import com.nd.sdp.relationsdk.bean.Visibility;
import com.nd.sdp.relationsdk.service.VisibilityService;
import com.nd.sdp.relationsdk.service.impl.VisibilityServiceImpl;
import com.nd.smartcan.frame.exception.DaoException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

//Presenter类，连接View与Model
public class VisibilityPresenter
{
    private VisibilityRenderView iRenderView;
    CompositeSubscription compositeSubscription = new CompositeSubscription();


    /*构造方法*/
    public VisibilityPresenter(VisibilityRenderView iRenderView)
    {
        this.iRenderView = iRenderView;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /*视图相关接口---开始end*/
    public void getVisibilityDisplay() {
        // Scheduling is applied here rather than inside the create methods, so the service call in
        // call runs on an IO thread.
        compositeSubscription.add(getObservableVisibilityDisplay().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(getSubscriber(true)));

    }

    public void setVisibilityDisplay(Visibility v){
        // Passes false as the flag refreshView receives, where getVisibilityDisplay passes true.
        compositeSubscription.add(setObservableVisibilityDisplay(v).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(getSubscriber(false)));

    }
    /*视图相关接口---结束end*/

    /*构造ServiceObservable的方法,下面的接口，响应异步请求的应答*/

    private Observable<Visibility> getObservableVisibilityDisplay(){
        return Observable.create(new Observable.OnSubscribe<Visibility>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void call(Subscriber<? super Visibility> subscriber) {
                // A new service object is made for every subscription, and the service call runs
                // synchronously on the IO thread.
                VisibilityService service = new VisibilityServiceImpl();
                Visibility bean = null;
                try
                {
                    bean = service.getVisibility();
                }
                catch (DaoException e)
                {
                    subscriber.onError(e);
                }
                subscriber.onNext(bean);
                subscriber.onCompleted();
            }
        });
    }

    private Observable<Visibility> setObservableVisibilityDisplay(final Visibility v){
        return Observable.create(new Observable.OnSubscribe<Visibility>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void call(Subscriber<? super Visibility> subscriber) {
                VisibilityService service = new VisibilityServiceImpl();
                Visibility bean = null;
                try
                {
                    // v is captured as final, so the anonymous OnSubscribe sends it when
                    // subscribed, not when the Observable is built.
                    bean = service.setVisibility(v);
                }
                catch (DaoException e)
                {
                    subscriber.onError(e);
                }
                subscriber.onNext(bean);
                subscriber.onCompleted();
            }
        });
    }

    //Subscriber回调方法，onStart()--onCompleted()--onError()，其中onNext直接回调
    private Subscriber<Visibility> getSubscriber(final boolean b){
        // b is final, so each anonymous subscriber keeps the flag of the call that made it and
        // hands it to refreshView with the value.
        return new Subscriber<Visibility>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            // Start and completion do nothing, so neither request shows a loading state.
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            // Errors go to the view's error, so a failed fetch or save is not taken for a result.
            @Override
            public void onError(Throwable e) {
                if(iRenderView != null) {
                    iRenderView.error(e);
                }
            }

            // The null check covers results still arriving after detach has cleared iRenderView.
            @Override
            public void onNext(Visibility o) {
                if(iRenderView != null) {
                    iRenderView.refreshView(o, b);
                }
            }
        };
    }

    public void detach(){
        // The view is cleared before the requests are cancelled; the subscribers' null checks
        // cover a result that arrives between the two steps.
        iRenderView = null;
        compositeSubscription.unsubscribe();

    }
}
