/*
 * Keeps three static maps, all guarded by the EventBus class lock: event name to receivers, event
 * name to sticky data, and annotated object to the method receivers built for it. Posting copies
 * the receiver list under the lock and delivers outside it. Annotated objects are scanned by
 * reflection into MethodReceiver wrappers, which are registered like ordinary receivers and
 * remembered so they can be removed together.
 */
package com.nd.android.commons.bus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nd.android.commons.bus.ann.ReceiveEvents;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 按事件名收发的进程内事件总线。事件在主线程送达：在主线程发出的事件当即送达，其他线程发出的
 * 交给主线程。粘性事件会保留，之后注册该事件的接收者一注册就收到，直到 clearStickyEvents。
 */
public final class EventBus {

    private static final String TAG = "EventBus";

    /**
     * A list is created on the first registration for an event and stays in the map, possibly
     * empty, after unregistering.
     */
    private static final Map<String, List<EventReceiver>> sReceivers = new HashMap<String, List<EventReceiver>>();
    /**
     * A null value still counts as a sticky event, which is why containsKey is used rather than a
     * null check on get.
     */
    private static final Map<String, Object> sStickyEvents = new HashMap<String, Object>();
    /**
     * Keyed by identity, so two objects that are equal() still keep separate method-receiver
     * lists.
     */
    private static final Map<Object, List<EventReceiver>> sAnnotated = new IdentityHashMap<Object, List<EventReceiver>>();
    private static Handler sMainHandler;

    private EventBus() {
    }

    /**
     * 为 receiver 注册事件 events；已有这些事件的粘性事件时立即送达。
     */
    public static void registerReceiver(EventReceiver receiver, String... events) {
        if (receiver == null || events == null) {
            return;
        }
        // Sticky data is gathered under the lock but delivered after the lock is released, so
        // onEvent never runs while the class lock is held.
        Map<String, Object> sticky = new HashMap<String, Object>();
        synchronized (EventBus.class) {
            for (String event : events) {
                List<EventReceiver> list = sReceivers.get(event);
                if (list == null) {
                    list = new ArrayList<EventReceiver>();
                    sReceivers.put(event, list);
                }
                // A receiver already listed for this event is not added again, so repeated
                // registration does not double delivery.
                if (!list.contains(receiver)) {
                    list.add(receiver);
                }
                if (sStickyEvents.containsKey(event)) {
                    sticky.put(event, sStickyEvents.get(event));
                }
            }
        }
        for (Map.Entry<String, Object> entry : sticky.entrySet()) {
            dispatch(receiver, entry.getKey(), entry.getValue());
        }
    }

    public static void unregisterReceiver(EventReceiver receiver) {
        synchronized (EventBus.class) {
            for (List<EventReceiver> list : sReceivers.values()) {
                list.remove(receiver);
            }
        }
    }

    /**
     * 注册 receiver 中所有标有 {@link ReceiveEvents} 的方法（含父类中的）。
     */
    public static void registerAnnotatedReceiver(Object receiver) {
        if (receiver == null) {
            return;
        }
        // Dropping any earlier registration first makes a second call replace the first one
        // instead of adding duplicate method receivers.
        unregisterAnnotatedReceiver(receiver);
        List<EventReceiver> receivers = new ArrayList<EventReceiver>();
        synchronized (EventBus.class) {
            sAnnotated.put(receiver, receivers);
        }
        // Walks from the runtime class up through its superclasses, stopping before Object, so
        // private methods and methods declared in superclasses are found.
        for (Class<?> c = receiver.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                ReceiveEvents ann = method.getAnnotation(ReceiveEvents.class);
                if (ann != null) {
                    EventReceiver methodReceiver = new MethodReceiver(receiver, method);
                    receivers.add(methodReceiver);
                    // Each method receiver is registered for every name in the annotation and gets
                    // any sticky data for those names at once.
                    registerReceiver(methodReceiver, ann.name());
                }
            }
        }
    }

    public static void unregisterAnnotatedReceiver(Object receiver) {
        List<EventReceiver> receivers;
        synchronized (EventBus.class) {
            receivers = sAnnotated.remove(receiver);
        }
        if (receivers != null) {
            for (EventReceiver methodReceiver : receivers) {
                unregisterReceiver(methodReceiver);
            }
        }
    }

    public static void postEvent(String event) {
        postEvent(event, null);
    }

    public static void postEvent(String event, Object data) {
        List<EventReceiver> receivers;
        synchronized (EventBus.class) {
            List<EventReceiver> list = sReceivers.get(event);
            // A copy is taken so receivers can register or unregister during delivery without
            // changing the list being iterated; with no list the event is dropped.
            receivers = list == null ? null : new ArrayList<EventReceiver>(list);
        }
        if (receivers != null) {
            for (EventReceiver receiver : receivers) {
                dispatch(receiver, event, data);
            }
        }
    }

    /**
     * 发出（无数据的）事件并保留为粘性事件。
     */
    public static void postEventSticky(String event) {
        synchronized (EventBus.class) {
            // Stores null as the sticky data, so later registrants get onEvent with a null data
            // argument.
            sStickyEvents.put(event, null);
        }
        postEvent(event, null);
    }

    public static void clearStickyEvents(String event) {
        synchronized (EventBus.class) {
            sStickyEvents.remove(event);
        }
    }

    private static void dispatch(final EventReceiver receiver, final String event, final Object data) {
        // On the main thread delivery is synchronous and finishes before postEvent returns; from
        // any other thread it is queued on the main Handler and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            receiver.onEvent(event, data);
            return;
        }
        synchronized (EventBus.class) {
            if (sMainHandler == null) {
                sMainHandler = new Handler(Looper.getMainLooper());
            }
        }
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                receiver.onEvent(event, data);
            }
        });
    }

    /**
     * 把事件交给对象的一个方法：无参数的方法直接调用，一个参数的方法在数据类型相符时以数据调用。
     */
    public static final class MethodReceiver extends EventReceiver {
        private final Object mTarget;
        private final Method mMethod;

        public MethodReceiver(Object target, Method method) {
            mTarget = target;
            mMethod = method;
            // Lets private annotated methods be invoked.
            mMethod.setAccessible(true);
        }

        @Override
        public void onEvent(String event, Object data) {
            try {
                // A method with no parameters ignores data; otherwise data is passed as its single
                // argument, and a type mismatch or extra parameters surface as the
                // IllegalArgumentException below.
                if (mMethod.getParameterTypes().length == 0) {
                    mMethod.invoke(mTarget);
                } else {
                    mMethod.invoke(mTarget, data);
                }
            } catch (IllegalArgumentException e) {
                // The mismatch is logged and the event is dropped for this method only; other
                // receivers in the loop still get it.
                Log.w(TAG, event + ": " + mMethod.getName() + " does not take " + data);
            } catch (IllegalAccessException e) {
                Log.w(TAG, event + ": " + e);
            } catch (InvocationTargetException e) {
                // Unwraps the method's own exception: unchecked exceptions and errors are rethrown
                // unchanged and checked ones are wrapped in RuntimeException, so they reach the
                // delivering thread.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            }
        }
    }
}
