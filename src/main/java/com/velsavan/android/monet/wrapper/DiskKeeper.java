/*
 * Gives disk-cache operations scoped to one LoadContext. Each method fetches the current load
 * worker's disk cache from the WorkerManager singleton and forwards the call with the stored
 * context. The worker is looked up again on every call rather than held. findSourceObs wraps the
 * blocking findSource lookup in an RxJava Observable.
 */
package com.velsavan.android.monet.wrapper;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.velsavan.android.monet.core.LoadContext;
import com.velsavan.android.monet.core.WorkerManager;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class DiskKeeper {

    private LoadContext mLoadContext;

    public DiskKeeper(LoadContext loadContext) {
        this.mLoadContext = loadContext;
    }

    @WorkerThread
    public void clear() {
        WorkerManager.getInstance().
                getLoadWorker().getDiskCache().clear(mLoadContext);
    }

    @WorkerThread
    public boolean remove(String uri) {
        return WorkerManager.getInstance().
                getLoadWorker().getDiskCache().remove(mLoadContext, uri);
    }

    @NonNull
    @WorkerThread
    public List<File> findFiles(String uri) {
        return WorkerManager.getInstance().
                getLoadWorker().getDiskCache().findFiles(mLoadContext, uri);
    }

    @CheckResult
    @Nullable
    @WorkerThread
    public File findSource(String url) {
        return WorkerManager.getInstance().
                getLoadWorker().getDiskCache().findSource(mLoadContext, url);
    }

    @NonNull
    public Observable<File> findSourceObs(final String url) {
        // The lookup runs only when a subscriber subscribes, on that subscriber's thread, not when
        // findSourceObs is called. Because findSource may return null, a missing file arrives as
        // onNext(null) followed by onCompleted.
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                try {
                    subscriber.onNext(findSource(url));
                } catch (Throwable e) {
                    subscriber.onError(e);
                    // Returning here keeps onCompleted from following onError, since a stream may
                    // end with only one terminal event.
                    return;
                }
                subscriber.onCompleted();
            }
        });
    }
}
