/*
 * Passes partial-skin color lookups to CommonSkinUtils.getColor, so they return the same colors as
 * the rest of the app.
 */
package com.nd.sdp.android.common.res.partialSkin;

import android.content.Context;

import com.nd.sdp.android.common.res.utils.CommonSkinUtils;

/**
 * 局部换肤：取某一部分界面（如聊天气泡）当前皮肤下的颜色。
 */
public final class PartialSkinUtils {

    private PartialSkinUtils() {
    }

    public static int getColor(Context context, int colorRes) {
        return CommonSkinUtils.getColor(context, colorRes);
    }
}
