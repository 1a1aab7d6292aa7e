/*
 * Converts a density-independent size to pixels for the context's screen; for example, 10 dp on a
 * density-2.0 display gives 20 px.
 */
package com.nd.cloud.base.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * 基础工具。
 */
public final class BaseUtil {

    private BaseUtil() {
    }

    public static float dp2px(Context ctx, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ctx.getResources().getDisplayMetrics());
    }
}
