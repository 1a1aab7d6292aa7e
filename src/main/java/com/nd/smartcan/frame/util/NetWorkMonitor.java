/*
 * Fans connectivity broadcasts out to registered listeners through one process-wide instance. The
 * first registration lazily registers a single BroadcastReceiver on the shared application
 * context; each later broadcast reads the active network and tells every listener whether it is
 * connected. Registration and removal are synchronized, and the receiver stays registered after
 * the last listener is removed.
 */
package com.nd.smartcan.frame.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络连接变化的通知。
 */
public final class NetWorkMonitor {

    private static final NetWorkMonitor INSTANCE = new NetWorkMonitor();
    private final List<INetWorkStatusChangeListener> mListeners = new ArrayList<INetWorkStatusChangeListener>();
    private BroadcastReceiver mReceiver;

    public interface INetWorkStatusChangeListener {
        void onNetWorkChange(boolean isConnected);
    }

    private NetWorkMonitor() {
    }

    public static NetWorkMonitor instance() {
        return INSTANCE;
    }

    /**
     * Null and already present listeners are not added, but the receiver is still set up if
     * missing, so even a null argument starts monitoring.
     */
    public synchronized void registerNetWorkStatusChangeInform(INetWorkStatusChangeListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
        if (mReceiver == null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
                    // A missing connectivity service and no active network both count as
                    // disconnected.
                    notifyChange(info != null && info.isConnected());
                }
            };
            AppContextUtils.getContext().registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public synchronized void unRegisterNetWorkStatusChangeInform(INetWorkStatusChangeListener listener) {
        mListeners.remove(listener);
    }

    private void notifyChange(boolean isConnected) {
        List<INetWorkStatusChangeListener> listeners;
        synchronized (this) {
            // Copying under the lock lets a listener register or unregister inside its callback
            // without a ConcurrentModificationException, and keeps the lock released while
            // callbacks run.
            listeners = new ArrayList<INetWorkStatusChangeListener>(mListeners);
        }
        for (INetWorkStatusChangeListener listener : listeners) {
            listener.onNetWorkChange(isConnected);
        }
    }
}
