/*
 * Keeps one process-wide GalleryImageLoader, a GlideImageLoader built on the first request over
 * the application context. Every later call to getInstance returns that same loader.
 */
package com.nd.sdp.android.common.ui.gallery.page.image.loader;

import android.content.Context;

import com.nd.sdp.android.common.ui.gallery.page.image.loader.glide.GlideImageLoader;

/**
 * Holds the gallery's image loader (Glide's).
 */
public class GalleryImageLoaderManager {

    private static GalleryImageLoaderManager sInstance;

    private final GalleryImageLoader mGalleryImageLoader;

    private GalleryImageLoaderManager(Context context) {
        mGalleryImageLoader = new GlideImageLoader(context);
    }

    /**
     * Synchronized so that two first calls cannot build two instances. Only the application
     * context is kept, so an Activity passed in is not held for the life of the process.
     */
    public static synchronized GalleryImageLoaderManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GalleryImageLoaderManager(context.getApplicationContext());
        }
        return sInstance;
    }

    public GalleryImageLoader getGalleryImageLoader() {
        return mGalleryImageLoader;
    }
}
