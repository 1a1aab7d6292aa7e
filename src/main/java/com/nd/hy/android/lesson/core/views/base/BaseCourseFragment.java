/*
 * Base fragment that inflates getLayoutId in onCreateView and keeps the root view for
 * findViewCall. The mCreated flag makes onFirstCreate run once per fragment instance, even when
 * the view is rebuilt and onActivityCreated fires again. onResume forwards to onReadyResume on
 * every return to the foreground. applyIoSchedulers gives a transformer for use with compose.
 */
package com.nd.hy.android.lesson.core.views.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 课程页面的 Fragment：getLayoutId 的布局，创建后调用一次 onFirstCreate，每次回到前台调用
 * onReadyResume。
 */
public abstract class BaseCourseFragment extends Fragment {

    private View mRootView;
    /**
     * Stays true for the life of this instance, so a recreated view does not repeat the one-time
     * setup.
     */
    private boolean mCreated;

    protected abstract int getLayoutId();

    protected abstract void onFirstCreate(Bundle savedInstanceState);

    public void onReadyResume() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!mCreated) {
            mCreated = true;
            // The first call still receives whatever savedInstanceState is present, so restored
            // state can be read here.
            onFirstCreate(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onReadyResume();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewCall(int id) {
        // The cast is unchecked, so a wrong T fails with ClassCastException at the caller. The
        // method must not run before onCreateView, because mRootView is null until then.
        return (T) mRootView.findViewById(id);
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
}
