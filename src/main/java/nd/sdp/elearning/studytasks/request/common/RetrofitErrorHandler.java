/*
 * Turns Retrofit failures into the module's own exception types, so callers can tell network,
 * server and data errors apart by class. Retrofit calls handleError for each failed request. The
 * type chosen depends on the error kind and, for HTTP errors, on the status and on whether the
 * body parses as an ErrorEntry. Building an instance also installs an RxJava error handler that
 * only logs.
 */
package nd.sdp.elearning.studytasks.request.common;

import com.nd.hy.android.commons.util.Ln;
import com.nd.hy.android.hermes.frame.base.AppContextUtil;

import nd.sdp.elearning.studytasks.R;
import nd.sdp.elearning.studytasks.request.exception.BizException;
import nd.sdp.elearning.studytasks.request.exception.InternalServerException;
import nd.sdp.elearning.studytasks.request.exception.NetErrorException;
import nd.sdp.elearning.studytasks.request.exception.SysException;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.plugins.RxJavaErrorHandler;
import rx.plugins.RxJavaPlugins;

public class RetrofitErrorHandler implements ErrorHandler {
    /**
     * Installs a process-wide RxJava error handler that only logs. It does this only when
     * no handler is registered yet, so an existing one is kept.
     */
    public RetrofitErrorHandler() {
        try {
            RxJavaPlugins.getInstance().registerErrorHandler(new RxJavaErrorHandler() {
                @Override
                public void handleError(Throwable e) {
                    Ln.e("ElStudyTasksHelper", e.toString());
                }
            });
        } catch (IllegalStateException ignored) {
            // a handler is already registered; keep it
        }
    }

    /**
     * NETWORK gives NetErrorException with the localized data-error tip. HTTP 500 with a parsable
     * body gives InternalServerException, and any other HTTP case gives SysException with
     * Retrofit's message. Every other kind gives BizException with the body's message, or
     * SysException with the tip when the body does not parse.
     */
    @Override
    public Throwable handleError(RetrofitError err) {
        Exception exception;
        switch (err.getKind()) {
            // 网络异常
            case NETWORK: {
                exception = new NetErrorException(AppContextUtil.getContext().getResources().getString(R.string.el_task_data_error_tips), err);
                break;
            }
            case HTTP: {
                // Any exception while reading the status or the body, such as a missing response,
                // is printed and then falls through to the SysException below.
                try {
                    Response response = err.getResponse();
                    if (response.getStatus() == 500) {
                        ErrorEntry res = (ErrorEntry) err.getBodyAs(ErrorEntry.class);
                        if (res != null) {
                            exception = new InternalServerException(res.getMessage(), res, err);
                            // This break leaves the whole switch, so the SysException below is
                            // skipped. Example: status 500 with a body that parses to an
                            // ErrorEntry yields InternalServerException carrying its message, the
                            // entry and the original error; status 404 yields SysException.
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                exception = new SysException(err.getMessage());
                break;
            }


            // conversion or unexpected error
            default: {
                ErrorEntry res = (ErrorEntry) err.getBodyAs(ErrorEntry.class);
                if (res != null) {
                    exception = new BizException(res.getMessage());
                } else {
                    // Reached when the body gives no ErrorEntry, so the user sees the generic
                    // localized tip instead of a server message.
                    String erroTip = AppContextUtil.getContext().getResources().getString(R.string.el_task_data_error_tips);
                    exception = new SysException(erroTip);
                }

            }

        }
        return exception;
    }
}
