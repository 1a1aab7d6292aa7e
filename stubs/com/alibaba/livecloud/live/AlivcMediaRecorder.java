/*
 * Stand-in for the Aliyun live recorder SDK (com.alibaba.livecloud), written for this project from
 * its callers: the vendor SDK and the camera/microphone it drives are not available here. It keeps
 * the session parameters, preview surface and push URL it is given and reports the device, session
 * and connection states to its listeners (on the main thread) as the recorder would; no camera is
 * opened, nothing is encoded and no RTMP connection is made.
 */
package com.alibaba.livecloud.live;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.alibaba.livecloud.event.AlivcEventSubscriber;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AlivcMediaRecorder {

    /** Output resolutions the recorder knows: 240P, 360P, 480P, 540P, 540P (4:3), 720P. */
    private static final int RESOLUTION_COUNT = 6;
    private static final int ERROR_OPERATION_NOT_PERMITTED = -1;
    private static final int ERROR_ILLEGAL_ARGUMENT = -22;
    private static final int CONNECTION_START = 1;
    private static final int CONNECTION_ESTABLISHED = 2;
    private static final int CONNECTION_CLOSED = 4;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Set<Integer> mFlags = new HashSet<Integer>();
    private final Map<Integer, AlivcEventSubscriber> mSubscribers = new HashMap<Integer, AlivcEventSubscriber>();
    private Context mContext;
    private OnLiveRecordErrorListener mErrorListener;
    private OnNetworkStatusListener mNetworkListener;
    private OnRecordStatusListener mStatusListener;
    private Map<String, Object> mParams;
    private Surface mSurface;
    private boolean mFrontCamera;
    private int mPreviewWidth;
    private int mPreviewHeight;
    private String mPushUrl;

    public void init(Context context) {
        mContext = context;
    }

    public void setOnRecordErrorListener(OnLiveRecordErrorListener listener) {
        mErrorListener = listener;
    }

    public void setOnNetworkStatusListener(OnNetworkStatusListener listener) {
        mNetworkListener = listener;
    }

    public void setOnRecordStatusListener(OnRecordStatusListener listener) {
        mStatusListener = listener;
    }

    /**
     * Opens the camera named by "camera-facing" onto the preview surface and attaches the session.
     * An output resolution outside the known ones is refused.
     */
    @SuppressWarnings("unchecked")
    public void prepare(Map params, Surface surface) {
        if (mContext == null || surface == null) {
            final int code = mContext == null ? ERROR_OPERATION_NOT_PERMITTED : ERROR_ILLEGAL_ARGUMENT;
            post(new Runnable() {
                @Override
                public void run() {
                    if (mStatusListener != null) {
                        mStatusListener.onDeviceAttachFailed(code);
                    }
                }
            });
            return;
        }
        mParams = new HashMap<String, Object>(params);
        mSurface = surface;
        mFrontCamera = Integer.valueOf(1).equals(mParams.get("camera-facing"));
        Object resolution = mParams.get("output-resolution");
        final boolean legal = resolution instanceof Integer && (Integer) resolution >= 0 && (Integer) resolution < RESOLUTION_COUNT;
        post(new Runnable() {
            @Override
            public void run() {
                if (mStatusListener == null) {
                    return;
                }
                if (!legal) {
                    mStatusListener.onIllegalOutputResolution();
                    return;
                }
                mStatusListener.onDeviceAttach();
                mStatusListener.onSessionAttach();
            }
        });
    }

    public void setPreviewSize(int width, int height) {
        mPreviewWidth = width;
        mPreviewHeight = height;
    }

    public void addFlag(int flag) {
        mFlags.add(flag);
    }

    /**
     * Starts pushing to an rtmp:// address: the connection is reported as starting, then as
     * established. Any other address is an illegal argument.
     */
    public void startRecord(String url) {
        if (url == null || !url.startsWith("rtmp://")) {
            reportError(ERROR_ILLEGAL_ARGUMENT);
            return;
        }
        mPushUrl = url;
        reportConnection(CONNECTION_START);
        reportConnection(CONNECTION_ESTABLISHED);
    }

    /**
     * Closes the push connection, if one is open.
     */
    public void stopRecord() {
        if (mPushUrl != null) {
            mPushUrl = null;
            reportConnection(CONNECTION_CLOSED);
        }
    }

    /**
     * Stops pushing and detaches the session; the camera stays open until release.
     */
    public void reset() {
        stopRecord();
        if (mSurface != null) {
            mSurface = null;
            post(new Runnable() {
                @Override
                public void run() {
                    if (mStatusListener != null) {
                        mStatusListener.onSessionDetach();
                    }
                }
            });
        }
    }

    public void release() {
        reset();
        if (mParams != null) {
            mParams = null;
            post(new Runnable() {
                @Override
                public void run() {
                    if (mStatusListener != null) {
                        mStatusListener.onDeviceDetach();
                    }
                }
            });
        }
        mSubscribers.clear();
        mContext = null;
    }

    public void switchCamera() {
        mFrontCamera = !mFrontCamera;
    }

    public void subscribeEvent(AlivcEventSubscriber subscriber) {
        mSubscribers.put(subscriber.getEventType(), subscriber);
    }

    public void unSubscribeEvent(int eventType) {
        mSubscribers.remove(eventType);
    }

    private void reportConnection(final int status) {
        post(new Runnable() {
            @Override
            public void run() {
                if (mNetworkListener != null) {
                    mNetworkListener.onConnectionStatusChange(status);
                }
            }
        });
    }

    private void reportError(final int code) {
        post(new Runnable() {
            @Override
            public void run() {
                if (mErrorListener != null) {
                    mErrorListener.onError(code);
                }
            }
        });
    }

    private void post(Runnable runnable) {
        mHandler.post(runnable);
    }
}
