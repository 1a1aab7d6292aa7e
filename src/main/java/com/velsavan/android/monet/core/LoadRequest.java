/*
 * Holds the settings of one load: URL, target, thumbnail, resource id, placeholder and error
 * images, cache flags, animation id and transformations. It also keeps the list of listeners that
 * receive its callbacks. A loader reads the settings through the getters and reports back through
 * handleSuccess, handleError and handleProgress. Success and error reach the listeners on whatever
 * thread calls those methods, while progress is posted to the main looper.
 */
package com.velsavan.android.monet.core;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.nd.sdp.imapp.fix.Hack;
import com.velsavan.android.monet.core.transformation.Transformation;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载参数
 */
public class LoadRequest<T> {

    /**
     * One handler on the main looper, shared by every request and used only by handleProgress.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    // 内存缓存优先于硬盘缓存(读写总开关)
    private boolean mSkipMemoryCache;

    // 是否在下载前先确认原图是否变化 不可独立使用 只能在cacheSource为true时使用,独立使用无任何意义(会浪费一半的磁盘缓存) 磁盘缓存的key会使用上次的key作为随机数,如果有变自动删除上次的
    private boolean mCheckModify;
    // 是否缓存原始图片(剪切后的原图)
    private boolean mIsCacheSource;
    // 默认静态占位图
    private int mPlaceHolder;
    // 错误静态占位图
    private int mError;

    private String mUrl;

    private LoadContext mLoadContext;

    private String mThumbnail;

    private List<LoadListener> mProcessorList;
    private T mTarget;
    private int mAnimId;
    @Nullable
    private Transformation[] mTransformations;
    private Drawable mErrorDrawable;
    private Drawable mPlaceHolderDrawable;
    // 加载原始图
    private int mRes;


    public LoadRequest(LoadContext loadContext, String url, T target) {
        mLoadContext = loadContext;
        mUrl = url;
        mTarget = target;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Either flag turns source caching on, so setCheckModify(true) alone is enough: with
     * setCacheSource(false) and setCheckModify(true) this returns true.
     */
    public boolean isCacheSource() {
        return mIsCacheSource || mCheckModify;
    }

    public String getThumbnail() {
        return mThumbnail;
    }

    public int getRes() {
        return mRes;
    }

    /**
     * A nonzero resource id wins over the drawable and is loaded fresh from the context on each
     * call. With an id of 0 and no drawable set, the result is null.
     */
    public Drawable getError() {
        return mError != 0 ? ContextCompat.getDrawable(mLoadContext.getContext(), mError) : mErrorDrawable;
    }

    /**
     * Uses the same rule as getError: a nonzero resource id first, else the stored drawable, else
     * null.
     */
    public Drawable getPlaceHolder() {
        return mPlaceHolder != 0 ? ContextCompat.getDrawable(mLoadContext.getContext(), mPlaceHolder) : mPlaceHolderDrawable;
    }

    public String getUrl() {
        return mUrl;
    }


    public boolean isCheckModify() {
        return mCheckModify;
    }

    public void setErrorDrawable(Drawable errorDrawable) {
        mErrorDrawable = errorDrawable;
    }

    public void setPlaceHolderDrawable(Drawable placeHolderDrawable) {
        mPlaceHolderDrawable = placeHolderDrawable;
    }

    public LoadContext getLoadContext() {
        return mLoadContext;
    }

    public int getAnimId() {
        return mAnimId;
    }

    public void setThumbnail(String thumbnail) {
        mThumbnail = thumbnail;
    }

    public void setProcessorList(List<LoadListener> processorList) {
        mProcessorList = processorList;
    }

    public void setTransformations(@Nullable Transformation[] transformations) {
        mTransformations = transformations;
    }

    public void setCacheSource(boolean cacheSource) {
        mIsCacheSource = cacheSource;
    }

    public void setRes(int res) {
        mRes = res;
    }

    public void setError(int error) {
        mError = error;
    }

    public void setPlaceHolder(int placeHolder) {
        mPlaceHolder = placeHolder;
    }

    public void setAnimId(int animId) {
        mAnimId = animId;
    }

    public void setCheckModify(boolean checkModify) {
        mCheckModify = checkModify;
    }

    /**
     * Calls onFinish on the calling thread in list order, and does nothing if no listener was ever
     * set or added.
     */
    public void handleSuccess() {
        if (mProcessorList != null) {
            for (LoadListener processor : mProcessorList) {
                processor.onFinish();
            }
        }
    }

    /**
     * Wraps the exception once, so every listener receives the same LoadException instance.
     */
    public void handleError(Exception e) {
        if (mProcessorList != null) {
            LoadException le = new LoadException(e);
            for (LoadListener processor : mProcessorList) {
                processor.onException(le);
            }
        }
    }

    public boolean isSkipMemoryCache() {
        return mSkipMemoryCache;
    }

    /**
     * The runnable keeps a reference to this same list, not a snapshot of it. A listener added
     * before the post runs is therefore notified too.
     */
    public void handleProgress(long current, long total) {
        if (mProcessorList != null) {
            Runnable runnable;
            runnable = new ProcessorRunnable(mProcessorList, current, total);
            sMainHandler.post(runnable);
        }
    }

    @Nullable
    public Transformation[] getTransformations() {
        return mTransformations;
    }

    public void setSkipCacheMemory(boolean skipMemoryCache) {
        mSkipMemoryCache = skipMemoryCache;
    }


    /**
     * Returns false both when the list was never created and when it is empty.
     */
    public boolean hasProcessors() {
        return mProcessorList != null && !mProcessorList.isEmpty();
    }

    public List<LoadListener> getProcessorList() {
        return mProcessorList;
    }


    /**
     * Creates the list lazily on the first add, holding the lock on this request while it does so.
     */
    public synchronized void addProcessor(LoadListener processor) {
        if (mProcessorList == null) {
            mProcessorList = new ArrayList<>();
        }
        mProcessorList.add(processor);
    }

    public T getTarget() {
        return mTarget;
    }


    /**
     * Static so it does not hold the request; each instance carries one progress pair and hands it
     * to every listener in the list.
     */
    private static class ProcessorRunnable implements Runnable {

        private List<LoadListener> mListeners;
        private long mCurrent;
        private long mTotal;

        private ProcessorRunnable(List<LoadListener> listeners, long current, long total) {
            mListeners = listeners;
            mCurrent = current;
            mTotal = total;
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public void run() {
            for (LoadListener processor : mListeners) {
                processor.onProgress(mCurrent, mTotal);
            }
        }
    }
}
