/*
 * Runs a single-thread scheduled task that repeatedly scans the transport manager's acking pool
 * for packets whose acknowledgement has timed out, and resends those that allow it. The first
 * start() call schedules the task, and later calls only wake it if it is parked on an empty pool.
 * The task shares the lock object and the waiting flag with start and stop: it waits on lock while
 * the pool is empty, and start or stop notify it. stop also cancels the schedule with
 * interruption.
 */
package com.nd.sdp.im.transportlayer.acktimeout;

import com.nd.sdp.im.transportlayer.Utils.TransportLogUtils;
import com.nd.sdp.im.transportlayer.core.PacketSender;
import com.nd.sdp.im.transportlayer.core.TransportManager;
import com.nd.sdp.im.transportlayer.packet.ack.AckingPool;
import com.nd.sdp.im.transportlayer.packet.send.SendPacket;
import com.nd.sdp.imapp.fix.Hack;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 定期进行确认超时监测
 *
 */
public class AckTimeoutChecker {
	/** 定期检查任务间隔 */
	private int intervalSeconds = 1;
	/**
	 * Handle of the periodic check; null means not scheduled, which start() uses to choose between
	 * scheduling and waking.
	 */
	private ScheduledFuture<?> future;
	private ScheduledExecutorService executor;
	
    /**
     * Monitor the check task waits on while the pool is empty; start and stop notify it.
     */
    private final Object lock = new Object();
    /**
     * Set true by the task just before it waits; only scheduleCheck resets it to false.
     */
    private boolean waiting = false;
	
	public AckTimeoutChecker(){
		executor = Executors.newSingleThreadScheduledExecutor();
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
	
	/**
	 * Cancels any previous schedule, then runs the single reused CheckTask at once and again
	 * intervalSeconds after each run ends; with the default 1 the delay is 1,000,000,000 ns.
	 */
	private void scheduleCheck(){
		if(future != null){
			future.cancel(true);
			future = null;
		}
		long delay = TimeUnit.SECONDS.toNanos(intervalSeconds);
		waiting = false;
		
		if(checkTask == null){
			checkTask = new CheckTask();
		}
		
		future = executor.scheduleWithFixedDelay(checkTask, 0, delay, TimeUnit.NANOSECONDS);
	}

	/**
	 * 停止定时监测线程
	 */
	public synchronized void stop() {
		// A parked task is notified so its wait ends; cancel(true) then interrupts the thread, and
		// a task still inside wait leaves through the InterruptedException path.
		if(waiting){
		    synchronized (lock) {
		    	TransportLogUtils.I("Shutdown Notify");
		        lock.notify();
		    }
		}
		if(future != null){
			future.cancel(true);
			future = null;
		}
	}
	
	/**
	 * 启动定时监测，如果定时器已经启动，则重新开始下一次监测
	 */
	public void start(){
		// While a schedule is active, only a task waiting on an empty pool needs waking.
		if(future == null){
			scheduleCheck();
		}else{
		    synchronized (lock) {
                if(waiting){
                    lock.notify();
                }
            }
		}
	}
	
	/**
	 * 异常超时监测线程
	 *
	 */
	private final class CheckTask implements Runnable{

		public CheckTask() {
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
		}

		@Override
		public void run() {
			AckingPool ackingPool = TransportManager.getInstance().getAckingPool();
			// 确认池为空时等待，直到被唤醒
        	if(ackingPool.isEmpty()){
                try {
                	synchronized (lock) {
                		// Emptiness is checked again while holding the lock, so the wait starts
                		// only if the pool is still empty then.
                		if(ackingPool.isEmpty()){
                			waiting = true;
    						lock.wait();
                		}
                	}
				} catch (InterruptedException e) {
					// The interrupt flag is restored and the run ends without checking packets.
					e.printStackTrace();
					Thread.currentThread().interrupt();
					return;
				}
        	}
        	// Each timed-out packet whose canResend allows it is marked and resent; the others are
        	// skipped.
        	List<SendPacket> ackTimeoutPackets = ackingPool.getOvertimePackets();
        	TransportLogUtils.UploadLogW("CheckPacketOvertTimeExecutor", "Checking AckingPool, size :" + ackTimeoutPackets.size());
        	PacketSender packetSender = TransportManager.getInstance().getPacketSender();
        	for(SendPacket packet : ackTimeoutPackets){
        		if(packet.canResend()){
        			packet.markResend();
        			packetSender.resend(packet);
        		}
        	}
		}
	}

    /**
     * Created lazily by scheduleCheck and reused across reschedules.
     */
    private CheckTask checkTask;
}
