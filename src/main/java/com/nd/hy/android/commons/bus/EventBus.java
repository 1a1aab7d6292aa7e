/*
 * Static facade for a named-event bus. Posting and sticky events are forwarded as they are to
 * com.nd.android.commons.bus.EventBus. Annotated registration scans a receiver's class and its
 * superclasses for ReceiveEvents methods. Each one is wrapped in a MethodReceiver and registered
 * under the annotation's names. The wrappers are kept per receiver object in sAnnotated, so
 * unregistering removes exactly those. Registering an object again first unregisters it, so its
 * wrappers are never registered twice.
 */
package com.nd.hy.android.commons.bus;

import com.nd.android.commons.bus.EventReceiver;
import com.nd.hy.android.commons.bus.ann.ReceiveEvents;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 按事件名收发的事件总线，事件在主线程送达。收发与粘性事件交给
 * {@link com.nd.android.commons.bus.EventBus}；这里注册标有本包 {@link ReceiveEvents} 的方法。
 */
public final class EventBus {

    /**
     * Keyed by reference identity, so two receivers that are equal still keep separate entries.
     * Every access holds the EventBus.class lock.
     */
    private static final Map<Object, List<EventReceiver>> sAnnotated = new IdentityHashMap<Object, List<EventReceiver>>();

    private EventBus() {
    }

    public static void postEvent(String event) {
        com.nd.android.commons.bus.EventBus.postEvent(event);
    }

    public static void postEvent(String event, Object data) {
        com.nd.android.commons.bus.EventBus.postEvent(event, data);
    }

    public static void postEventSticky(String event) {
        com.nd.android.commons.bus.EventBus.postEventSticky(event);
    }

    public static void clearStickyEvents(String event) {
        com.nd.android.commons.bus.EventBus.clearStickyEvents(event);
    }

    /**
     * 注册 receiver 中所有标有 {@link ReceiveEvents} 的方法（含父类中的）。
     */
    public static void registerAnnotatedReceiver(Object receiver) {
        if (receiver == null) {
            return;
        }
        // Clears wrappers from an earlier registration of the same object before new ones are
        // made.
        unregisterAnnotatedReceiver(receiver);
        List<EventReceiver> receivers = new ArrayList<EventReceiver>();
        synchronized (EventBus.class) {
            // The list is stored before the scan fills it, and the scan fills this same list, so a
            // later unregister finds every wrapper.
            sAnnotated.put(receiver, receivers);
        }
        // Walks up to, but not including, Object. getDeclaredMethods includes private methods, and
        // each annotated declaration in each class gets its own wrapper.
        for (Class<?> c = receiver.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                ReceiveEvents ann = method.getAnnotation(ReceiveEvents.class);
                if (ann != null) {
                    EventReceiver methodReceiver = new com.nd.android.commons.bus.EventBus.MethodReceiver(receiver, method);
                    receivers.add(methodReceiver);
                    // The wrapper is registered under every name listed in the annotation.
                    com.nd.android.commons.bus.EventBus.registerReceiver(methodReceiver, ann.name());
                }
            }
        }
    }

    /**
     * A receiver that was never registered, or null, has no entry, so the call does nothing.
     */
    public static void unregisterAnnotatedReceiver(Object receiver) {
        List<EventReceiver> receivers;
        synchronized (EventBus.class) {
            // The entry is taken out under the lock, and the bus is then called without holding
            // it.
            receivers = sAnnotated.remove(receiver);
        }
        if (receivers != null) {
            for (EventReceiver methodReceiver : receivers) {
                com.nd.android.commons.bus.EventBus.unregisterReceiver(methodReceiver);
            }
        }
    }
}
