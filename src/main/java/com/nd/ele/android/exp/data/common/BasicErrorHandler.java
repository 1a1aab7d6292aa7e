/*
 * Turns Retrofit failures into the app's own exceptions. Network errors become NetworkException,
 * and conversion or unexpected failures become SysException. HTTP failures become a
 * ServerBizException built from the parsed ErrorEntry body, or an ExpBizException with Retrofit's
 * message if that body cannot be read. Non-HTTP failures are first written to the local log
 * through ExpLog. Building an instance also tries to register, for the whole process, an RxJava
 * error handler that prints stack traces.
 */
package com.nd.ele.android.exp.data.common;

import com.nd.ele.android.exp.data.R;
import com.nd.ele.android.exp.data.exception.ExpBizException;
import com.nd.ele.android.exp.data.exception.NetworkException;
import com.nd.ele.android.exp.data.exception.ServerBizException;
import com.nd.ele.android.exp.data.exception.SysException;
import com.nd.ele.android.exp.data.service.api.ErrorEntry;
import com.nd.hy.android.hermes.frame.base.AppContextUtil;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.plugins.RxJavaErrorHandler;
import rx.plugins.RxJavaPlugins;

public class BasicErrorHandler implements ErrorHandler {

    private static final String TAG = "BasicErrorHandler";

    public BasicErrorHandler() {
        // Registers the printing handler only when none is registered yet, so one set elsewhere
        // is kept.
        try {
            RxJavaPlugins.getInstance().registerErrorHandler(new RxJavaErrorHandler() {

                @Override
                public void handleError(Throwable e) {
                    e.printStackTrace();
                }
            });
        } catch (IllegalStateException ignored) {
            // a handler is already registered; keep it
        }
    }

    @Override
    public Throwable handleError(RetrofitError err) {
        // Only non-HTTP kinds are logged here; HTTP failures go straight to body parsing.
        if (err.getKind() != RetrofitError.Kind.HTTP) {
            printLocalLog(err);
        }

        Exception e = null;
        switch (err.getKind()) {
            case NETWORK:
                e = new NetworkException(AppContextUtil.getString(R.string.ele_exp_data_network_error));
                break;
            case CONVERSION:
                e = new SysException(AppContextUtil.getString(R.string.ele_exp_data_json_convert_error));
                break;
            case HTTP:
                Response response = err.getResponse();
                boolean isParsed = false;
                if (response != null) {
                    Object errorEntryObj = null;
                    try {
                        // getBodyAs can throw when the body does not match ErrorEntry. The
                        // exception is caught so control falls through to the ExpBizException
                        // branch.
                        errorEntryObj = err.getBodyAs(ErrorEntry.class);
                    } catch (RuntimeException e1) {
                        e1.printStackTrace();
                    }
                    if (errorEntryObj != null && errorEntryObj instanceof ErrorEntry) {
                        isParsed = true;
                        ErrorEntry entry = (ErrorEntry) errorEntryObj;
                        String errorMsg = entry.getMessage();
                        // A message of 31 characters or more is replaced with the generic
                        // unknown-error string, while one of 30 characters is kept. A null message
                        // is left unchanged.
                        if (errorMsg != null && errorMsg.length() > 30) {
                            entry.setMessage(AppContextUtil.getString(R.string.ele_exp_data_unknown_error));
                        }
                        e = new ServerBizException(entry);
                    }
                }

                // Reached when there is no response, the body failed to parse, or the result was
                // not an ErrorEntry.
                if (!isParsed) {
                    e = new ExpBizException(err.getMessage());
                }
                break;
            case UNEXPECTED:
            // UNEXPECTED and any other kind share the generic SysException.
            default:
                e = new SysException(AppContextUtil.getString(R.string.ele_exp_data_unknown_error));
                break;
        }
        return e;
    }

    private void printLocalLog(RetrofitError err) {
        StringBuilder strb = new StringBuilder();
        strb.append("action=");
        strb.append("handleError");
        strb.append("; url=");
        strb.append(err.getUrl());
        strb.append("; kind=");
        strb.append(err.getKind());
        strb.append("; msg=");
        strb.append(err.getMessage());

        // The body is appended only when a response exists. It goes in through its toString form.
        if (err.getResponse() != null) {
            strb.append("; body=");
            strb.append(err.getResponse().getBody());
        }

        ExpLog.iLocal(TAG, strb.toString());
    }
}
