/*
 * Resolves color resources through ContextCompat.getColor, which works across Android API levels.
 */
package com.nd.ent;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * 企业模块的皮肤资源。
 */
public final class EntSkinUtil {

    private EntSkinUtil() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
