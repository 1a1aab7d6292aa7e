/*
 * Unchecked error for a failed request or bad data, carrying only a message.
 */
package nd.sdp.elearning.studytasks.request.exception;

/**
 * 系统错误：请求或数据出错。
 */
public class SysException extends RuntimeException {

    public SysException(String message) {
        super(message);
    }
}
