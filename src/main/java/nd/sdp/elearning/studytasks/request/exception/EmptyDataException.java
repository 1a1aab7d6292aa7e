/*
 * Unchecked error raised when a response carries no data; it has no message.
 */
package nd.sdp.elearning.studytasks.request.exception;

/**
 * 服务端没有返回数据。
 */
public class EmptyDataException extends RuntimeException {

    public EmptyDataException() {
        super();
    }
}
