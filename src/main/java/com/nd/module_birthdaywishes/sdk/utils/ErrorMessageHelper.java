/*
 * Picks a user-facing message for a failed request: from a ResourceException's extra error info,
 * from a plain exception's message, or from a default string resource.
 */
package com.nd.module_birthdaywishes.sdk.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.core.restful.ResourceException;

/**
 * 请求失败的提示文案：服务端错误码有本地文案时用本地文案（资源名为错误码中的 / 换成 _，
 * 如 IMB/HAS_BLESSED → IMB_HAS_BLESSED），否则用服务端的说明，都没有时用默认文案。
 */
public final class ErrorMessageHelper {

    private ErrorMessageHelper() {
    }

    public static String getErrorMessage(Context context, Throwable e, @StringRes int defaultResId) {
        String message = null;
        if (e instanceof ResourceException) {
            ExtraErrorInfo info = ((ResourceException) e).getExtraErrorInfo();
            if (info != null) {
                if (!TextUtils.isEmpty(info.getCode())) {
                    int resId = context.getResources().getIdentifier(info.getCode().replace('/', '_'), "string",
                            context.getPackageName());
                    // getIdentifier returns 0 when no string resource has that name, and the code
                    // then falls through to the server's message.
                    if (resId != 0) {
                        return context.getString(resId);
                    }
                }
                message = info.getMessage();
            }
        } else if (e != null) {
            message = e.getMessage();
        }
        // An empty or null message, including when e is null or the error info is missing, ends in
        // the default resource string.
        return TextUtils.isEmpty(message) ? context.getString(defaultResId) : message;
    }
}
