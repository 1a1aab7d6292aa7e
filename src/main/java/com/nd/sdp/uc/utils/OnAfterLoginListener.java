/*
 * Callback that UcComponentUtils.afterLogin invokes last, after its own post-login steps.
 */
package com.nd.sdp.uc.utils;

import android.content.Context;

/**
 * 登录后续处理完成后的回调。
 */
public interface OnAfterLoginListener {

    void onAfterLogin(Context context);
}
