/*
 * Base class for a request with a path and a JSON body. It records when the request was last sent
 * and how many resends it has used. AckingPool uses isOvertime and canResend to decide between
 * resending and failing, and subclasses receive the outcome through onAck or onFail.
 */
package com.nd.sdp.im.transportlayer.packet.send;

import org.json.JSONObject;

/**
 * 发往 IM 服务的一个请求包。发出后留在确认池中，收到应答（确认）才移除；
 * 超时未确认的包由确认超时检查重发，重发次数用完即失败。
 */
public abstract class SendPacket {
    /** 最多重发次数 */
    private static final int MAX_RESEND_TIMES = 3;
    /** 确认超时（毫秒） */
    private static final long ACK_TIMEOUT_MILLIS = 10 * 1000;

    private final String mPath;
    private final JSONObject mBody;
    /**
     * Written by markSendTime and read by isOvertime without a lock. volatile makes the latest
     * stamp visible across threads.
     */
    private volatile long mSendTime;
    private int mResendTimes;

    /**
     * @param path 服务上的路径，如 /v1/send
     * @param body 请求内容，发送时加上会话id
     */
    protected SendPacket(String path, JSONObject body) {
        mPath = path;
        mBody = body;
    }

    public String getPath() {
        return mPath;
    }

    public JSONObject getBody() {
        return mBody;
    }

    /**
     * 记下发送时间，确认超时从此刻算起
     */
    public void markSendTime() {
        mSendTime = System.currentTimeMillis();
    }

    public boolean isOvertime(long now) {
        // The test is strictly greater than. A packet stamped at 0 is overtime at now = 10001 but
        // not at 10000. While no stamp exists the value is 0, so any current time counts as
        // overtime.
        return now - mSendTime > ACK_TIMEOUT_MILLIS;
    }

    public synchronized boolean canResend() {
        // With the limit of 3, this is true for counts 0, 1 and 2, and false after three
        // markResend calls.
        return mResendTimes < MAX_RESEND_TIMES;
    }

    public synchronized void markResend() {
        mResendTimes++;
    }

    /**
     * 收到服务的应答
     *
     * @param status HTTP 状态码
     * @param reply  应答内容，无内容时为空对象
     */
    public abstract void onAck(int status, JSONObject reply);

    /**
     * 重发用完仍未确认，或连接已停止
     */
    public abstract void onFail();
}
