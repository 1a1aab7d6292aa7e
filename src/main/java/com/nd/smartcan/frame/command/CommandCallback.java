/*
 * Receives either the result or the exception of a command run through RequestCommand.post.
 */
package com.nd.smartcan.frame.command;

/**
 * 命令执行的结果，在主线程回调。
 */
public interface CommandCallback<T> {

    void onSuccess(T result);

    void onFail(Exception e);
}
