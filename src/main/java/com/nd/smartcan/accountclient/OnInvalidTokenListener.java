/*
 * A single callback, with no arguments, for an invalid login token.
 */
package com.nd.smartcan.accountclient;

/**
 * 登录令牌失效（已清除登录）。
 */
public interface OnInvalidTokenListener {

    void onInvalidToken();
}
