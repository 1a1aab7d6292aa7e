/*
 * Builds Glide with the bitmap pool, memory cache and disk cache factory from EngineCompat, then
 * checks at registration that these options took effect.
 */
package com.velsavan.android.monet.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.GlideModule;
import com.nd.sdp.imapp.fix.Hack;

public class MonetGlideModule implements GlideModule {
    public MonetGlideModule() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override public void applyOptions(Context context, GlideBuilder glideBuilder) {
        glideBuilder.setBitmapPool(EngineCompat.getBitmapPool(context));
        glideBuilder.setMemoryCache(EngineCompat.getMemoryCache(context));
        glideBuilder.setDiskCache(EngineCompat.getCacheFactory(context));
    }

    @Override public void registerComponents(Context context, Glide glide) {
        // Compares by identity, so it passes only when Glide holds the same pool object
        // EngineCompat returns; otherwise GlideHookException is thrown.
        boolean hasMonetWorked =
                glide.getBitmapPool() ==
                        EngineCompat.getBitmapPool(context);
       if(!hasMonetWorked){
           throw new GlideHookException();
       }
    }
}
