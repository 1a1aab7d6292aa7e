/*
 * Builds a short toast text for a failed data access, choosing between the server's message and
 * one of two local strings.
 */
package utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.core.restful.Status;
import com.nd.smartcan.frame.exception.DaoException;

/**
 * 社交业务的错误提示：服务端给出的错误说明优先，没有时按请求状态给出本地文案。
 */
public final class SocialErrorMsgHelper {

    private SocialErrorMsgHelper() {
    }

    /**
     * 以 Toast 提示数据访问失败的原因。
     */
    public static void toastDaoErrorMsg(Context context, DaoException e) {
        // A null context or exception shows nothing.
        if (context == null || e == null) {
            return;
        }
        Toast.makeText(context, getDaoErrorMsg(context, e), Toast.LENGTH_SHORT).show();
    }

    /**
     * @return 服务端的错误说明；没有时网络失败、超时给出网络提示，其他给出通用提示
     */
    private static String getDaoErrorMsg(Context context, DaoException e) {
        ExtraErrorInfo info = e.getExtraErrorInfo();
        if (info != null && !TextUtils.isEmpty(info.getMessage())) {
            return info.getMessage();
        }
        // A missing status is read as code 0 and compared like any other code.
        int code = e.getStatus() == null ? 0 : e.getStatus().getCode();
        // Only connection failure and timeout map to the network text; every other code gets the
        // generic request-failed text.
        if (code == Status.CONNECTOR_ERROR_NETWORK_CONNECTION_FAILED.getCode()
                || code == Status.CONNECTOR_ERROR_NETWORK_CONNECTION_TIMEOUT.getCode()) {
            return context.getString(R.string.social_error_network);
        }
        return context.getString(R.string.social_error_request_failed);
    }
}
