/*
 * Notified when a guest session calls an API that needs a logged-in user.
 */
package com.nd.smartcan.accountclient;

/**
 * 游客访问了需要登录的接口。
 */
public interface OnGuestListener {

    void onGuestAccessDenied();
}
