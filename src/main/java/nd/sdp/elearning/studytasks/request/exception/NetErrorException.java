/*
 * Unchecked error for a network failure, wrapping the Retrofit error as its cause.
 */
package nd.sdp.elearning.studytasks.request.exception;

import retrofit.RetrofitError;

/**
 * 网络错误。
 */
public class NetErrorException extends RuntimeException {

    public NetErrorException(String message, RetrofitError cause) {
        super(message, cause);
    }
}
