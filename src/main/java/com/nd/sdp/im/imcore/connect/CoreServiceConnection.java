/*
 * Binds to the transport-layer service and routes core actions to the ICoreLayerOperator obtained
 * from the binder. Once connected, enqueue attaches the operator and runs the action on a cached
 * thread pool; before that, actions wait in an unbounded blocking queue. After each connection, a
 * single-thread executor drains that queue in arrival order. On disconnect the operator is
 * cleared, the drain task is cancelled with interruption, and CoreService is asked to bind again.
 * execute runs an action on the caller's thread, and drops it when there is no connection.
 */
package com.nd.sdp.im.imcore.connect;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.nd.sdp.im.imcore.operator.BaseCoreAction;
import com.nd.sdp.im.transportlayer.aidl.instream.ICoreLayerOperator;
import com.nd.sdp.im.transportlayer.core.CoreService;
import com.nd.sdp.imapp.fix.Hack;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 与传输层进行Service绑定，绑定完毕后将{@linkplain ICoreLayerOperator}对象写入到各个{@linkplain BaseCoreAction}
 * 对象，Action对象再执行相关操作。
 */
public class CoreServiceConnection implements ServiceConnection, IMCoreOperatorProxy {
    private Context context;
    /**
     * Volatile because the connection callbacks write it while callers of enqueue and execute read
     * it from other threads.
     */
    private volatile ICoreLayerOperator coreLayerOperator;
    private volatile boolean connected = false;
    /**
     * Kept so that onServiceDisconnected can interrupt the running drain task.
     */
    private Future<?> delayedTask;
    /**
     * Unbounded, so add in enqueue never blocks and never fails for lack of capacity.
     */
    private BlockingQueue<BaseCoreAction> delayedActions = new LinkedBlockingQueue<BaseCoreAction>();

    private ExecutorService cachedExecutor = Executors.newCachedThreadPool();
    /**
     * Has one thread, so a drain task submitted after a reconnection starts only when the previous
     * task has ended.
     */
    private ExecutorService singleExecutor = Executors.newSingleThreadExecutor();

    public CoreServiceConnection(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        this.context = context;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Log.i("CoreServiceConnection", "onCoreServiceConnected");
        this.coreLayerOperator = ICoreLayerOperator.Stub.asInterface(service);
        this.connected = true;

        // The drain task captures this operator and keeps using it, even after the field changes,
        // until it is interrupted.
        delayedTask = singleExecutor.submit(new doActionsDelayedTask(delayedActions, coreLayerOperator));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.i("CoreServiceConnection", "onCoreServiceDisconnected");
        connected = false;
        coreLayerOperator = null;
        if (delayedTask != null) {
            delayedTask.cancel(true);
        }
        // Rebinds at once; actions enqueued in the meantime collect in delayedActions until the
        // next onServiceConnected.
        CoreService.bind(context, CoreServiceConnection.this);
    }

    @Override
    public void enqueue(BaseCoreAction action) {
        // Reads the volatile field once into a local, so the null check and setCoreLayerOperator
        // see the same operator even if a disconnect clears the field in between.
        ICoreLayerOperator operator = this.coreLayerOperator;
        if (this.connected && operator != null) {
            action.setCoreLayerOperator(operator);
            cachedExecutor.execute(action);
        } else {
            delayedActions.add(action);
        }
    }
    
    @Override
    public void execute(BaseCoreAction action) {
    	ICoreLayerOperator operator = this.coreLayerOperator;
    	if (this.connected && operator != null) {
    		action.setCoreLayerOperator(operator);
            // Runs synchronously; when not connected the action is neither run nor queued.
            action.run();
        }
	}
    
    @Override
    public void clearDelayedActions() {
        // Affects only actions still waiting for a connection; actions already handed to an
        // executor go ahead.
        delayedActions.clear();
    }

    @Override
    public ICoreLayerOperator getCoreLayerOperator() {
        return this.coreLayerOperator;
    }

    /** 
     * 处理延迟绑定的Action
     */
    private static class doActionsDelayedTask implements Runnable {
        private BlockingQueue<BaseCoreAction> actionsDelayed;
        private ICoreLayerOperator coreLayerOperator;

        doActionsDelayedTask(BlockingQueue<BaseCoreAction> actionsDelayed, ICoreLayerOperator coreLayerOperator) {
            if (actionsDelayed == null) {
                throw new IllegalArgumentException("actionsDelayed == null");
            }
            if (coreLayerOperator == null) {
                throw new IllegalArgumentException("coreLayerOperator == null");
            }

            this.actionsDelayed = actionsDelayed;
            this.coreLayerOperator = coreLayerOperator;
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public void run() {
            BaseCoreAction action;
            try {
                // take blocks while the queue is empty; cancel(true) from onServiceDisconnected
                // interrupts it, and the loop ends through the InterruptedException branch.
                while (!Thread.currentThread().isInterrupted()) {
                    action = actionsDelayed.take();
                    action.setCoreLayerOperator(coreLayerOperator);
                    action.run();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
