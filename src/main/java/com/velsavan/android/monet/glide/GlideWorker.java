/*
 * Loads images for the core LoadRequest through Glide, taking a file Uri, a network URL or a
 * resource id as the source, and can re-check network images with the server after they are shown.
 * URL loads go through ProgressStreamModelLoader with a ProgressAdapter. The adapter forwards byte
 * progress to the request, and when a full download ends without a not-modified answer it drops
 * that URL from the worker's memory and disk caches. A successful first load with modify checking
 * on posts checkModify to the main thread. That check's uncached fetch calls reloadResource, which
 * re-displays the image unless the server answered not modified.
 */
package com.velsavan.android.monet.glide;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapperTransformation;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.nd.sdp.imapp.fix.Hack;
import com.velsavan.android.monet.core.DiskCache;
import com.velsavan.android.monet.core.LoadContext;
import com.velsavan.android.monet.core.LoadRequest;
import com.velsavan.android.monet.core.LoadWorker;
import com.velsavan.android.monet.core.MemCache;
import com.velsavan.android.monet.core.key.IKeyGenerator;
import com.velsavan.android.monet.core.target.NonTarget;
import com.velsavan.android.monet.core.transformation.Transformation;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.ExecutionException;

public class GlideWorker implements LoadWorker {

    public static final String TAG = "Monet";

    /**
     * Passed into every ProgressStreamModelLoader this worker builds, whose fetchers take their
     * Glide cache id from it; a generator set later through setKeyGenerator affects only loaders
     * built after that call.
     */
    private IKeyGenerator mKeyGenerator = IKeyGenerator.DEFAULT;

    private DiskCache mDiskCache;

    private MemCache mMemCache;

    public GlideWorker() {
        // Each cache is created once per worker and given this worker; getDiskCache and
        // getMemCache return these same instances, which ProgressAdapter uses to remove stale
        // entries.
        mDiskCache = new GlideDiskCache(this);
        mMemCache = new GlideMemCache(this);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override public Class getTargetClass() {
        return Target.class;
    }

    @Override public DiskCache getDiskCache() {
        return mDiskCache;
    }

    @Override public MemCache getMemCache() {
        return mMemCache;
    }

    /**
     * Builds one Glide request from the LoadRequest and starts it into the request's target; a
     * request with neither URL nor resource id only logs a warning and leaves the target
     * untouched.
     */
    @Override public void doRequest(final LoadRequest request) {
        final RequestManager rm;
        // The same RequestManager is later handed to the listener, so follow-up checks run under
        // the same context's Glide lifecycle.
        rm = Glide.with(request.getLoadContext().getContext());

        // A non-empty URL wins over a resource id, and only URLs starting with "file:" skip the
        // network loader and load through Glide's Uri handling.
        final boolean isUri = (!TextUtils.isEmpty(request.getUrl()));
        final boolean isFile = isUri && request.getUrl().startsWith("file:");

        DrawableRequestBuilder builder = null;
        if (isFile) {
            builder = rm.load(Uri.parse(request.getUrl()));
        } else if (isUri) {
            // Network URLs use the progress loader; the request's checkModify flag selects the
            // OkHttp client that has an HTTP disk cache.
            builder = rm.using(
                    new ProgressStreamModelLoader(request.getLoadContext().getContext(),
                            new ProgressAdapter(request, GlideWorker.this), mKeyGenerator,
                            request.isCheckModify())
            ).load(request.getUrl());
        } else {
            if (request.getRes() == 0) {
                Log.w(TAG, "Wrong Request Type");
                return;
            }
            builder = rm.load(request.getRes());
        }

        if (builder != null) {
            // Attaches the thumbnail first, so the listener and options below apply to the builder
            // that holds it.
            builder = bindThumb(builder, rm, request.getThumbnail());
            bindingListener(rm, isUri, request, builder);
            builder.skipMemoryCache(request.isSkipMemoryCache());

            bindingTransformations(request, builder);

            // The listener gets rm but no adapter, which makes onResourceReady take the first-load
            // branch that may schedule a server check.
            bindingListener(rm, isUri, request, builder);

            bindingAnim(request, builder);
            // DiskCacheStrategy.ALL keeps both the downloaded source and the transformed result;
            // otherwise the builder's default strategy stays.
            if (request.isCacheSource()) {
                builder.diskCacheStrategy(DiskCacheStrategy.ALL);
            }

            builder.placeholder(request.getPlaceHolder())
                    .error(request.getError())
            ;
            // Clears any earlier request on the same target before starting this one.
            doRequest(builder, request.getTarget());
        }

    }

    /**
     * A null thumb leaves the builder unchanged; otherwise the thumb string is loaded through the
     * same RequestManager with Glide's default loaders, not the progress loader.
     */
    private DrawableRequestBuilder bindThumb(DrawableRequestBuilder builder, RequestManager rm,
            String thumb
    ) {
        return thumb == null ? builder : builder.thumbnail(rm.load(thumb));
    }

    /**
     * Wraps each core Transformation in a Glide bitmap transformation and applies them all in
     * array order; a null array leaves the builder untransformed.
     */
    private void bindingTransformations(final LoadRequest request, DrawableRequestBuilder builder) {
        Transformation[] transformations =
                request.getTransformations();
        if (transformations != null) {
            com.bumptech.glide.load.Transformation[]
                    transformationsGlide = new com.bumptech.glide.load.Transformation[transformations.length];

            for (int i = 0, transformationsLength = transformations.length; i < transformationsLength; i++) {
                final Transformation
                        transformation = transformations[i];

                // The pool comes from the Glide instance for the request's context, and each
                // result bitmap is wrapped with the same pool.
                final BitmapPool bitmapPool = Glide.get(request.getLoadContext().getContext())
                        .getBitmapPool();
                transformationsGlide[i] =
                        new GifBitmapWrapperTransformation(bitmapPool,
                                new com.bumptech.glide.load.Transformation<Bitmap>() {
                                    {
                                        if (Boolean.FALSE) {
                                            System.out.println(Hack.class);
                                        }
                                    }

                                    @Override public Resource<Bitmap> transform(
                                            Resource<Bitmap> resource, int outWidth, int outHeight
                                    ) {
                                        // The core transformation gets null as its first argument
                                        // plus the decoded bitmap and the target size, and its
                                        // output goes back to Glide as a BitmapResource.
                                        Bitmap b = transformation.transform(null, resource.get(),
                                                outWidth,
                                                outHeight
                                        );
                                        return new BitmapResource(b, bitmapPool);
                                    }

                                    // Glide uses this id in the cache key for transformed results,
                                    // so the key follows the wrapped object's hashCode rather than
                                    // what the transformation does.
                                    @Override public String getId() {
                                        return String.valueOf(transformation.hashCode());
                                    }
                                }
                        );
            }

            builder.transform(transformationsGlide);
        }

    }

    /**
     * An ImageView target is cleared and loaded directly; any other target is cast to Glide's
     * Target, so it must be one or the cast throws ClassCastException.
     */
    private <T> void doRequest(DrawableRequestBuilder dtRequest, T target) {

        if (target instanceof ImageView) {
            ImageView iv = (ImageView) target;
            Glide.clear(iv);
            dtRequest.into(iv);
        } else {
            Glide.clear((Target) target);
            dtRequest.into((Target) target);
        }
    }

    /**
     * An anim id of 0 means no animation, and dontAnimate is set explicitly instead of keeping
     * Glide's default crossfade.
     */
    private void bindingAnim(LoadRequest request, DrawableRequestBuilder dtRequest) {
        if (request.getAnimId() != 0) {
            dtRequest.animate(request.getAnimId());
        } else {
            dtRequest.dontAnimate();
        }
    }

    /**
     * Binds the listener with no ProgressAdapter, the case for a load the user sees rather than a
     * background check.
     */
    private void bindingListener(
            final RequestManager rm, final boolean isUrlRequest, final LoadRequest request,
            @NonNull DrawableRequestBuilder dtRequest
    ) {
        bindingListener(rm, isUrlRequest, request, dtRequest, null);
    }

    private void bindingListener(
            final RequestManager rm, final boolean isUrlRequest, final LoadRequest request,
            @NonNull DrawableRequestBuilder dtRequest, final ProgressAdapter adapter
    ) {
        dtRequest.listener(new RequestListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public boolean onException(
                    Exception e, Object model, Target target, boolean isFirstResource
            ) {
                // Returning false lets Glide carry on with its own failure handling, such as
                // showing the error drawable.
                request.handleError(e);
                return false;
            }

            @Override public boolean onResourceReady(
                    Object resource, Object model, Target target, boolean isFromMemoryCache,
                    boolean isFirstResource
            ) {
                request.handleSuccess();

                // With an adapter, this is the result of a background check and reloadResource
                // decides whether to re-display. Without one, a check is posted only for URL loads
                // that came from memory cache or were not the first resource delivered, such as
                // the full image after a thumbnail. A null rm never checks, which ends the chain.
                if (request.isCheckModify()) {
                    if (adapter != null) {
                        reloadResource(adapter, request, rm);
                    } else if (isUrlRequest && rm != null) {
                        if (isFromMemoryCache) {
                            checkModify(rm, request);
                        } else if (!isFirstResource) {
                            checkModify(rm, request);
                        }
                    }
                }
                // Returning false lets Glide deliver the resource to the target as usual.
                return false;
            }
        });
    }

    /**
     * Re-displays the URL in the request's real target once a background check has fetched a body,
     * so the shown image matches the server.
     */
    private void reloadResource(
            ProgressAdapter adapter, final LoadRequest request, final RequestManager rm
    ) {
        // isNotModify holds the flag from the adapter's last progress report; a 304 sets it and no
        // reload happens.
        if (!adapter.isNotModify()) {
            final ProgressAdapter pa = new ProgressAdapter(request, GlideWorker.this);
            DrawableRequestBuilder builder = rm.using(
                    new ProgressStreamModelLoader(request.getLoadContext().getContext(), pa,
                            mKeyGenerator, true
                    )
            ).load(request.getUrl());

            // Memory cache is skipped so the cached bitmap is not shown again; ProgressAdapter has
            // already removed this URL's cache entries after the changed download.
            builder.dontAnimate().skipMemoryCache(true);
            // Binding with a null rm and no adapter means this reload's success reports to the
            // request but never starts another check.
            bindingListener(null, true, request, builder, null);
            doRequest(builder, request.getTarget());
        }
    }

    /**
     * Fetches the URL again in the background only to learn whether it changed; the result is
     * handed to the listener, not shown.
     */
    private void checkModify(final RequestManager rm, final LoadRequest request) {

        // Posting runs the follow-up on the main thread, where Glide requests are started, and
        // only after the current callback has returned.
        sHandler.post(new Runnable() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override public void run() {
                // A paused RequestManager skips the check entirely, and nothing retries it later.
                if (!rm.isPaused()) {
                    ProgressAdapter pa = new ProgressAdapter(request, GlideWorker.this);
                    DrawableRequestBuilder update = rm.using(
                            new ProgressStreamModelLoader(request.getLoadContext().getContext(), pa,
                                    mKeyGenerator, true
                            )
                    ).load(request.getUrl());

                    // Both Glide caches are bypassed so the fetch reaches the HTTP client, whose
                    // own cache decides how the request is answered.
                    update.skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);

                    // This listener holds pa, so success leads to reloadResource reading pa's
                    // not-modified flag.
                    bindingListener(rm, true, request, update, pa);
                    // The bitmap is discarded here; only the listener's reaction matters.
                    update.into(new SimpleTarget() {
                        {
                            if (Boolean.FALSE) {
                                System.out.println(Hack.class);
                            }
                        }

                        @Override public void onResourceReady(
                                Object resource, GlideAnimation glideAnimation
                        ) {
                        }
                    });

                }
            }
        });
    }

    /**
     * Bound to the main looper so checkModify posts run on the UI thread whichever thread the
     * callback came from.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * Downloads the source file for a URL or resource id and blocks the calling thread until done;
     * it returns null when neither is given, on interruption or on load failure.
     */
    @Override public File downloadFile(LoadRequest request) {
        RequestManager rm = Glide.with(request.getLoadContext().getContext());
        DrawableTypeRequest dtRequest = null;
        final boolean isUri = (!TextUtils.isEmpty(request.getUrl()));
        if (isUri) {
            dtRequest = rm.using(
                    new ProgressStreamModelLoader(request.getLoadContext().getContext(),
                            new ProgressAdapter(request, GlideWorker.this), mKeyGenerator,
                            request.isCheckModify()
                    )
            ).load(request.getUrl());

        } else if (request.getRes() != 0) {
            dtRequest = rm.load(request.getRes());
        }
        if (dtRequest != null) {
            // A null rm and isUrlRequest false mean the listener only reports success or error and
            // never starts a modify check.
            bindingListener(null, false, request, dtRequest);
            File file = null;
            try {
                // get() waits for Glide's download; either caught exception leaves file null after
                // the stack trace is printed.
                file = (File) dtRequest.downloadOnly(Integer.MAX_VALUE, Integer.MAX_VALUE).get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            return file;
        } else {
            return null;
        }

    }

    @Override public int getPrior() {
        return 10;
    }

    @Override public void setKeyGenerator(@NonNull IKeyGenerator keyGenerator) {
        mKeyGenerator = keyGenerator;
    }

    @Override public IKeyGenerator getKeyGenerator() {
        return mKeyGenerator;
    }

    @Override public void onTrimMemory(@NonNull LoadContext ctx) {
        // Trims the memory cache and bitmap pool of the Glide instance for this context.
        Glide.get(ctx.getContext()).trimMemory(50);
    }

    @Override public Bitmap get(
            @NonNull LoadRequest<NonTarget> loadRequest, int width, int height
    ) throws Exception {
        // Uses Glide's default loaders, not the progress loader, so no progress is reported and
        // the worker's key generator plays no part in this load.
        FutureTarget<Bitmap> futureTarget =
                Glide.with(loadRequest.getLoadContext().getContext()).load(loadRequest.getUrl())
                        .asBitmap().into(width, height);

        // Clears the private background-thread assertion on worker threads so get() may be called
        // from any of them; on the main thread the assertion stays, since the result is delivered
        // there and waiting would never end.
        // Throws NoSuchFieldException if the Glide class lacks that field.
        Field f = futureTarget.getClass().getDeclaredField("assertBackgroundThread");
        f.setAccessible(true);
        f.set(futureTarget, Looper.myLooper() == Looper.getMainLooper());

        // Blocks until Glide delivers the bitmap at the requested size; load failures surface as
        // the exception get() throws.
        return futureTarget.get();
    }

    /**
     * Forwards progress for one load to its LoadRequest and the worker's caches; checkModify and
     * reloadResource each create a fresh adapter, so isNotModify reflects only that fetch.
     */
    private static class ProgressAdapter
            implements ProgressStreamModelLoader.ProgressListener {

        LoadRequest request;

        LoadWorker worker;

        boolean isNotModify;

        public ProgressAdapter(LoadRequest request, LoadWorker worker) {
            this.request = request;
            this.worker = worker;
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override public void progress(
                long bytesRead, long contentLength, boolean done, boolean isNotModify
        ) {
            // Keeps the flag from the latest report, which is what reloadResource reads after the
            // check completes.
            this.isNotModify = isNotModify;
            // A finished download that was not a 304 means the server sent a body, so this URL's
            // entries in both caches are removed; a 304 report keeps them.
            if (done && !isNotModify) {
                worker.getMemCache().remove(request.getLoadContext(), request.getUrl());
                worker.getDiskCache().remove(request.getLoadContext(), request.getUrl());
            }
            // Forwarded on every report, including the single 0-of-0 report sent for a 304.
            request.handleProgress(bytesRead, contentLength);
        }

        public boolean isNotModify() {
            return isNotModify;
        }
    }

}
