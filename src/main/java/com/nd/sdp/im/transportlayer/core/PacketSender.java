/*
 * Runs request packets against TransportManager on one worker thread, so requests go out one at a
 * time in the order they were submitted. send registers a packet in the manager's acking pool and
 * starts the ack-timeout checker before queuing it. Each queued task stamps the manager's current
 * session id into the body and posts it to the packet's path through the manager's request method.
 */
package com.nd.sdp.im.transportlayer.core;

import com.nd.sdp.im.transportlayer.Utils.TransportLogUtils;
import com.nd.sdp.im.transportlayer.packet.ack.AckingPool;
import com.nd.sdp.im.transportlayer.packet.send.SendPacket;

import org.json.JSONException;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 请求包的发送：按提交的顺序逐个发往 IM 服务，应答即确认。
 * 发送失败的包留在确认池中，由确认超时检查重发；未登录时包也留在池中，登录后一起发出。
 */
public class PacketSender {
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final TransportManager mManager;

    PacketSender(TransportManager manager) {
        mManager = manager;
    }

    /**
     * 放入确认池并发送
     */
    public void send(SendPacket packet) {
        AckingPool pool = mManager.getAckingPool();
        // Adding before submit matters because the worker skips any packet no longer in the pool,
        // so a packet queued first would be dropped.
        pool.add(packet);
        mManager.getAckTimeoutChecker().start();
        submit(packet);
    }

    /**
     * 重发仍在确认池中的包
     */
    public void resend(SendPacket packet) {
        TransportLogUtils.I("resend " + packet.getPath());
        submit(packet);
    }

    private void submit(final SendPacket packet) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String session = mManager.getSessionId();
                // 已确认的包不再发送；未登录时等登录后发出
                if (session == null || !mManager.getAckingPool().contains(packet)) {
                    return;
                }
                TransportManager.Reply reply;
                try {
                    // The session is stamped at send time, so a packet resent after a relogin
                    // carries the new session instead of the one it was first sent with.
                    packet.getBody().put("session", session);
                    reply = mManager.request("POST", packet.getPath(), packet.getBody());
                } catch (IOException e) {
                    TransportLogUtils.UploadLogW("PacketSender", "send " + packet.getPath() + " failed: " + e);
                    return;
                } catch (JSONException e) {
                    TransportLogUtils.UploadLogE("PacketSender", "bad reply of " + packet.getPath() + ": " + e);
                    return;
                }
                if (reply.status == 401) {
                    // 会话已失效：包留在池中，重新登录后发出
                    mManager.onSessionLost(session);
                    return;
                }
                // onAck runs only when this call is the one that removes the packet, so a packet
                // already taken out of the pool while its request was in flight gets no callback
                // here.
                if (mManager.getAckingPool().remove(packet)) {
                    packet.onAck(reply.status, reply.json);
                }
            }
        });
    }
}
