/*
 * Implements the gallery image loader on top of Glide 3. loadImage builds a Glide request for the
 * original URI, optionally layers a preview thumbnail over it, and forwards start, failure and
 * finish to the Callback; for URIs starting with "http" it also forwards download progress as
 * percentages. downloadImage fetches the original through the same progress loader and hands back
 * the file Glide cached. checkCache issues the same kind of file request with a loader that can
 * never fetch, so a result can only come from Glide's cache. clear cancels a view's request.
 */
package com.nd.sdp.android.common.ui.gallery.page.image.loader.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.animation.ViewPropertyAnimation;
import com.bumptech.glide.request.target.Target;
import com.nd.sdp.android.common.ui.gallery.page.image.loader.GalleryImageLoader;
import com.nd.sdp.android.common.ui.gallery.page.image.loader.ViewAdapter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * A glide image Loader
 *
 */
@Keep
public final class GlideImageLoader implements GalleryImageLoader {
    /**
     * Fades the preview thumbnail from fully transparent to opaque; only the thumbnail request
     * uses it, because the main request calls dontAnimate.
     */
    private static final ViewPropertyAnimation.Animator ANIMATOR = new ViewPropertyAnimation.Animator() {
        @Override
        public void animate(View view) {
            view.setAlpha(0f);
            view.animate().alpha(1f);
        }
    };

    /**
     * Loader for checkCache whose fetcher never reaches the network. getId returns the plain model
     * string, the same id ProgressDataFetcher reports, so both look up the same cache entry for
     * the same URI string.
     */
    private final StreamModelLoader<String> cacheOnlyStreamLoader = new StreamModelLoader<String>() {

        @Override
        public DataFetcher<InputStream> getResourceFetcher(final String model, int width, int height) {
            return new DataFetcher<InputStream>() {
                @Override
                public InputStream loadData(Priority priority) throws Exception {
                    // Throwing here turns every cache miss into onLoadFailed, which checkCache
                    // reports as onChecked(false).
                    throw new IOException();
                }

                @Override
                public void cleanup() {

                }

                @Override
                public String getId() {
                    return model;
                }

                @Override
                public void cancel() {

                }
            };
        }
    };

    public GlideImageLoader(Context context) {
    }

    @Override
    public void loadImage(@Nullable Uri previewUri, @NonNull Uri originalUri, final ViewAdapter imageView, final Callback callback) {
        final Context context = imageView.getView().getContext();
        final RequestManager requestManager = Glide.with(context);
        DrawableTypeRequest<String> builder;
        // Only strings starting with "http" (which also covers https) use the OkHttp progress
        // loader; other schemes go through Glide's default loaders and never produce onProgress
        // calls.
        if (originalUri.toString().startsWith("http")) {
            builder = requestManager
                    .using(new ProgressStreamModelLoader(new ProgressAdapter(callback)))
                    .load(originalUri.toString());
        } else {
            builder = requestManager.load(originalUri.toString());
        }

        // The drawable currently on the view becomes the placeholder, so the old image stays
        // visible while the new one loads. newDrawable().mutate() gives a copy whose state is not
        // shared with the one on screen; without a ConstantState the same drawable object is
        // reused.
        Drawable placeHolder = null;
        if (imageView.getCurrentDrawable() != null) {
            Drawable.ConstantState constantState = imageView.getCurrentDrawable().getConstantState();
            if (constantState != null) {
                placeHolder = constantState.newDrawable().mutate();
            } else {
                placeHolder = imageView.getCurrentDrawable();
            }
        }

        // SOURCE stores the downloaded original bytes on disk, which is the cache that
        // downloadImage and checkCache later look up for the same URI string.
        DrawableRequestBuilder<String> animateRequest = builder
                .load(originalUri.toString())
                .dontAnimate()
                .placeholder(placeHolder)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE);

        // The preview is cached with RESULT, so the resized result is stored rather than the
        // source bytes, and it fades in through ANIMATOR.
        if (previewUri != null) {
            animateRequest.thumbnail(
                    Glide.with(context)
                .load(previewUri.toString())
                .animate(ANIMATOR)
                .diskCacheStrategy(DiskCacheStrategy.RESULT));
        }

        // onStart is called before the request is started, so it always comes before onFinish or
        // onFail, even when Glide answers from memory at once.
        callback.onStart();
        // Both handlers return false, so Glide still sets the drawable on the target or shows its
        // error handling after the callback runs.
        animateRequest.listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                callback.onFail(e);
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                callback.onFinish();
                return false;
            }
        })
        .into(new ProgressImageTarget(imageView));
    }

    @Override
    public void downloadImage(final Context context, @NonNull final Uri originalUri, final DownloadCallback callback) {
        // Every URI goes through the progress loader here, whatever its scheme. On success the
        // order is onCacheHit, onSuccess, onFinish with the same file; this method never calls
        // onStart or onCacheMiss.
        Glide.with(context)
                .using(new ProgressStreamModelLoader(new DowloadProgressAdapter(callback)))
                .load(originalUri.toString())
                .downloadOnly(new ProgressFileTarget() {
                    @Override
                    public void onResourceReady(File image, GlideAnimation<? super File> glideAnimation) {
                        // 不支持区分缓存.
                        callback.onCacheHit(image);
                        callback.onSuccess(image);
                        callback.onFinish();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        callback.onFail(e);
                    }
                });
    }

    @Override
    public void checkCache(Context context, @NonNull Uri originalUri, final CheckCallback checkCallback) {
        // On a miss only onChecked(false) is called; on a hit onChecked(true) comes first, then
        // onCacheHit with the cached file.
        Glide
                .with(context)
                .using(cacheOnlyStreamLoader)
                .load(originalUri.toString())
                .downloadOnly(new ProgressFileTarget() {
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        checkCallback.onChecked(false);
                    }

                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        checkCallback.onChecked(true);
                        checkCallback.onCacheHit(resource);
                    }
                });
    }

    @Override
    public void clear(View imageView) {
        // 停止请求,并释放ImageView在Glide的资源
        Glide.clear(imageView);
    }

    /**
     * Turns byte counts into a 0 to 100 percentage for Callback; the done flag is ignored. Calls
     * arrive on the main thread because the scheduler posts them there.
     */
    private static class ProgressAdapter implements ProgressStreamModelLoader.ProgressListener {
        private final Callback mCallback;

        ProgressAdapter(Callback callback) {
            mCallback = callback;
        }

        @Override
        public void progress(long bytesRead, long contentLength, boolean done) {
            // 长度未知时无法计算百分比
            if (contentLength <= 0) {
                return;
            }
            // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives
            // 100*512/2048 = 25.
            int progress = (int) (100 * bytesRead / contentLength);
            mCallback.onProgress(progress);
        }
    }

    /**
     * Same conversion as ProgressAdapter, feeding DownloadCallback.onProgress instead.
     */
    private static class DowloadProgressAdapter implements ProgressStreamModelLoader.ProgressListener {
        private final DownloadCallback mCallback;

        DowloadProgressAdapter(DownloadCallback callback) {
            mCallback = callback;
        }

        @Override
        public void progress(long bytesRead, long contentLength, boolean done) {
            // 长度未知时无法计算百分比
            if (contentLength <= 0) {
                return;
            }
            // For example, 1500 of 6000 bytes gives 100*1500/6000 = 25.
            int progress = (int) (100 * bytesRead / contentLength);
            mCallback.onProgress(progress);
        }
    }

}
