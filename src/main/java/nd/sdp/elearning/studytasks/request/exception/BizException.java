/*
 * Unchecked error for a request the server refused for business reasons.
 */
package nd.sdp.elearning.studytasks.request.exception;

/**
 * 业务错误：服务端拒绝了请求。
 */
public class BizException extends RuntimeException {

    public BizException(String message) {
        super(message);
    }
}
