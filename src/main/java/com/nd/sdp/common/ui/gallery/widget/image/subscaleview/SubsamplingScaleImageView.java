/*
 * Loads an image from a content Uri synchronously on the calling thread, in two passes. The first
 * pass reads only the size; the second decodes pixels at a power-of-two sample size chosen against
 * the screen, and the ImageView shows the result with FIT_CENTER. After each attempt the listener
 * is told of success or failure, and recycle releases the current bitmap before a new one replaces
 * it.
 */
package com.nd.sdp.common.ui.gallery.widget.image.subscaleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows a large image decoded at a sample size that fits the screen, so that big originals don't
 * exhaust memory. Tells its listener when the image is loaded.
 */
public class SubsamplingScaleImageView extends ImageView {

    private OnImageEventListener mListener;
    private Bitmap mBitmap;
    /**
     * Source size from the bounds pass; it is updated even when the later full decode fails.
     */
    private int mSWidth;
    private int mSHeight;

    public SubsamplingScaleImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setOnImageEventListener(OnImageEventListener listener) {
        mListener = listener;
    }

    /**
     * Reads the source's size, then decodes it at the largest power-of-two sample size that keeps
     * it at least as large as the screen.
     */
    public void setImage(ImageSource source) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, only the size fields are filled and no pixels are
            // allocated.
            decode(source, options);
            mSWidth = options.outWidth;
            mSHeight = options.outHeight;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int sample = 1;
            // With integer halving, a 4320×7680 source on a 1080×1920 screen passes at 2 (2160,
            // 3840) and 4 (1080, 1920) but not 8, so the sample is 4; a 4000×3000 source keeps 1
            // because 1500 < 1920.
            while (mSWidth / (sample * 2) >= metrics.widthPixels && mSHeight / (sample * 2) >= metrics.heightPixels) {
                sample *= 2;
            }
            // New options are needed because the first set still has inJustDecodeBounds on.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = decode(source, options);
            if (bitmap == null) {
                throw new IOException("can't decode " + source.getUri());
            }
            // The old bitmap is released only after the new one decodes, so a failed load leaves
            // the previous image on screen.
            recycle();
            mBitmap = bitmap;
            setImageBitmap(bitmap);
            if (mListener != null) {
                // On success, onReady and onImageLoaded are called one after the other.
                mListener.onReady();
                mListener.onImageLoaded();
            }
        } catch (IOException e) {
            Log.w("SubsamplingScaleImage", "setImage: " + e);
            if (mListener != null) {
                mListener.onImageLoadError(e);
            }
        }
    }

    private Bitmap decode(ImageSource source, BitmapFactory.Options options) throws IOException {
        // Each decode opens its own stream, because the bounds pass has already used up the first
        // one.
        InputStream in = getContext().getContentResolver().openInputStream(source.getUri());
        if (in == null) {
            throw new IOException("can't open " + source.getUri());
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    public boolean isImageLoaded() {
        // True from a successful setImage until recycle.
        return mBitmap != null;
    }

    public int getSWidth() {
        return mSWidth;
    }

    public int getSHeight() {
        return mSHeight;
    }

    /**
     * Drops the decoded image.
     */
    public void recycle() {
        if (mBitmap != null) {
            // The drawable is detached first so the view never draws a recycled bitmap.
            setImageDrawable(null);
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    public interface OnImageEventListener {
        void onReady();

        void onImageLoaded();

        void onImageLoadError(Exception e);
    }

    /**
     * Does nothing on each event; override the ones wanted.
     */
    public static class DefaultOnImageEventListener implements OnImageEventListener {
        @Override
        public void onReady() {
        }

        @Override
        public void onImageLoaded() {
        }

        @Override
        public void onImageLoadError(Exception e) {
        }
    }
}
