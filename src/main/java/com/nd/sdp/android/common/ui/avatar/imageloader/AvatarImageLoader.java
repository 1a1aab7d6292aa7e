/*
 * Loads avatar urls with Glide, either into an ImageView or synchronously as a Bitmap. Each url's
 * cache signature comes from mVersions. invalidate stamps the url with the current time, and every
 * later load builds its signature from that stamp, so Glide sees a new key and fetches the image
 * again. AvatarTransformations are wrapped as Glide BitmapTransformations, so their ids become
 * part of the cache key. Glide receives the url after ServerHostUtils.toServerUrl, while
 * signatures and invalidation use the url exactly as the caller gave it.
 */
package com.nd.sdp.android.common.ui.avatar.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.StringSignature;
import com.nd.sdp.android.common.ui.avatar.transformation.AvatarTransformation;
import com.nd.smartcan.appfactory.utils.ServerHostUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * Loads avatars through Glide. An avatar url that was invalidated gets a new cache signature, so
 * it is fetched again.
 */
public class AvatarImageLoader {

    private final Context mContext;
    /**
     * Maps a caller's url to the millisecond time of its last invalidation. Urls that were never
     * invalidated are absent, and entries are never removed. The map is guarded by this object's
     * lock through the synchronized methods.
     */
    private final Map<String, String> mVersions = new HashMap<>();

    AvatarImageLoader(Context context) {
        mContext = context;
    }

    /**
     * Loads of the url from now on miss the cache.
     */
    public synchronized void invalidate(String url) {
        // Two invalidations within the same millisecond store the same stamp, so the second does
        // not force another refetch.
        mVersions.put(url, String.valueOf(System.currentTimeMillis()));
    }

    private synchronized StringSignature signature(String url) {
        String version = mVersions.get(url);
        // Urls without a stamp all share one constant signature, so they are cached by url alone
        // until they are invalidated.
        return new StringSignature(version == null ? "" : version);
    }

    private Transformation<Bitmap>[] toGlide(AvatarTransformation[] transformations) {
        @SuppressWarnings("unchecked")
        Transformation<Bitmap>[] glide = new Transformation[transformations.length];
        for (int i = 0; i < transformations.length; i++) {
            final AvatarTransformation transformation = transformations[i];
            // Each wrapper passes the bitmap and the output size straight to the
            // AvatarTransformation and does not use the pool. It reports the transformation's own
            // id, which keeps differently transformed results apart in Glide's cache.
            glide[i] = new BitmapTransformation(mContext) {
                @Override
                protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
                    return transformation.transform(toTransform, outWidth, outHeight);
                }

                @Override
                public String getId() {
                    return transformation.getId();
                }
            };
        }
        return glide;
    }

    public void loadImage(Context context, String url, Drawable placeHolder, ImageView imageView,
                          AvatarTransformation[] transformations) {
        // The placeholder also serves as the error drawable, so a failed load leaves the
        // placeholder showing.
        BitmapRequestBuilder<String, Bitmap> request = Glide.with(context).load(ServerHostUtils.toServerUrl(url))
                .asBitmap()
                .signature(signature(url))
                .placeholder(placeHolder)
                .error(placeHolder);
        // transformations must not be null; pass an empty array for none. Glide's transform is
        // applied only when the array has at least one entry.
        if (transformations.length > 0) {
            request.transform(toGlide(transformations));
        }
        request.into(imageView);
    }

    /**
     * Loads the avatar at its own size on the calling thread, which must not be the main thread.
     *
     * @return the bitmap, null when it can't be loaded
     */
    public Bitmap getAvatarBitmap(String url, AvatarTransformation[] transformations) {
        BitmapRequestBuilder<String, Bitmap> request = Glide.with(mContext).load(ServerHostUtils.toServerUrl(url))
                .asBitmap()
                .signature(signature(url));
        if (transformations.length > 0) {
            request.transform(toGlide(transformations));
        }
        try {
            // get blocks the calling thread until Glide finishes. SIZE_ORIGINAL in both dimensions
            // asks Glide not to resize to a target.
            return request.into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        } catch (InterruptedException | ExecutionException e) {
            Log.w("AvatarImageLoader", "get " + url + ": " + e);
            return null;
        }
    }

    /**
     * @return a crop to the largest centred circle
     */
    public AvatarTransformation getCircleCropTransformation() {
        return new AvatarTransformation() {
            @Override
            public Bitmap transform(Bitmap source, int outWidth, int outHeight) {
                // For a 200x100 source, size is 100 and the shader shifts left by 50. The circle
                // of radius 50 centred at (50, 50) then covers the middle 100x100 of the source.
                // outWidth and outHeight are unused, so the result is always size by size.
                int size = Math.min(source.getWidth(), source.getHeight());
                Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                Matrix matrix = new Matrix();
                matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
                shader.setLocalMatrix(matrix);
                paint.setShader(shader);
                new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
                return result;
            }

            @Override
            public String getId() {
                // The id is fixed, so circle crops made by separate calls of this method count as
                // the same transformation in Glide's cache.
                return "avatar.circle";
            }
        };
    }
}
