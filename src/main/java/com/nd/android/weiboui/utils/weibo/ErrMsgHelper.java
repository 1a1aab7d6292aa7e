/*
 * Pulls the server error code and message out of a DaoException's extra error info, and falls back
 * to local text when the server sent none.
 */
package com.nd.android.weiboui.utils.weibo;

import android.content.Context;
import android.text.TextUtils;

import com.nd.android.weiboui.R;
import com.nd.android.weiboui.utils.common.NetWorkUtils;
import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.frame.exception.DaoException;

/**
 * 服务端错误的码与提示文字。
 */
public final class ErrMsgHelper {

    private ErrMsgHelper() {
    }

    /**
     * @return 服务端的错误码，"/" 换为 "_"（如 INTERACTION_INTERACTION_EXISTS）；没有时为空串
     */
    public static String getDaoExceptionErrCode(DaoException e) {
        ExtraErrorInfo info = e == null ? null : e.getExtraErrorInfo();
        if (info == null || TextUtils.isEmpty(info.getCode())) {
            return "";
        }
        // For example, code "INTERACTION/INTERACTION_EXISTS" becomes
        // "INTERACTION_INTERACTION_EXISTS". A null exception or a missing code returns "" instead
        // of null.
        return info.getCode().replace('/', '_');
    }

    /**
     * @return 服务端的错误说明；没有时为网络或通用的失败提示
     */
    public static String getDaoExceptionErrMsg(Context context, DaoException e) {
        ExtraErrorInfo info = e == null ? null : e.getExtraErrorInfo();
        if (info != null && !TextUtils.isEmpty(info.getMessage())) {
            return info.getMessage();
        }
        // Without a server message, an offline device gets the no-network text and any other case
        // gets the generic request-failed text. The context must be non-null for both.
        if (!NetWorkUtils.judgeNetWorkStatus(context)) {
            return context.getString(R.string.weibo_net_warn_no_network);
        }
        return context.getString(R.string.weibo_request_failed);
    }
}
