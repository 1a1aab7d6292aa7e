/*
 * A process-wide singleton registry from notification type code to processor, stored in a
 * SparseArray and guarded by synchronized methods.
 */
package com.nd.sdp.im.imcore.processor;

import android.util.SparseArray;

/**
 * 通知处理器登记表：类型码 → 处理器，同一类型后登记的替换先前的
 */
public final class NotifyProcessorFactory {
    private static final NotifyProcessorFactory INSTANCE = new NotifyProcessorFactory();

    private final SparseArray<INotificationProcessor> mProcessors = new SparseArray<INotificationProcessor>();

    private NotifyProcessorFactory() {
    }

    public static NotifyProcessorFactory getInstance() {
        return INSTANCE;
    }

    public synchronized void registerProcessor(INotificationProcessor processor) {
        if (processor != null) {
            // Null is ignored. getType is read only once, at registration, so a processor whose
            // code changes later stays under its old key.
            mProcessors.put(processor.getType(), processor);
        }
    }

    /**
     * @return 类型的处理器，未登记为 null
     */
    public synchronized INotificationProcessor getProcessor(int type) {
        return mProcessors.get(type);
    }
}
