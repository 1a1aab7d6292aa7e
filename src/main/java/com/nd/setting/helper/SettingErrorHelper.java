/*
 * Turns exceptions from the data layer into error codes and user-facing messages. For a
 * DaoException, the code in its ExtraErrorInfo is mapped to a string resource named SETTING_ plus
 * the code. Without extra info, the connector Status picks a network message. Otherwise the
 * caller's default message id or DEFAULT_MSG_ID is used. The application context is fetched from
 * AppFactory on each call, and the show methods pass the resolved text to ToastHelper.
 */
package com.nd.setting.helper;

import android.content.Context;
import android.text.TextUtils;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.core.restful.Status;
import com.nd.smartcan.frame.exception.DaoException;
import com.sdp.nd.social.settingui.R;

public class SettingErrorHelper {
    /**
     * 字符串名称前缀
     */
    private static final String PREFIX = "SETTING_";

    /** 默认的错误文案ID */
    private static final int DEFAULT_MSG_ID = R.string.SETTING_DEFAULT_ERROR;

    /**
     * 获取错误码
     *
     * @param e
     *            Exception异常
     * @return String 错误码
     */
    public static String getExceptionErrCode(Exception e) {
        // The do/while(false) is only a breakable block; null, non-DaoException input or missing
        // extra info leaves the empty string.
        String errCode = "";
        do {
            if (e == null || !(e instanceof DaoException)) {
                break;
            }
            DaoException dao = (DaoException) e;
            if (dao.getExtraErrorInfo() != null) {
                ExtraErrorInfo errorInfo = dao.getExtraErrorInfo();

                errCode = errorInfo.getCode();
            }
        }
        while (false);

        return errCode;
    }

    /**
     * 获取错误码
     *
     * @param e
     *            DaoException异常
     * @return String 错误码
     */
    public static String getDaoExceptionErrCode(DaoException e) {
        // Same lookup as getExceptionErrCode, but it returns the code directly and falls through
        // to "" when there is no extra info.
        do {
            if (e == null || !(e instanceof DaoException)) {
                break;
            }
            if (e.getExtraErrorInfo() != null) {
                ExtraErrorInfo errorInfo = e.getExtraErrorInfo();

                return errorInfo.getCode();
            }
        }
        while (false);

        return "";
    }

    /**
     * 获得错误提示文案. 参数:异常
     *
     * @param t
     *            Throwable 异常
     * @return
     *         String 错误提示文案
     */
    public static String getThrowableErrorMsg(Throwable t) {
        String msg;
        // Null or any non-DaoException throwable skips code lookup and yields the generic
        // DEFAULT_MSG_ID text.
        if (t != null && t instanceof DaoException) {
            msg = getDaoExceptionErrMsg((DaoException) t);
        } else {
            msg = getContext().getString(DEFAULT_MSG_ID);
        }
        return msg;
    }

    /**
     * 根据异常类型获取错误文案信息（优先显示接口返回文案) 参数：异常,默认错误文案ID
     *
     * @param t
     *            Throwable 异常
     * @param msgId
     *            默认文案
     * @return
     *         String 错误提示文案
     */
    public static String getThrowableErrorMsg(Throwable t, int msgId) {
        String msg;
        if (t != null && t instanceof DaoException) {
            // For a DaoException, msgId is only the fallback used when neither the error code nor
            // the status maps to a message.
            msg = getDaoExceptionErrMsg((DaoException) t, msgId);
        } else {
            msg = getContext().getString(msgId);
        }

        return msg;
    }

    /**
     * 获得错误提示文案. 参数:默认错误文案ID, 异常
     *
     * @param e
     *            Exception 异常
     * @param msgId
     *            默认文案
     * @return
     *         String 默认错误文案
     */
    public static String getExceptionErrorMsg(Exception e, int msgId) {
        String ret = "";
        do {
            if (e != null && e instanceof DaoException) {
                String tmp = getDaoExceptionErrMsg((DaoException) e, msgId);
                ret = tmp;
                break;
            }
            // For example, msgId 0 is not a string resource, so getString fails and the generic
            // message replaces it.
            try {//get failed will throw exception
                ret = getContext().getString(msgId);
            } catch (Exception e2) {
                ret = getContext().getString(DEFAULT_MSG_ID);//use default value instead
            }
        }
        while (false);
        return ret;
    }

    /**
     * 获得错误提示文案. 参数:DaoException异常
     *
     * @param e
     *            DaoException 异常
     * @return
     *         String 错误提示文案
     */
    @SuppressWarnings("unused")
    public static String getDaoExceptionErrMsg(DaoException e) {
        // Uses DEFAULT_MSG_ID as the fallback text.
        String ret = getDaoExceptionErrMsg(getContext(), e, DEFAULT_MSG_ID);
        return ret;
    }

    /**
     * 获得错误提示文案. 参数:DaoException异常,默认错误文案ID
     *
     * @param e
     *            DaoException 异常
     * @param msgId
     *            默认文案ID
     * @return
     *         String 错误提示文案
     */
    @SuppressWarnings("unused")
    public static String getDaoExceptionErrMsg(DaoException e, int msgId) {
        String ret = getDaoExceptionErrMsg(getContext(), e, msgId);
        return ret;
    }

    /**
     * 获得错误提示文案, 失败时返回null. 参数:上下文,DaoException异常,默认错误文案ID
     */
    private static String getDaoExceptionErrMsg(Context ctx, DaoException e, int msgId) {
        // Stays null if resolving msgId or the message throws, because the catch is empty; a
        // missing context yields "" instead.
        String ret = null;
        try {
            if (ctx == null) {
                ret = "";
            } else {
                // The default resource is resolved to text first and passed on as defaultError.
                ret = getDaoExceptionErrMsg(ctx, e, ctx.getString(msgId));
            }
        } catch (Exception e1) {

        }
        return ret;
    }

    /**
     * Maps a bare error code to text without an exception; an empty defaultError becomes the
     * generic message, and no context yields "".
     */
    public static String getErrorMsg(String errCode, String defaultError) {
        String ret;
        Context ctx = getContext();
        do {
            if (ctx == null) {
                ret = "";
                break;
            }
            String defMsg = defaultError;
            if (TextUtils.isEmpty(defMsg)) {
                defMsg = ctx.getString(DEFAULT_MSG_ID);
            }
            ret = getStringByErrorCode(getContext(), errCode, defMsg);
        }
        while (false);
        return ret;
    }

    /**
     * 获得错误提示文案. 参数:上下文,DaoException异常,默认文案
     *
     * @param ctx
     *            上下文
     * @param e
     *            DaoException 异常
     * @param defaultError
     *            默认文案
     * @return String 错误提示文案
     */
    private static String getDaoExceptionErrMsg(Context ctx, DaoException e, String defaultError) {
        // Precedence is resource for the server code, then the Status mapping, then defaultError,
        // then DEFAULT_MSG_ID if the result is empty; a null exception returns defaultError
        // unchanged.
        String ret = defaultError;
        do {
            if (e == null) {
                break;
            }
            ExtraErrorInfo errorInfo = e.getExtraErrorInfo();
            // When extra info is present the Status is not consulted, so an unmapped code falls
            // back to defaultError, not to a network message.
            if (errorInfo != null) {
                String errCode = errorInfo.getCode();
                ret = getStringByErrorCode(ctx, errCode, defaultError);
            } else {
                Status status = e.getStatus();
                int errCode = status.getCode();
                // Only these four connector statuses have dedicated messages; any other status
                // code uses defaultError.
                if (errCode == Status.CONNECTOR_ERROR_NETWORK_CONNECTION_FAILED.getCode()) {
                    ret = ctx.getString(R.string.waf_status_network_connection_failed);
                } else if (errCode == Status.CONNECTOR_ERROR_NETWORK_CONNECTION_TIMEOUT.getCode()) {
                    ret = ctx.getString(R.string.waf_status_network_connection_timeout);
                } else if (errCode == Status.CUSTOMIZE_CANCLE_BY_INTERCEPTOR.getCode()) {
                    ret = ctx.getString(R.string.waf_status_cancel_by_interceptor);
                } else if (errCode == Status.CONNECTOR_ERROR_UNKNOWN.getCode()) {
                    ret = ctx.getString(R.string.waf_status_unknown_error);
                } else {
                    ret = defaultError;
                }
            }
            // Covers an empty defaultError or an unmapped code whose resource is empty, e.g.
            // defaultError "" with an unknown status.
            if (TextUtils.isEmpty(ret)) {
                ret = ctx.getString(DEFAULT_MSG_ID);
            }
        }
        while (false);

        return ret;
    }

    /**
     * Example: "ORG/NOT_FOUND" becomes "ORG_NOT_FOUND", then the resource name
     * "SETTING_ORG_NOT_FOUND"; if no such string exists, defaultError is returned.
     */
    private static String getStringByErrorCode(Context ctx, String errCode, String defaultError) {
        String ret = defaultError;
        do {
            if (TextUtils.isEmpty(errCode)) {
                break;
            }
            errCode = errCode.replace("/", "_");

            StringBuilder builder = new StringBuilder();
            // A code that already starts with SETTING_ is not prefixed twice.
            if (!errCode.startsWith(PREFIX)) {
                builder.append(PREFIX);
            }
            builder.append(errCode);
            int strID = SettingErrorHelper.getStrIdByName(ctx, builder.toString());
            if (strID != 0) {
                ret = ctx.getString(strID);
            }
        }
        while (false);

        return ret;
    }

    /**
     * Returns 0 for a null context, an empty key or a name with no string resource in the app
     * package, and callers treat 0 as not found.
     */
    public static int getStrIdByName(Context ctx, String strkey) {
        int ret = 0;
        do {
            if (ctx == null || TextUtils.isEmpty(strkey)) {
                break;
            }
            ret = ctx.getResources().getIdentifier(strkey, "string", ctx.getPackageName());
        }
        while (false);
        return ret;
    }

    /**
     * Any failure from AppFactory gives null, and callers check for that before using the context.
     */
    private static Context getContext() {
        Context context = null;
        try {
            context = AppFactory.instance().getApplicationContext();
        } catch (Exception e) {

        }
        return context;
    }

    /**
     * Exceptions are swallowed so reporting an error cannot itself break the caller.
     */
    public static void show(Throwable throwable) {
        try {
            String msg = getThrowableErrorMsg(throwable);
            ToastHelper.show(msg);
        } catch (Exception e) {

        }
    }

    public static void show(Throwable throwable, int defaultMsgId) {
        try {
            String msg = getThrowableErrorMsg(throwable, defaultMsgId);
            ToastHelper.show(msg);
        } catch (Exception e) {

        }
    }
}
