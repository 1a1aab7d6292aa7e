package com.velsavan.android.monet.glide;

/**
 * Glide was set up without MonetGlideModule's pool and caches.
 */
public class GlideHookException extends RuntimeException {

    public GlideHookException() {
        super("MonetGlideModule was not applied: declare it as GlideModule meta-data in the manifest");
    }
}
