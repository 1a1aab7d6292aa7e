/*
 * Keeps the registry of application listeners for IM events: one listener-set object per event
 * kind, nine in all, plus a single host-info callback. Application code registers and unregisters
 * through the CoreCallbackService methods, and each of these forwards to the matching set. The
 * dispatch side reaches the same set objects through the public getters, which the interface does
 * not declare, and fires events on them. Each set is final and built with the instance, so a
 * listener added before the first event is kept and no getter ever returns null. No lock is taken
 * here; the only field written after construction is the volatile host-info callback.
 */
package com.nd.sdp.im.imcore.services;

import com.nd.sdp.im.imcore.callback.IGetHostInfoCallback;
import com.nd.sdp.im.imcore.callback.IOnConnectStatusChangedListener;
import com.nd.sdp.im.imcore.callback.IOnErrorListener;
import com.nd.sdp.im.imcore.callback.IOnLoginStatusChangedListener;
import com.nd.sdp.im.imcore.callback.IOnMessageReadListener;
import com.nd.sdp.im.imcore.callback.IOnMessageReceivedListener;
import com.nd.sdp.im.imcore.callback.IOnQueryLoginDetailListener;
import com.nd.sdp.im.imcore.callback.IOnQueryOnlineInfoListener;
import com.nd.sdp.im.imcore.callback.IOnRecallResultListener;
import com.nd.sdp.im.imcore.callback.IOnSendResultListener;
import com.nd.sdp.im.imcore.callback.callBackManager.OnConnectStatusChangedListenerSet;
import com.nd.sdp.im.imcore.callback.callBackManager.OnErrorListenerSet;
import com.nd.sdp.im.imcore.callback.callBackManager.OnLoginStatusChangedListenerSet;
import com.nd.sdp.im.imcore.callback.callBackManager.OnMessageReadListenerSet;
import com.nd.sdp.im.imcore.callback.callBackManager.OnMessageReceivedListenerSet;
import com.nd.sdp.im.imcore.callback.callBackManager.OnQueryLoginDetailListenerSet;
import com.nd.sdp.im.imcore.callback.callBackManager.OnQueryOnlineInfoListenerSet;
import com.nd.sdp.im.imcore.callback.callBackManager.OnRecallResultListenerSet;
import com.nd.sdp.im.imcore.callback.callBackManager.OnSendResultListenerSet;

/**
 * 回调注册服务的实现：传输层的回调经 NotifyServiceBinder 交给这里的监听者集合
 */
public class CoreCallbackServiceImpl implements CoreCallbackService {
    /**
     * Only one host-info callback is held: each setHostInfoCallback call replaces the previous
     * one, and passing null clears it. It is volatile so that a callback set on one thread is seen
     * by a thread that later reads it through getHostInfoCallback.
     */
    private volatile IGetHostInfoCallback mHostInfoCallback;
    /**
     * This set and the ones below are created once per service and never replaced, so a set
     * obtained from a getter keeps seeing listeners added or removed afterwards.
     */
    private final OnLoginStatusChangedListenerSet mLoginStatusChangedListenerSet = new OnLoginStatusChangedListenerSet();
    private final OnSendResultListenerSet mSendResultListenerSet = new OnSendResultListenerSet();
    private final OnMessageReadListenerSet mMessageReadListenerSet = new OnMessageReadListenerSet();
    private final OnMessageReceivedListenerSet mMessageReceivedListenerSet = new OnMessageReceivedListenerSet();
    private final OnRecallResultListenerSet mRecallResultListenerSet = new OnRecallResultListenerSet();
    private final OnQueryOnlineInfoListenerSet mQueryOnlineInfoListenerSet = new OnQueryOnlineInfoListenerSet();
    private final OnConnectStatusChangedListenerSet mConnectStatusChangedListenerSet = new OnConnectStatusChangedListenerSet();
    private final OnQueryLoginDetailListenerSet mQueryLoginDetailListenerSet = new OnQueryLoginDetailListenerSet();
    private final OnErrorListenerSet mErrorListenerSet = new OnErrorListenerSet();

    @Override
    public void setHostInfoCallback(IGetHostInfoCallback callback) {
        mHostInfoCallback = callback;
    }

    /**
     * Not declared by CoreCallbackService; returns null until setHostInfoCallback has been given a
     * value.
     */
    public IGetHostInfoCallback getHostInfoCallback() {
        return mHostInfoCallback;
    }

    /**
     * Each add and remove method forwards straight to its set with no checks of its own, so what
     * happens with a duplicate or null listener is decided by the set class.
     */
    @Override
    public void addLoginStatusChangedListener(IOnLoginStatusChangedListener listener) {
        mLoginStatusChangedListenerSet.addListener(listener);
    }

    @Override
    public void removeLoginStatusChangedListener(IOnLoginStatusChangedListener listener) {
        mLoginStatusChangedListenerSet.removeListener(listener);
    }

    /**
     * Hands out the live set object, not a copy, so the dispatch side and the add and remove
     * methods always work on the same listeners.
     */
    public OnLoginStatusChangedListenerSet getLoginStatusChangedListenerSet() {
        return mLoginStatusChangedListenerSet;
    }

    @Override
    public void addSendResultListener(IOnSendResultListener listener) {
        mSendResultListenerSet.addListener(listener);
    }

    @Override
    public void removeSendResultListener(IOnSendResultListener listener) {
        mSendResultListenerSet.removeListener(listener);
    }

    public OnSendResultListenerSet getSendResultListenerSet() {
        return mSendResultListenerSet;
    }

    @Override
    public void addMessageReadListener(IOnMessageReadListener listener) {
        mMessageReadListenerSet.addListener(listener);
    }

    @Override
    public void removeMessageReadListener(IOnMessageReadListener listener) {
        mMessageReadListenerSet.removeListener(listener);
    }

    /**
     * Named differently from its add and remove pair; it returns the message-read set.
     */
    public OnMessageReadListenerSet getReadListenerSet() {
        return mMessageReadListenerSet;
    }

    @Override
    public void addMessageReceivedListener(IOnMessageReceivedListener listener) {
        mMessageReceivedListenerSet.addListener(listener);
    }

    @Override
    public void removeMessageReceivedListener(IOnMessageReceivedListener listener) {
        mMessageReceivedListenerSet.removeListener(listener);
    }

    /**
     * Returns the message-received set used by addMessageReceivedListener.
     */
    public OnMessageReceivedListenerSet getReceivedListenerSet() {
        return mMessageReceivedListenerSet;
    }

    @Override
    public void addRecallResultListener(IOnRecallResultListener listener) {
        mRecallResultListenerSet.addListener(listener);
    }

    @Override
    public void removeRecallResultListener(IOnRecallResultListener listener) {
        mRecallResultListenerSet.removeListener(listener);
    }

    public OnRecallResultListenerSet getRecallResultListenerSet() {
        return mRecallResultListenerSet;
    }

    @Override
    public void addQueryOnlineInfoListener(IOnQueryOnlineInfoListener listener) {
        mQueryOnlineInfoListenerSet.addListener(listener);
    }

    @Override
    public void removeQueryOnlineInfoListener(IOnQueryOnlineInfoListener listener) {
        mQueryOnlineInfoListenerSet.removeListener(listener);
    }

    /**
     * Returns the set filled by addQueryOnlineInfoListener.
     */
    public OnQueryOnlineInfoListenerSet getOnlineInfoListenerSet() {
        return mQueryOnlineInfoListenerSet;
    }

    @Override
    public void addConnectStatusChangedListener(IOnConnectStatusChangedListener listener) {
        mConnectStatusChangedListenerSet.addListener(listener);
    }

    @Override
    public void removeConnectStatusChangedListener(IOnConnectStatusChangedListener listener) {
        mConnectStatusChangedListenerSet.removeListener(listener);
    }

    /**
     * Despite the name, returns the connect-status set; the login-status set comes from
     * getLoginStatusChangedListenerSet.
     */
    public OnConnectStatusChangedListenerSet getStatusChangedListenerSet() {
        return mConnectStatusChangedListenerSet;
    }

    @Override
    public void addQueryLoginDetailListener(IOnQueryLoginDetailListener listener) {
        mQueryLoginDetailListenerSet.addListener(listener);
    }

    @Override
    public void removeQueryLoginDetailListener(IOnQueryLoginDetailListener listener) {
        mQueryLoginDetailListenerSet.removeListener(listener);
    }

    /**
     * Returns the set filled by addQueryLoginDetailListener.
     */
    public OnQueryLoginDetailListenerSet getLoginDetailListenerSet() {
        return mQueryLoginDetailListenerSet;
    }

    @Override
    public void addErrorListener(IOnErrorListener listener) {
        mErrorListenerSet.addListener(listener);
    }

    @Override
    public void removeErrorListener(IOnErrorListener listener) {
        mErrorListenerSet.removeListener(listener);
    }

    public OnErrorListenerSet getErrorListenerSet() {
        return mErrorListenerSet;
    }
}
