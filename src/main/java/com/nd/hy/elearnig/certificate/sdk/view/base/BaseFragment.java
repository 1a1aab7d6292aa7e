/*
 * A base Fragment for the certificate pages. It inflates the layout, copies @Restore argument
 * values into fields, registers @ReceiveEvents methods, and only then calls afterCreate.
 * Observables passed through bindLifecycle run on io, deliver on the main thread, and stop when
 * the fragment is destroyed.
 */
package com.nd.hy.elearnig.certificate.sdk.view.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.frame.base.RestoreUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * 证书页面的 Fragment：getLayoutId 的布局；参数中标有 Restore 的值填入字段后调用 afterCreate；
 * 页面存在期间接收标有 ReceiveEvents 的事件。
 */
public abstract class BaseFragment extends Fragment {

    private View mRootView;
    /**
     * Emits once in onDestroy. This ends every stream bound with takeUntil.
     */
    private final PublishSubject<Void> mDestroy = PublishSubject.create();

    protected abstract int getLayoutId();

    protected abstract void afterCreate(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fields must be injected before afterCreate, which reads them.
        RestoreUtil.inject(this, getArguments());
        EventBus.registerAnnotatedReceiver(this);
        afterCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Emitted before unregistering, so bound streams stop delivering to a fragment that is
        // going away.
        mDestroy.onNext(null);
        EventBus.unregisterAnnotatedReceiver(this);
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewCall(int id) {
        // Works only after onCreateView. Before that mRootView is null.
        return (T) mRootView.findViewById(id);
    }

    protected void showMessage(String message) {
        // A detached fragment has no Activity, so the toast is skipped.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * @return 在 io 线程请求、在主线程收结果
     */
    protected <T> Observable.Transformer<T, T> applyIoSchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * @return 在后台请求、主线程收结果，页面销毁后不再收
     */
    protected <T> Observable<T> bindLifecycle(Observable<T> observable) {
        return observable.compose(this.<T>applyIoSchedulers()).takeUntil(mDestroy);
    }
}
