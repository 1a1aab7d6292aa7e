/*
 * Collects options for one image load through chained setters, each storing a field and returning
 * this builder. A terminal call then turns the fields into a LoadRequest. into hands the request
 * to the registered LoadWorker, either for a view or for an arbitrary object via the target
 * adapter manager. get and downloadOnly run it against a NonTarget or a null target and return the
 * result directly, and download wraps downloadOnly in an Observable. buildRequest copies the
 * fields afresh on each call.
 */
package com.velsavan.android.monet.wrapper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.AnimRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import com.velsavan.android.monet.core.LoadContext;
import com.velsavan.android.monet.core.LoadListener;
import com.velsavan.android.monet.core.LoadRequest;
import com.velsavan.android.monet.core.LoadWorker;
import com.velsavan.android.monet.core.WorkerManager;
import com.velsavan.android.monet.core.target.LoadTargetAdapterManager;
import com.velsavan.android.monet.core.target.NonTarget;
import com.velsavan.android.monet.core.transformation.Transformation;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

public class RequestBuilder {

    private LoadContext mLoadContext;

    private String mThumbnail;

    /**
     * This field, mPlaceHolder, mError and mAnimId are resource ids that stay 0 until set;
     * buildRequest passes that 0 on unchanged.
     */
    private int mRes;

    private int mPlaceHolder;
    private int mError;
    /**
     * The Drawable and resource-id forms of the placeholder and error image are kept separately
     * and both passed to the request; this builder does not choose between them.
     */
    private Drawable mPlaceHolderDrawable;
    private Drawable mErrorDrawable;
    private boolean mCheckModify;

    private LoadListener mProcessor;

    private Transformation[] mTransformations;

    private String mUrl;
    private boolean mSkipMemoryCache;
    private int mAnimId;

    private boolean mIsCacheSource;

    public RequestBuilder(LoadContext loadContext) {
        this.mLoadContext = loadContext;
    }

    public RequestBuilder placeHolder(Drawable drawable) {
        this.mPlaceHolderDrawable = drawable;
        return RequestBuilder.this;
    }

    public RequestBuilder placeHolder(@DrawableRes int res) {
        this.mPlaceHolder = res;
        return RequestBuilder.this;
    }

    public RequestBuilder error(Drawable drawable) {
        this.mErrorDrawable = drawable;
        return RequestBuilder.this;
    }

    public RequestBuilder error(@DrawableRes int res) {
        this.mError = res;
        return RequestBuilder.this;
    }

    public RequestBuilder thumbnail(@NonNull String thumbnail) {
        // TextUtils.isEmpty treats null and "" alike, so either one clears a thumbnail set
        // earlier.
        if (!TextUtils.isEmpty(thumbnail)) {
            mThumbnail = thumbnail;
        } else {
            mThumbnail = null;
        }
        return RequestBuilder.this;
    }

    public RequestBuilder listener(@NonNull LoadListener processor) {
        this.mProcessor = processor;
        return RequestBuilder.this;
    }


    public RequestBuilder url(String url) {
        this.mUrl = url;
        return RequestBuilder.this;
    }

    public RequestBuilder animate(@AnimRes int id) {
        this.mAnimId = id;
        return RequestBuilder.this;
    }

    public RequestBuilder skipMemoryCache(boolean skipMemoryCache) {
        this.mSkipMemoryCache = skipMemoryCache;
        return RequestBuilder.this;
    }

    public RequestBuilder transformation(Transformation... transformations) {
        // A non-empty array whose first element is non-null replaces the current transformations;
        // later elements are not checked. A call with no arguments, or with null first, keeps the
        // earlier set rather than clearing it. The varargs array is stored by reference.
        if (transformations != null && transformations.length > 0 && transformations[0] != null) {
            mTransformations = transformations;
        }
        return RequestBuilder.this;
    }

    public RequestBuilder drawable(@DrawableRes int res) {
        this.mRes = res;
        return RequestBuilder.this;
    }

    public RequestBuilder cacheSource() {
        this.mIsCacheSource = true;
        return RequestBuilder.this;
    }

    public RequestBuilder checkModify() {
        this.mCheckModify = true;
        return RequestBuilder.this;
    }

    public void into(@NonNull ImageView target) {
        LoadWorker loadWorker = WorkerManager.getInstance().getLoadWorker();
        loadWorker.doRequest(buildRequest(target));
    }

    /**
     * Overload resolution picks into(ImageView) when the static type is ImageView, so this path
     * receives other targets, and also views typed as Object.
     */
    public void into(@NonNull Object target) {
        LoadTargetAdapterManager targetAdapterManager =
                WorkerManager.getInstance().getLoadTargetAdapterManager();
        // When the adapter manager returns a handler, that handler becomes the request's target;
        // when it returns null, the raw object is sent instead.
        Object callbackHandler = targetAdapterManager.adapt(target);
        if (callbackHandler != null) {
            LoadWorker loadWorker = WorkerManager.getInstance().getLoadWorker();
            loadWorker.doRequest(buildRequest(callbackHandler));
        } else {
            LoadWorker loadWorker = WorkerManager.getInstance().getLoadWorker();
            loadWorker.doRequest(buildRequest(target));
        }
    }

    /**
     * Passes a fresh NonTarget rather than a view. The bitmap comes back from loadWorker.get at
     * the requested width and height, and failures surface as the declared Exception.
     */
    public Bitmap get(int width, int height) throws Exception {
        LoadWorker loadWorker = WorkerManager.getInstance().getLoadWorker();
        NonTarget nonTarget = new NonTarget();
        return loadWorker.get(buildRequest(nonTarget), width, height);
    }

    public File downloadOnly() {
        LoadWorker loadWorker = WorkerManager.getInstance().getLoadWorker();
        // Builds the request with a null target; the worker returns the file directly to the
        // caller.
        return loadWorker.downloadFile(buildRequest(null));
    }

    public Observable<File> download() {
        // Nothing downloads until subscription. downloadOnly then runs on the subscribing thread,
        // and its file or its throwable becomes the stream's only value or error.
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                try {
                    subscriber.onNext(downloadOnly());
                } catch (Throwable e) {
                    subscriber.onError(e);
                    return;
                }
                subscriber.onCompleted();
            }
        });
    }

    private <T> LoadRequest<T> buildRequest(T target) {
        LoadRequest<T> request = new LoadRequest<>(mLoadContext, mUrl, target);
        request.setAnimId(mAnimId);
        request.setCacheSource(mIsCacheSource);
        request.setThumbnail(mThumbnail);
        request.setRes(mRes);
        request.setCheckModify(mCheckModify);
        request.setTransformations(mTransformations);
        request.setError(mError);
        request.setPlaceHolder(mPlaceHolder);
        request.setErrorDrawable(mErrorDrawable);
        request.setPlaceHolderDrawable(mPlaceHolderDrawable);
        request.setSkipCacheMemory(mSkipMemoryCache);
        // The listener is added only when one was set, so a request is never given a null
        // processor.
        if (mProcessor != null) {
            request.addProcessor(mProcessor);
        }
        return request;
    }
}
