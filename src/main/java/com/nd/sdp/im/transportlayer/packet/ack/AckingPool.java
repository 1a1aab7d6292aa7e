/*
 * Holds packets that have been sent but not yet answered, with every access to the list guarded by
 * the pool's own monitor. add stamps the send time, so a packet's timeout counts from the moment
 * it enters the pool. A periodic call to getOvertimePackets hands back timed-out packets to
 * resend, and drops and fails those with no resends left. failAll empties the pool at once. Both
 * run the onFail callbacks after the lock is released.
 */
package com.nd.sdp.im.transportlayer.packet.ack;

import com.nd.sdp.im.transportlayer.packet.send.SendPacket;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认池：已发出、等待服务应答的请求包
 */
public class AckingPool {
    private final List<SendPacket> mPackets = new ArrayList<SendPacket>();

    public synchronized boolean isEmpty() {
        return mPackets.isEmpty();
    }

    public synchronized void add(SendPacket packet) {
        packet.markSendTime();
        mPackets.add(packet);
    }

    /**
     * @return 包仍在池中（尚未确认）并已移除
     */
    public synchronized boolean remove(SendPacket packet) {
        return mPackets.remove(packet);
    }

    public synchronized boolean contains(SendPacket packet) {
        return mPackets.contains(packet);
    }

    public synchronized List<SendPacket> getAll() {
        // Returns a copy, so the caller can iterate it while other threads add or remove packets.
        return new ArrayList<SendPacket>(mPackets);
    }

    /**
     * 取出超时未确认的包。不能再重发的包移出确认池并以失败通知，
     * 返回的是其余可以重发的超时包。
     */
    public List<SendPacket> getOvertimePackets() {
        long now = System.currentTimeMillis();
        List<SendPacket> overtime = new ArrayList<SendPacket>();
        List<SendPacket> failed = new ArrayList<SendPacket>();
        synchronized (this) {
            for (SendPacket packet : mPackets) {
                if (packet.isOvertime(now)) {
                    if (packet.canResend()) {
                        // Restamping restarts the 10 s window, so this packet is not returned
                        // again on the next check. The resend count is not changed here, and
                        // canResend only changes when markResend is called.
                        packet.markSendTime();
                        overtime.add(packet);
                    } else {
                        failed.add(packet);
                    }
                }
            }
            // Removal waits until the loop ends, because removing from the list while the for-each
            // runs would throw ConcurrentModificationException.
            mPackets.removeAll(failed);
        }
        // Callbacks run outside the lock, so an onFail that calls back into the pool cannot
        // deadlock against another thread holding it.
        for (SendPacket packet : failed) {
            packet.onFail();
        }
        return overtime;
    }

    /**
     * 清空确认池，池中的包都以失败通知
     */
    public void failAll() {
        List<SendPacket> packets;
        synchronized (this) {
            // The list is copied and cleared in one locked step, so a packet added just after this
            // point stays pooled and is not failed.
            packets = new ArrayList<SendPacket>(mPackets);
            mPackets.clear();
        }
        for (SendPacket packet : packets) {
            packet.onFail();
        }
    }
}
