/*
 * Contract for running core-layer actions against the transport layer once a connection exists,
 * either queued for later or run immediately.
 */
package com.nd.sdp.im.imcore.connect;

import com.nd.sdp.im.imcore.operator.BaseCoreAction;
import com.nd.sdp.im.transportlayer.aidl.instream.ICoreLayerOperator;

/**
 * 核心层操作的执行者：与传输层的连接建立后执行操作
 */
public interface IMCoreOperatorProxy {
    /**
     * 异步执行；未连接时排队，连接后依次执行
     */
    void enqueue(BaseCoreAction action);

    /**
     * 在调用线程执行；未连接时丢弃
     */
    void execute(BaseCoreAction action);

    void clearDelayedActions();

    ICoreLayerOperator getCoreLayerOperator();
}
