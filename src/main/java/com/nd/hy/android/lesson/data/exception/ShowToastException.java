/*
 * Unchecked, so it can travel through Retrofit's error handler and Rx error callbacks without
 * being declared.
 */
package com.nd.hy.android.lesson.data.exception;

/**
 * 要以提示（toast）告诉用户的错误，消息即提示的文字。
 */
public class ShowToastException extends RuntimeException {

    public ShowToastException(String message) {
        super(message);
    }
}
