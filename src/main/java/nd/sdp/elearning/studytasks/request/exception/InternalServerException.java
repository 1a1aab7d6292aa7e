/*
 * Unchecked error for a server-side failure that keeps the parsed ErrorEntry beside the Retrofit
 * error given as cause.
 */
package nd.sdp.elearning.studytasks.request.exception;

import nd.sdp.elearning.studytasks.request.common.ErrorEntry;

import retrofit.RetrofitError;

/**
 * 服务端内部错误（500），带服务端给出的错误。
 */
public class InternalServerException extends RuntimeException {

    private final ErrorEntry mErrorEntry;

    public InternalServerException(String message, ErrorEntry errorEntry, RetrofitError cause) {
        super(message, cause);
        // Stored as given, null included.
        mErrorEntry = errorEntry;
    }

    public ErrorEntry getErrorEntry() {
        return mErrorEntry;
    }
}
