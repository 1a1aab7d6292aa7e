/*
 * Wraps an AlivcMediaRecorder and a VideoLiveDisplayImp to preview the camera and push the stream
 * to the URL in pushConfig. It also turns recorder callbacks into calls on the common error, info
 * and device listener lists. init creates the display and registers this object as its surface
 * callback, then creates and initializes the recorder with this object as its three listeners, and
 * attaches the display view to the container from the config. When the display's surface appears,
 * preview prepares the recorder on that surface; surfaceChanged resizes the preview and
 * surfaceDestroyed stops and resets the recorder. startPush subscribes a set of event responses
 * that only log, stopPush removes the same ids, and destroy releases the recorder and clears the
 * field.
 */
package com.nd.livepush.core;

import android.content.Context;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.alibaba.livecloud.event.AlivcEvent;
import com.alibaba.livecloud.event.AlivcEventResponse;
import com.alibaba.livecloud.event.AlivcEventSubscriber;
import com.alibaba.livecloud.live.AlivcMediaRecorder;
import com.alibaba.livecloud.live.AlivcMediaRecorderFactory;
import com.alibaba.livecloud.live.OnLiveRecordErrorListener;
import com.alibaba.livecloud.live.OnNetworkStatusListener;
import com.alibaba.livecloud.live.OnRecordStatusListener;
import com.nd.livepush.core.config.LiveCode;
import com.nd.livepush.core.config.VideoLivePushConfigurationImp;
import com.nd.livepush.core.view.VideoLiveDisplayImp;
import com.nd.livepush.exception.VideoLiveError;
import com.nd.sdp.livepush.common.core.VideoLiveCaptureAssembler;
import com.nd.sdp.livepush.common.core.event.OnDeviceInfoListener;
import com.nd.sdp.livepush.common.core.event.OnLivePushErrorListener;
import com.nd.sdp.livepush.common.core.event.OnLivePushInfoListener;
import com.nd.sdp.livepush.common.core.view.VideoLiveDisplay;
import com.nd.sdp.livepush.common.execption.BaseError;
import com.nd.sdp.livepush.common.utils.DebugUtils;

/**
 * <p>视频直播流的加载器封装</p>
 */
public class VideoLiveCaptureAssemblerImp extends VideoLiveCaptureAssembler<VideoLivePushConfigurationImp>
        implements VideoLiveDisplayImp.IVideoLiveDisplayCallback, OnLiveRecordErrorListener,
        OnNetworkStatusListener, OnRecordStatusListener {

    /**
     * Created in registerAlivcMediaRecorder and set to null in unRegisterAlivcMediaRecorder.
     * pausePush, resumePush, reset and switchCamera use it without a null check, so they need init
     * to have run and destroy not to have run yet.
     */
    private AlivcMediaRecorder alivcMediaRecorder;

    //网络带宽ALIVC_EVENT_BITRATE_UP (app下发网络状态好)
    private AlivcEventResponse mBitrateUpRes = new AlivcEventResponse() {
        //上行带宽增大
        @Override
        public void onEvent(AlivcEvent event) {
            // Bundle.getInt returns 0 for a missing key, so an absent bitrate is logged as 0.
            Bundle bundle = event.getBundle();
            int preBitrate = bundle.getInt("pre-bitrate");
            int currBitrate = bundle.getInt("curr-bitrate");
            // Bitrate changes are only logged here and are not passed on to mInfoListeners.
            DebugUtils.get().logd(getClass().getSimpleName(), "event->up bitrate, previous bitrate is "
                    + preBitrate + "current bitrate is " + currBitrate);
        }

    };

    //网络带宽ALIVC_EVENT_BITRATE_DOWN(app下发网络状态差)
    private AlivcEventResponse mBitrateDownRes = new AlivcEventResponse() {
        //上行带宽减小
        @Override
        public void onEvent(AlivcEvent event) {
            Bundle bundle = event.getBundle();
            int preBitrate = bundle.getInt("pre-bitrate");
            int currBitrate = bundle.getInt("curr-bitrate");
            DebugUtils.get().logd(getClass().getSimpleName(), "event->down bitrate, previous bitrate is "
                    + preBitrate + "current bitrate is " + currBitrate);
        }
    };

    //音频开启
    private AlivcEventResponse mAudioCaptureSuccRes = new AlivcEventResponse() {
        @Override
        public void onEvent(AlivcEvent event) {
            DebugUtils.get().logd(getClass().getSimpleName(), "event->audio recorder start success");
        }
    };

    //视频编码压缩成功
    private AlivcEventResponse mVideoEncoderSuccRes = new AlivcEventResponse() {
        @Override
        public void onEvent(AlivcEvent event) {
            DebugUtils.get().logd(getClass().getSimpleName(), "event->video encoder start success");
        }
    };

    //视频编码失败
    private AlivcEventResponse mVideoEncoderFailedRes = new AlivcEventResponse() {
        @Override
        public void onEvent(AlivcEvent event) {
            DebugUtils.get().logd(getClass().getSimpleName(), "event->video encoder start failed");
        }
    };

    //视频帧编码失败
    private AlivcEventResponse mVideoEncodeFrameFailedRes = new AlivcEventResponse() {
        @Override
        public void onEvent(AlivcEvent event) {
            DebugUtils.get().logd(getClass().getSimpleName(), "event->video encode frame failed");
        }
    };

    //初始化完成
    private AlivcEventResponse mInitDoneRes = new AlivcEventResponse() {
        @Override
        public void onEvent(AlivcEvent event) {
            DebugUtils.get().logd(getClass().getSimpleName(), "event->live recorder initialize completely");
        }
    };

    /**
     * 丢帧通知事件
     */
    private AlivcEventResponse mDataDiscardRes = new AlivcEventResponse() {
        @Override
        public void onEvent(AlivcEvent event) {
            //丢帧处理
            int discardFrames = 0;
            // Unlike the bitrate handlers, this one accepts a null bundle and logs 0 discarded
            // frames in that case.
            Bundle bundle = event.getBundle();
            if (bundle != null) {
                discardFrames = bundle.getInt("discard-frames");
            }
            DebugUtils.get().logd(getClass().getSimpleName(), "event->data discard, the frames num is " + discardFrames);
        }
    };

    /**
     * 音频设备打开失败
     */
    private AlivcEventResponse mAudioCaptureOpenFailedRes = new AlivcEventResponse() {
        @Override
        public void onEvent(AlivcEvent event) {
            DebugUtils.get().logd(getClass().getSimpleName(), "event-> audio capture device open failed");
        }
    };

    /**
     * 音频编码失败
     */
    private AlivcEventResponse mAudioEncodeFrameFailedRes = new AlivcEventResponse() {
        @Override
        public void onEvent(AlivcEvent event) {
            DebugUtils.get().logd(getClass().getSimpleName(), "event-> audio encode frame failed");
        }
    };

    /**
     * 直接通过该assembler获取到{@link VideoLiveDisplay}
     * @param context 环境上下文
     * @param pushConfig 相关配置参数
     */
    public VideoLiveCaptureAssemblerImp(Context context, VideoLivePushConfigurationImp pushConfig) {
        // preInit is an empty hook here, so construction creates neither the display nor the
        // recorder; init must be called before any preview or push.
        super(context, pushConfig);
        //预初始化
        preInit(context);
    }

    @Override
    public void preInit(Context context) {}

    @Override
    public void init(Context context) {
        // The display is created once and reused by later init calls. Registering this object as
        // its callback is what later drives surfaceCreated, surfaceChanged and surfaceDestroyed.
        if (videoLiveDisplay == null) {
            videoLiveDisplay = new VideoLiveDisplayImp(context);
            ((VideoLiveDisplayImp) videoLiveDisplay).addVideoLiveDisplayCallback(this);
        }
        //初始化视频直播流
        registerAlivcMediaRecorder(context);
        //设置显示
        attachDisplayShow(pushConfig.getContainer());
    }

    /**
     * 将视频显示添加到容器中
     * @param container 父类容器
     */
    public void attachDisplayShow(ViewGroup container) {
        // When the display has no view, nothing is attached and only a log line is written.
        View view = videoLiveDisplay.getDisplayView();
        if (view != null) {
            ViewParent viewParent = view.getParent();
            // Android throws IllegalStateException when a view that already has a parent is added
            // to another parent. Detaching it first lets repeated init or startPreview calls
            // re-add the same view, to the same container or a new one.
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(view);
            }
            container.addView(view);
        } else {
            DebugUtils.get().logd(getClass().getSimpleName(), "build view is null...");
        }
    }

    /**
     * 将视频容器中的视图移除
     */
    public void detachDisplayShow() {
        // This removes only the display view from its parent; other children stay.
        if (videoLiveDisplay != null) {
            ViewParent viewParent = videoLiveDisplay.getDisplayView().getParent();
            if (viewParent != null && viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(videoLiveDisplay.getDisplayView());
            }
        }
    }

    private void registerAlivcMediaRecorder(Context ctx) {
        // This guard makes repeated init calls reuse the existing recorder instead of creating and
        // initializing a second one.
        if (alivcMediaRecorder == null) {
            alivcMediaRecorder = AlivcMediaRecorderFactory.createMediaRecorder();
            // The recorder is initialized with the context before any listener is set. All three
            // listeners are this object, which passes the callbacks on to the listener lists.
            alivcMediaRecorder.init(ctx);
            //注册各种监听器
            alivcMediaRecorder.setOnRecordErrorListener(this);
            alivcMediaRecorder.setOnNetworkStatusListener(this);
            alivcMediaRecorder.setOnRecordStatusListener(this);
        }
    }

    private void unRegisterAlivcMediaRecorder() {
        // Listeners are cleared before reset and release, so the recorder cannot call back into
        // this object during teardown. Setting the field to null afterwards lets a later init
        // build a new recorder.
        if (alivcMediaRecorder != null ) {
            //注销各种监听器
            getAlivcMediaRecorder().setOnRecordErrorListener(null);
            getAlivcMediaRecorder().setOnNetworkStatusListener(null);
            getAlivcMediaRecorder().setOnRecordStatusListener(null);
            getAlivcMediaRecorder().reset();
            getAlivcMediaRecorder().release();
            setAlivcMediaRecorderNull();
        } else {
            // A second destroy, or a destroy before init, only logs an error.
            DebugUtils.get().loges(getClass().getSimpleName(), "destroySession get AlivcMediaRecorder is null...");
        }
    }

    public AlivcMediaRecorder getAlivcMediaRecorder() {
        return alivcMediaRecorder;
    }

    /**
     * Only drops the reference; the recorder is not released. unRegisterAlivcMediaRecorder calls
     * this after release.
     */
    public void setAlivcMediaRecorderNull() {
        alivcMediaRecorder = null;
    }

    @Override
    public void reset() {
        // Needs a live recorder; there is no null check here.
        getAlivcMediaRecorder().reset();
    }

    @Override
    public void destroy() {
        unRegisterAlivcMediaRecorder();
    }

    /**
     * This hook ignores every network change. Network state reaches the listeners only through
     * onNetworkBusy and onNetworkFree.
     */
    @Override
    public void onNetWorkChange(Object networkState) {

    }

    /**
     * Called from surfaceCreated, so prepare receives the display's surface once it exists. Throws
     * VideoLiveError if the recorder or the display is missing.
     */
    void preview() throws BaseError {
        if (getAlivcMediaRecorder() == null) {
            throw new VideoLiveError("startPreview alivcMediaRecorder is null");
        }
        if (videoLiveDisplay == null) {
            throw new VideoLiveError("videoLiveDisplay is null");
        }
        //准备推流
        getAlivcMediaRecorder().prepare(pushConfig,
                ((VideoLiveDisplayImp) videoLiveDisplay).getSurface());

        //按显示视图的尺寸设置预览大小
        View view = videoLiveDisplay.getDisplayView();
        // The measured size is 0 x 0 if the view has not been laid out yet. surfaceChanged then
        // sets the size again from the surface's real width and height.
        getAlivcMediaRecorder().setPreviewSize(view.getMeasuredWidth(),
                view.getMeasuredHeight());
        // startPush adds these same three config values as flags again.
        getAlivcMediaRecorder().addFlag(pushConfig.getCameraFacing());
        getAlivcMediaRecorder().addFlag(pushConfig.getOutputResolution());
        getAlivcMediaRecorder().addFlag(pushConfig.getZoomLevel());

    }

    @Override
    public void stopPreview() {
        //移除预览的display
        detachDisplayShow();
    }

    @Override
    public void startPush(Context ctx) throws BaseError {
        // The config is checked before the recorder, so an invalid config is reported even when
        // the recorder is also missing.
        if(!pushConfig.isValid()) {
            throw new VideoLiveError("startLive:直播配置无效!!!");
        }
        if (getAlivcMediaRecorder() == null) {
            throw new VideoLiveError("startPush alivcMediaRecorder is null");
        }

        // The flags are read from pushConfig again at push time, not carried over from preview.
        getAlivcMediaRecorder().addFlag(pushConfig.getCameraFacing());
        getAlivcMediaRecorder().addFlag(pushConfig.getOutputResolution());
        getAlivcMediaRecorder().addFlag(pushConfig.getZoomLevel());

        //开始推流
        getAlivcMediaRecorder().startRecord(pushConfig.getPushURL());
        //注册各种event监听器
        getAlivcMediaRecorder().subscribeEvent(new AlivcEventSubscriber(9, mBitrateDownRes));
        // Subscriptions are made after startRecord. Each id subscribed here has a matching
        // unSubscribeEvent in stopPush, so adding or removing one here needs the same change
        // there.
        getAlivcMediaRecorder().subscribeEvent(new AlivcEventSubscriber(8, mBitrateUpRes));
        getAlivcMediaRecorder().subscribeEvent(new AlivcEventSubscriber(1, mAudioCaptureSuccRes));
        getAlivcMediaRecorder().subscribeEvent(new AlivcEventSubscriber(7, mDataDiscardRes));
        getAlivcMediaRecorder().subscribeEvent(new AlivcEventSubscriber(4, mInitDoneRes));
        getAlivcMediaRecorder().subscribeEvent(new AlivcEventSubscriber(3, mVideoEncoderSuccRes));
        getAlivcMediaRecorder().subscribeEvent(new AlivcEventSubscriber(18, mVideoEncoderFailedRes));
        getAlivcMediaRecorder().subscribeEvent(new AlivcEventSubscriber(24, mVideoEncodeFrameFailedRes));
        getAlivcMediaRecorder().subscribeEvent(new AlivcEventSubscriber(25, mAudioEncodeFrameFailedRes));
        getAlivcMediaRecorder().subscribeEvent(new AlivcEventSubscriber(16, mAudioCaptureOpenFailedRes));

    }

    @Override
    public void stopPush() throws BaseError {
        // Only the recorder is checked here; the config is not validated when stopping.
        if (getAlivcMediaRecorder() == null) {
            throw new VideoLiveError("stopPush alivcMediaRecorder is null");
        }
        //注销事件的register
        getAlivcMediaRecorder().unSubscribeEvent(9);
        // All ten ids from startPush are removed before stopRecord, which is the reverse of the
        // order used when starting.
        getAlivcMediaRecorder().unSubscribeEvent(8);
        getAlivcMediaRecorder().unSubscribeEvent(1);
        getAlivcMediaRecorder().unSubscribeEvent(7);
        getAlivcMediaRecorder().unSubscribeEvent(4);
        getAlivcMediaRecorder().unSubscribeEvent(3);
        getAlivcMediaRecorder().unSubscribeEvent(18);
        getAlivcMediaRecorder().unSubscribeEvent(24);
        getAlivcMediaRecorder().unSubscribeEvent(25);
        getAlivcMediaRecorder().unSubscribeEvent(16);

        //停止推流
        getAlivcMediaRecorder().stopRecord();
    }

    @Override
    public void pausePush() throws BaseError {
        // Pausing only stops recording and leaves the event subscriptions in place, unlike
        // stopPush.
        getAlivcMediaRecorder().stopRecord();
    }

    @Override
    public void resumePush() throws BaseError {
        // The push URL is read from pushConfig again at resume time, so a URL changed while paused
        // is the one used.
        getAlivcMediaRecorder().startRecord(pushConfig.getPushURL());
    }

    /**
     * Watermark show and hide do nothing in this assembler.
     */
    @Override
    public void showWaterMask() {
    }

    @Override
    public void hideWaterMask() {
    }

    @Override
    public void switchCamera() {
        getAlivcMediaRecorder().switchCamera();

    }

    @Override
    public VideoLiveDisplay getVideoLiveDisplay() {
        return videoLiveDisplay;
    }

    /**
     * Only reattaches the display view. The recorder itself is prepared later, when the surface
     * callback calls preview.
     */
    @Override
    public void startPreview() throws BaseError {
        //设置显示
        attachDisplayShow(pushConfig.getContainer());
    }

    @Override
    public void surfaceCreated(Surface surface, SurfaceHolder holder) {
        DebugUtils.get().logd(getClass().getSimpleName(), "surfaceCreated");
        try {
            // This runs inside a surface callback, so failures from preview are logged rather than
            // rethrown.
            preview();

        } catch (BaseError baseError) {
            DebugUtils.get().loges(getClass().getSimpleName(), "surfaceChanged ", baseError);
        }
    }

    @Override
    public void surfaceChanged(Surface surface, SurfaceHolder holder, int format, int width, int height) {
        DebugUtils.get().logd(getClass().getSimpleName(), "surfaceChanged");
        if (getAlivcMediaRecorder() == null) {
            DebugUtils.get().loges(getClass().getSimpleName(), "surfaceChanged getAlivcMediaRecorder is null");
        } else {
            // Replaces the preview size that preview took from the view's measured size with the
            // surface's actual dimensions.
            getAlivcMediaRecorder().setPreviewSize(width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        DebugUtils.get().logd(getClass().getSimpleName(), "surfaceDestroyed");
        if (getAlivcMediaRecorder() == null) {
            DebugUtils.get().loges(getClass().getSimpleName(), "surfaceDestroyed getAlivcMediaRecorder is null");
        } else {
            // Losing the surface stops the push as well as the preview. reset leaves the recorder
            // needing a new prepare, which the next surfaceCreated does through preview.
            getAlivcMediaRecorder().stopRecord();
            getAlivcMediaRecorder().reset();
        }
    }

    /**
     * 推流相关具体error回调
     */
    @Override
    public void onError(final int errorCode) {
        // With no error listeners the error is dropped. Known codes keep their value, for example
        // ERROR_IO becomes VideoLiveError(ERROR_IO, "IO错误").
        if (mErrorListeners != null) {
            VideoLiveError videoLiveError;
            switch (errorCode) {
                case LiveCode.ErrorCode.ERROR_OPERATION_NOT_PERMITTED:
                    videoLiveError = new VideoLiveError(errorCode, "操作不允许");
                    break;
                case LiveCode.ErrorCode.ERROR_IO:
                    videoLiveError = new VideoLiveError(errorCode, "IO错误");
                    break;
                case LiveCode.ErrorCode.ERROR_OUT_OF_MEMORY:
                    videoLiveError = new VideoLiveError(errorCode, "内存不足");
                    break;
                case LiveCode.ErrorCode.ERROR_ILLEGAL_ARGUMENT:
                    videoLiveError = new VideoLiveError(errorCode, "参数非法");
                    break;
                case LiveCode.ErrorCode.ERROR_BROKEN_PIPE:
                    videoLiveError = new VideoLiveError(errorCode, "管道中断");
                    break;
                case LiveCode.ErrorCode.ERROR_NETWORK_UNREACHABLE:
                    videoLiveError = new VideoLiveError(errorCode, "网络不可达");
                    break;
                case LiveCode.ErrorCode.ERROR_SERVER_CLOSED_CONNECTION:
                    videoLiveError = new VideoLiveError(errorCode, "服务器关闭链接");
                    break;
                case LiveCode.ErrorCode.ERROR_CONNECTION_TIMEOUT:
                    videoLiveError = new VideoLiveError(errorCode, "网络链接超时");
                    break;
                case LiveCode.ErrorCode.ERROR_CONNECTION_REFUSED:
                    videoLiveError = new VideoLiveError(errorCode, "服务器拒绝链接");
                    break;
                case LiveCode.ErrorCode.ERROR_AUTH_FAILED:
                    videoLiveError = new VideoLiveError(errorCode, "鉴权失败");
                    break;
                default:
                    // Any code not listed above is reported as ERROR_UNKNOWN, and the recorder's
                    // original code is not kept.
                    videoLiveError = new VideoLiveError(LiveCode.ErrorCode.ERROR_UNKNOWN, "未知错误");
                    break;
            }
            // All listeners receive the same VideoLiveError instance.
            for (OnLivePushErrorListener l : mErrorListeners) {
                l.onError(videoLiveError);
            }
        }
    }

    /**
     * 网络不好，无法出网
     */
    @Override
    public void onNetworkBusy() {
        if (mInfoListeners != null) {
            for (OnLivePushInfoListener l : mInfoListeners) {
                // Network state changes carry no extra data; both extra arguments are null.
                l.onStateChange(LiveCode.InfoCode.NET_BUSY, null, null);
            }
        }
    }

    /**
     * 网络恢复正常
     */
    @Override
    public void onNetworkFree() {
        if (mInfoListeners != null) {
            for (OnLivePushInfoListener l : mInfoListeners) {
                l.onStateChange(LiveCode.InfoCode.NET_FREE, null, null);
            }
        }
    }

    /**
     * 通知连接状态
     * @param connectionStatus 连接状态
     */
    @Override
    public void onConnectionStatusChange(int connectionStatus) {
        // The code is mapped even when no listener is registered. For example, status 2 becomes
        // CONNECTION_ESTABLISHED, while status 3, or any value other than 1, 2 or 4, becomes
        // CONNECTION_UNKNOWN.
        int code;
        switch (connectionStatus) {
            case 1:
                code = LiveCode.InfoCode.CONNECTION_START;
                break;
            case 2:
                code = LiveCode.InfoCode.CONNECTION_ESTABLISHED;
                break;
            case 4:
                code = LiveCode.InfoCode.CONNECTION_CLOSED;
                break;
            default:
                code = LiveCode.InfoCode.CONNECTION_UNKNOWN;
                break;
        }
        if (mInfoListeners != null) {
            for (OnLivePushInfoListener l : mInfoListeners) {
                l.onStateChange(code, null, null);
            }
        }
    }

    /**
     * 当重连失败后，通知一次重连失败
     * @return 始终返回true
     */
    @Override
    public boolean onNetworkReconnectFailed() {
        // Every listener is told NET_RECONNECTION. The method returns true whether or not any
        // listener is registered.
        if (mInfoListeners != null) {
            for (OnLivePushInfoListener l : mInfoListeners) {
                l.onStateChange(LiveCode.InfoCode.NET_RECONNECTION, null, null);
            }
        }
        return true;
    }


    @Override
    public void onDeviceAttach() {
        DebugUtils.get().loges(getClass().getSimpleName(), "onDeviceAttach");
        // Device events go to the separate mDeviceInfoListeners list, not to mInfoListeners.
        if (mDeviceInfoListeners != null) {
            for (OnDeviceInfoListener l : mDeviceInfoListeners) {
                l.onDeviceInfo(LiveCode.DeviceCode.CAMERA_ATTACH, null, null);
            }
        }
    }

    @Override
    public void onDeviceDetach() {
        DebugUtils.get().loges(getClass().getSimpleName(), "onDeviceDetach");
        if (mDeviceInfoListeners != null) {
            for (OnDeviceInfoListener l : mDeviceInfoListeners) {
                l.onDeviceInfo(LiveCode.DeviceCode.CAMERA_DETACH, null, null);
            }
        }
    }

    /**
     * @param errorCode 错误码
     */
    @Override
    public void onDeviceAttachFailed(int errorCode) {
        // The recorder's errorCode is only logged. Each listener gets CAMERA_ATTACH_ERROR with its
        // own new BaseError, whatever code was received.
        DebugUtils.get().loges(getClass().getSimpleName(), "onDeviceAttachFailed " + errorCode);
        if (mDeviceInfoListeners != null) {
            for (OnDeviceInfoListener l : mDeviceInfoListeners) {
                l.onDeviceError(LiveCode.DeviceCode.CAMERA_ATTACH_ERROR,
                        new BaseError(LiveCode.DeviceCode.CAMERA_ATTACH_ERROR, "摄像头打开失败"));
            }
        }
    }

    @Override
    public void onSessionAttach() {
        DebugUtils.get().loges(getClass().getSimpleName(), "onSessionAttach");
        // Session attach and detach are reported as info state changes with null extras.
        if (mInfoListeners != null) {
            for (OnLivePushInfoListener l : mInfoListeners) {
                l.onStateChange(LiveCode.InfoCode.SESSION_ATTACH, null, null);
            }
        }
    }

    @Override
    public void onSessionDetach() {
        DebugUtils.get().loges(getClass().getSimpleName(), "onSessionDetach");
        if (mInfoListeners != null) {
            for (OnLivePushInfoListener l : mInfoListeners) {
                l.onStateChange(LiveCode.InfoCode.SESSION_DETACH, null, null);
            }
        }
    }

    @Override
    public void onIllegalOutputResolution() {
        DebugUtils.get().loges(getClass().getSimpleName(), "onIllegalOutputResolution");
        if (mErrorListeners != null) {
            for (OnLivePushErrorListener l : mErrorListeners) {
                // Each listener gets its own BaseError carrying ILLEGAL_OUTPUT_RESOLUTION and an
                // empty message.
                l.onError(new BaseError(LiveCode.ErrorCode.ILLEGAL_OUTPUT_RESOLUTION, ""));
            }
        }
    }


}
