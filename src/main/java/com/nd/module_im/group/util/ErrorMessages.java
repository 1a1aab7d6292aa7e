/*
 * Builds the text for a failed group operation: the given string resource, plus the server's
 * message when the failure carries one. getErrorMessage reads resources through the application
 * context from AppFactory and walks the cause chain to find the exception that holds the message.
 */
package com.nd.module_im.group.util;

import android.content.Context;
import android.text.TextUtils;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.exception.DaoException;

/**
 * 群操作失败的提示：给定的文字，服务端说明了原因时附上
 */
public final class ErrorMessages {

    private ErrorMessages() {
    }

    public static String getErrorMessage(Throwable e, int defaultRes) {
        Context context = AppFactory.instance().getApplicationContext();
        String text = context.getString(defaultRes);
        // Walks causes until it reaches a ResourceException or the end of the chain; the
        // self-cause check prevents looping on an exception that names itself as its cause.
        Throwable cause = e;
        while (cause != null && !(cause instanceof ResourceException) && cause.getCause() != null
                && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        // A DaoException counts only when it is the last cause reached, that is, one with no cause
        // of its own. For example, a RuntimeException wrapping a ResourceException with message
        // "denied" gives the default text followed by ": denied".
        if ((cause instanceof ResourceException || cause instanceof DaoException)
                && !TextUtils.isEmpty(cause.getMessage())) {
            text = text + ": " + cause.getMessage();
        }
        return text;
    }
}
