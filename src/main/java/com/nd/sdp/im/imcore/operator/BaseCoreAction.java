/*
 * Serves as the base for every core operation: a Runnable that holds a Context and an
 * ICoreLayerOperator. run calls the subclass's doAction only after setCoreLayerOperator has
 * supplied the operator. Callers build an action, then hand it to the connect service's core
 * operator proxy with enqueue or execute. If the operator was never set, run logs a warning and
 * returns without acting.
 */
package com.nd.sdp.im.imcore.operator;

import android.content.Context;
import android.util.Log;

import com.nd.sdp.im.imcore.IMCore;
import com.nd.sdp.im.imcore.services.CoreConnectServiceImpl;
import com.nd.sdp.im.transportlayer.aidl.instream.ICoreLayerOperator;
import com.nd.sdp.imapp.fix.Hack;

public abstract class BaseCoreAction implements Runnable {
    protected Context mContext;
    /**
     * Set through setCoreLayerOperator before run. If it is left null, run logs a warning and
     * skips doAction.
     */
    protected ICoreLayerOperator mCoreLayerOperator;

    public BaseCoreAction(Context context) {
        // A null Context fails here, so subclasses can rely on mContext being set.
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        mContext = context;
        // Boolean.FALSE unboxes to false, so this branch never runs; it only leaves a reference to
        // Hack in the constructor.
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public void setCoreLayerOperator(ICoreLayerOperator coreLayerOperator) {
        // Passing null throws rather than clearing the operator, so once set the field stays
        // non-null.
        if (coreLayerOperator == null) {
            throw new IllegalArgumentException("coreLayerOperator == null");
        }
        mCoreLayerOperator = coreLayerOperator;
    }

    @Override
    public void run() {
        if (mCoreLayerOperator == null) {
            Log.w("BaseCoreAction", "action " + this.getClass().getSimpleName() + " exit illegal mCoreLayerOperator == null");
        } else {
            Log.i("BaseCoreAction", "do action " + this.getClass().getSimpleName());
            doAction();
        }
    }

    /**
     * 业务执行体
     */
    protected abstract void doAction();


    /**
     * enqueue and execute differ only in which proxy method receives this action. Both cast the
     * connect service to CoreConnectServiceImpl, which throws ClassCastException for any other
     * implementation.
     */
    public void enqueue() {
        CoreConnectServiceImpl coreConnectService = (CoreConnectServiceImpl)IMCore.instance.getConnectService();
        coreConnectService.getCoreOperatorProxy().enqueue(this);
    }

    public void execute(){
        CoreConnectServiceImpl coreConnectService = (CoreConnectServiceImpl)IMCore.instance.getConnectService();
        coreConnectService.getCoreOperatorProxy().execute(this);
    }
}
