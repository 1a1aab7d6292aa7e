/*
 * Keeps named live sessions in attach order, plus a registry of four listener kinds. Error, push
 * info and device listeners reach every session's assembler in two ways: when a session is
 * attached, and when a listener is added later. They are withdrawn the same way, so each assembler
 * holds the listeners currently registered. Network listeners are instead fed by one broadcast
 * receiver on the application context, created by the first addNetworkListener after init. init
 * must come before attachSession and addNetworkListener, because both use context. The maps and
 * lists have no locking.
 */
package com.nd.sdp.livepush.common.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.nd.sdp.livepush.common.core.config.VideoLivePushConfiguration;
import com.nd.sdp.livepush.common.core.event.OnDeviceInfoListener;
import com.nd.sdp.livepush.common.core.event.OnLivePushErrorListener;
import com.nd.sdp.livepush.common.core.event.OnLivePushInfoListener;
import com.nd.sdp.livepush.common.core.event.OnVideoLiveNetworkListener;
import com.nd.sdp.livepush.common.execption.BaseError;
import com.torsavio.smartbaseutils.net.network.NetworkChecker;
import com.torsavio.smartbaseutils.net.network.constants.ConnectivityStatus;
import com.torsavio.smartbaseutils.net.network.event.ConnectivityChanged;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播管理：按名称管理直播会话，把登记的监听交给每路会话的组装器；有网络监听时把系统的网络变化交给它们
 * （type 1，what 为 ConnectivityChanged）
 */
public abstract class VideoLiveManager<S extends VideoLiveSession, C extends VideoLivePushConfiguration> {

    /**
     * Set only by init. Until then it is null: attachSession passes null to assembler.init, and
     * addNetworkListener stores the listener without registering a receiver.
     */
    protected Context context;

    /**
     * LinkedHashMap keeps attach order, so destroy and the listener loops visit sessions in the
     * order they were attached.
     */
    private final Map<String, S> liveSessionList = new LinkedHashMap<String, S>();

    private final List<OnVideoLiveNetworkListener> mNetworkListeners = new ArrayList<OnVideoLiveNetworkListener>();
    private final List<OnLivePushErrorListener> mErrorListeners = new ArrayList<OnLivePushErrorListener>();
    private final List<OnDeviceInfoListener> mDeviceInfoListeners = new ArrayList<OnDeviceInfoListener>();
    private final List<OnLivePushInfoListener> mPushInfoListeners = new ArrayList<OnLivePushInfoListener>();

    /** 网络变化类型：连接状态改变 */
    public static final int NET_CONNECTIVITY_CHANGE = 1;
    /**
     * Created lazily by the first addNetworkListener that finds a context. null means no receiver
     * is registered.
     */
    private BroadcastReceiver mNetworkReceiver;

    /**
     * 预初始化，在使用前调用一次
     */
    public abstract void preInit(Context context);

    /**
     * 初始化，之后建立的会话使用此上下文
     */
    public void init(Context context) {
        this.context = context;
    }

    public abstract void buildSession(C pushConfig);

    public abstract S getLiveSession(String sessionName);

    public Map<String, S> getLiveSessionList() {
        return liveSessionList;
    }

    /**
     * 加入一路会话并初始化它的组装器（建立录制器，预览显示加入配置的容器），已登记的监听同时交给它
     */
    public void attachSession(String sessionName, S session) throws BaseError {
        if (sessionName == null || session == null) {
            throw new BaseError("attachSession: session or its name is null");
        }
        // put replaces any session already under this name. The displaced session's assembler is
        // destroyed so its capture does not keep running, unless the same object is being attached
        // again. Re-attaching the same object runs init and the listener registration below a
        // second time.
        S previous = liveSessionList.put(sessionName, session);
        if (previous != null && previous != session && previous.getInnerCaptureAssembler() != null) {
            previous.getInnerCaptureAssembler().destroy();
        }
        VideoLiveCaptureAssembler assembler = session.getInnerCaptureAssembler();
        if (assembler != null) {
            // init runs before the listeners are handed over, so the assembler is set up before
            // any callback can reach it.
            assembler.init(context);
            for (OnLivePushErrorListener l : mErrorListeners) {
                assembler.addErrorListener(l);
            }
            for (OnLivePushInfoListener l : mPushInfoListeners) {
                assembler.addPushInfoListener(l);
            }
            for (OnDeviceInfoListener l : mDeviceInfoListeners) {
                assembler.addDeviceInfoListener(l);
            }
        }
    }

    /**
     * 移除一路会话并销毁它的组装器
     */
    public void detachSession(String sessionName) throws BaseError {
        // attachSession never stores a null name, so a null or unknown name finds nothing here and
        // throws.
        S session = liveSessionList.remove(sessionName);
        if (session == null) {
            throw new BaseError("detachSession: no session " + sessionName);
        }
        if (session.getInnerCaptureAssembler() != null) {
            session.getInnerCaptureAssembler().destroy();
        }
    }

    /**
     * 更新与配置同名的会话的配置
     */
    @SuppressWarnings("unchecked")
    public void updateSessionConfig(C pushConfig) {
        // Sessions are matched by the config's name. A config whose name has no session is
        // silently ignored.
        S session = liveSessionList.get(pushConfig.getName());
        if (session != null) {
            session.updatePushConfig(pushConfig);
        }
    }

    /**
     * 销毁所有会话，去掉登记的监听，停止监听网络
     */
    public void destroy() throws BaseError {
        // Iterates a copy of the keys because detachSession removes from the map, and iterating
        // keySet directly would throw ConcurrentModificationException. Each name comes from the
        // map, so detachSession does not throw here.
        for (String sessionName : new ArrayList<String>(liveSessionList.keySet())) {
            detachSession(sessionName);
        }
        mNetworkListeners.clear();
        mErrorListeners.clear();
        mDeviceInfoListeners.clear();
        mPushInfoListeners.clear();
        if (mNetworkReceiver != null) {
            // Unregisters from the application context, the same one used for registration,
            // because unregistering from a different context would not match.
            context.getApplicationContext().unregisterReceiver(mNetworkReceiver);
            mNetworkReceiver = null;
        }
    }

    public abstract void startPreview(ViewGroup container) throws BaseError;

    public abstract void stopPreview() throws BaseError;

    public abstract void startPush() throws BaseError;

    public abstract void stopPush() throws BaseError;

    public abstract void pausePush() throws BaseError;

    public abstract void resumePush() throws BaseError;

    public abstract void showWaterMark();

    public abstract void hideWaterMark();

    public abstract void switchCamera();

    public void addNetworkListener(OnVideoLiveNetworkListener listener) {
        mNetworkListeners.add(listener);
        // Only the first eligible call registers a receiver, and later listeners share it. A
        // listener added before init is kept, and the next add after init creates the receiver.
        if (mNetworkReceiver == null && context != null) {
            mNetworkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context ctx, Intent intent) {
                    NetworkChecker checker = new NetworkChecker(ctx);
                    // Offline comes first. Otherwise a Wi-Fi check chooses WIFI_CONNECTED, and
                    // every other online connection reports MOBILE_CONNECTED.
                    ConnectivityStatus status = !checker.isOnline(ctx) ? ConnectivityStatus.OFFLINE
                            : checker.isWifi(ctx) ? ConnectivityStatus.WIFI_CONNECTED : ConnectivityStatus.MOBILE_CONNECTED;
                    // Iterates a copy, so a listener can remove itself during its own callback.
                    for (OnVideoLiveNetworkListener l : new ArrayList<OnVideoLiveNetworkListener>(mNetworkListeners)) {
                        // desc is the enum constant's name, for example "OFFLINE".
                        l.onNetworkChange(NET_CONNECTIVITY_CHANGE, new ConnectivityChanged(status), status.name());
                    }
                }
            };
            // The receiver is tied to the application context rather than the context passed to
            // init.
            context.getApplicationContext().registerReceiver(mNetworkReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void removeNetworkListener(OnVideoLiveNetworkListener listener) {
        // Removing the last listener leaves the receiver registered until destroy.
        mNetworkListeners.remove(listener);
    }

    public void addPushErrorListener(OnLivePushErrorListener listener) {
        // The listener is stored for sessions attached later, and also given at once to every
        // current assembler.
        mErrorListeners.add(listener);
        for (S session : liveSessionList.values()) {
            if (session.getInnerCaptureAssembler() != null) {
                session.getInnerCaptureAssembler().addErrorListener(listener);
            }
        }
    }

    public void removePushErrorListener(OnLivePushErrorListener listener) {
        // Also withdrawn from every current assembler through its removeErrorListeners method.
        mErrorListeners.remove(listener);
        for (S session : liveSessionList.values()) {
            if (session.getInnerCaptureAssembler() != null) {
                session.getInnerCaptureAssembler().removeErrorListeners(listener);
            }
        }
    }

    public void addDeviceInfoListener(OnDeviceInfoListener listener) {
        mDeviceInfoListeners.add(listener);
        for (S session : liveSessionList.values()) {
            if (session.getInnerCaptureAssembler() != null) {
                session.getInnerCaptureAssembler().addDeviceInfoListener(listener);
            }
        }
    }

    public void removeDeviceInfoListener(OnDeviceInfoListener listener) {
        mDeviceInfoListeners.remove(listener);
        for (S session : liveSessionList.values()) {
            if (session.getInnerCaptureAssembler() != null) {
                session.getInnerCaptureAssembler().removeDeviceInfoListener(listener);
            }
        }
    }

    public void addPushInfoListener(OnLivePushInfoListener listener) {
        mPushInfoListeners.add(listener);
        for (S session : liveSessionList.values()) {
            if (session.getInnerCaptureAssembler() != null) {
                session.getInnerCaptureAssembler().addPushInfoListener(listener);
            }
        }
    }

    public void removePushInfoListener(OnLivePushInfoListener listener) {
        mPushInfoListeners.remove(listener);
        for (S session : liveSessionList.values()) {
            if (session.getInnerCaptureAssembler() != null) {
                session.getInnerCaptureAssembler().removePushInfoListener(listener);
            }
        }
    }
}
