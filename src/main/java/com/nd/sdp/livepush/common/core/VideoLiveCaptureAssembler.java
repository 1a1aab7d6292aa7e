/*
 * Abstract base holding what a push pipeline is assembled from: the context, the push
 * configuration, a map of video captures keyed by capturer id, the display and three listener
 * lists. Subclasses implement the whole lifecycle: preInit, init, preview, starting, pausing,
 * resuming and stopping the push, camera switching, watermark, network change, destroy and reset.
 * This class only stores state and offers add and remove helpers for captures and listeners, which
 * subclasses can reach through the protected fields and getters.
 */
package com.nd.sdp.livepush.common.core;

import android.content.Context;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.common.capturer.VideoLiveCapture;
import com.nd.sdp.livepush.common.core.config.VideoLivePushConfiguration;
import com.nd.sdp.livepush.common.core.event.OnDeviceInfoListener;
import com.nd.sdp.livepush.common.core.event.OnLivePushErrorListener;
import com.nd.sdp.livepush.common.core.event.OnLivePushInfoListener;
import com.nd.sdp.livepush.common.core.view.VideoLiveDisplay;
import com.nd.sdp.livepush.common.execption.BaseError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Function:组装类，包括视频捕获器集合；另外的监听事件也在组装类中
 */
public abstract class VideoLiveCaptureAssembler<PC extends VideoLivePushConfiguration> {


    /**上下文**/
    protected Context context;

    /**视频捕获集合**/
    private Map<String,VideoLiveCapture> captureMap;

    /**视频展示**/
    protected VideoLiveDisplay videoLiveDisplay;

    /**
     * Push configuration given to the constructor, stored as passed.
     */
    protected PC pushConfig;

    //监听接口
    protected List<OnLivePushErrorListener> mErrorListeners;
    /**
     * The listener lists are plain ArrayLists without synchronisation; adding the same listener
     * twice stores it twice, and each remove drops one occurrence.
     */
    protected List<OnLivePushInfoListener> mInfoListeners;
    protected List<OnDeviceInfoListener> mDeviceInfoListeners;

    /**
     * 保存上下文与推流配置
     */
    public VideoLiveCaptureAssembler(Context context,PC pushConfig){


        // ConcurrentHashMap rejects null keys and values, so addCaptureMap throws
        // NullPointerException for a null capture or a capture whose id is null.
        captureMap = new ConcurrentHashMap<>();

        mErrorListeners = new ArrayList<>();
        mInfoListeners = new ArrayList<>();
        mDeviceInfoListeners = new ArrayList<>();

        this.pushConfig = pushConfig;
        // The context is stored as given and kept for the assembler's lifetime.
        this.context = context;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }

    }

    /**
     * 预初始化
     */
    public abstract void preInit(Context context);
    /**
     * 初始化
     */
    public abstract void init(Context context);

    /**
     * 开启摄像头捕获器扑捉
     */
    public abstract void startPreview() throws BaseError;

    /**
     * 关闭摄像头捕获器扑捉
     */
    public abstract void stopPreview() throws BaseError;

    /**
     * 网络状态发生变化
     */
    public abstract void onNetWorkChange(Object event);

    /**
     * 切换摄像头
     */
    public abstract void switchCamera();

    /**
     * 开启推流
     */
    public abstract void startPush(Context context) throws BaseError;

    /**
     * 暂停推流
     */
    public abstract void pausePush() throws BaseError;

    /**
     * 恢复推流
     */
    public abstract void resumePush() throws BaseError;


    /**
     * 停止推流
     */
    public abstract void stopPush() throws BaseError;

    /**
     * 隐藏摄像头水印
     */
    public abstract void hideWaterMask();

    /**
     * 显示摄像头水印
     */
    public abstract void showWaterMask();
    /**
     * 销毁操作
     */
    public abstract void destroy();

    public abstract void reset();


    /**
     * Not assigned in this class, so it stays null unless a subclass sets it.
     */
    public VideoLiveDisplay getVideoLiveDisplay() {
        return videoLiveDisplay;
    }

    /**
     * Returns the live map itself, so callers' changes affect the assembler's captures.
     */
    public Map<String, VideoLiveCapture> getCaptureMap() {
        return captureMap;
    }

    public void addCaptureMap(VideoLiveCapture capture) {
        if(captureMap==null){
            captureMap = new ConcurrentHashMap<>();
        }
        // A capture whose id is already present replaces the earlier one.
        captureMap.put(capture.getCapturerId(),capture);
    }
    public void removeCaptureMap(String captureMapID){
        if(captureMap!=null){
            // Removing an id that is not present leaves the map unchanged.
            captureMap.remove(captureMapID);
        }

    }

    public void addErrorListener(OnLivePushErrorListener listener){
        // No null or duplicate check; whatever is passed is appended.
        mErrorListeners.add(listener);
    }

    public void removeErrorListeners(OnLivePushErrorListener listener){
        mErrorListeners.remove(listener);
    }

    public void addPushInfoListener(OnLivePushInfoListener listener){
        mInfoListeners.add(listener);
    }
    public void removePushInfoListener(OnLivePushInfoListener listener){
        mInfoListeners.remove(listener);
    }

    public void addDeviceInfoListener(OnDeviceInfoListener listener){
        mDeviceInfoListeners.add(listener);
    }
    public void removeDeviceInfoListener(OnDeviceInfoListener listener){
        mDeviceInfoListeners.remove(listener);
    }

}
