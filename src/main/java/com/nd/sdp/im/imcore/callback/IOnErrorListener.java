/*
 * Callback that receives exceptions reported from the transport layer.
 */
package com.nd.sdp.im.imcore.callback;

/**
 * 传输层发生的异常
 */
public interface IOnErrorListener {
    void reportError(Exception exception);
}
