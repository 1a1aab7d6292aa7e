/*
 * Forwards each push, preview and teardown call from the common kit API to the manager that
 * buildVideoLiveManager creates, reached through getVideoLiveManager. A BaseError thrown by
 * destroy, start, stop, pause, resume or preview is printed and swallowed, so callers of these
 * methods never see the failure. The watermark and camera-switch calls are forwarded without a try
 * block, and configResourceLive ignores its argument.
 */
package com.nd.livepush;

import android.view.ViewGroup;

import com.nd.livepush.core.VideoLiveManagerImp;
import com.nd.livepush.core.config.VideoLivePushConfigurationImp;
import com.nd.sdp.livepush.common.VideoLivePushKit;
import com.nd.sdp.livepush.common.capturer.VideoLiveResourceStream;
import com.nd.sdp.livepush.common.execption.BaseError;

/**
 * 推流Kit实现
 */
public class VideoLivePushKitImp extends VideoLivePushKit<VideoLiveManagerImp, VideoLivePushConfigurationImp> {

    @Override
    public VideoLiveManagerImp buildVideoLiveManager() {
        // Every call builds a new manager, so this method keeps no instance; holding on to one is
        // up to the caller.
        return new VideoLiveManagerImp();
    }

    @Override
    public void destroyKit() {
        try {
            // A failed destroy is only printed, so destroyKit always returns normally and the
            // caller cannot tell whether teardown succeeded.
            getVideoLiveManager().destroy();
        } catch (BaseError baseError) {
            baseError.printStackTrace();
        }
    }

    @Override
    public String sdkVersion() {
        // Returns the same fixed JSON object with version and name fields on every call.
        return "{\"version\":\"1.0.0\",\"name\":\"aliyun\"}";
    }

    //设置资源流
    @Override
    public void configResourceLive(VideoLiveResourceStream resource) {

    }

    //开始推流
    @Override
    public void startPush() {
        try {
            // As in the other wrappers below, the error is printed and then dropped, so a push
            // that fails to start looks the same to the caller as one that started.
            getVideoLiveManager().startPush();
        } catch (BaseError baseError) {
            baseError.printStackTrace();
        }
    }

    @Override
    public void stopPush() {
        try {
            getVideoLiveManager().stopPush();
        } catch (BaseError baseError) {
            baseError.printStackTrace();
        }
    }

    @Override
    public void pausePush() {
        try {
            getVideoLiveManager().pausePush();
        } catch (BaseError baseError) {
            baseError.printStackTrace();
        }
    }

    @Override
    public void resumePush() {
        try {
            getVideoLiveManager().resumePush();
        } catch (BaseError baseError) {
            baseError.printStackTrace();
        }
    }

    @Override
    public void startPreview(ViewGroup container) {
        try {
            getVideoLiveManager().startPreview(container);
        } catch (BaseError baseError) {
            baseError.printStackTrace();
        }
    }

    @Override
    public void stopPreview() {
        try {
            getVideoLiveManager().stopPreview();
        } catch (BaseError baseError) {
            baseError.printStackTrace();
        }
    }

    @Deprecated
    @Override
    public void showWaterMark() {
        // This call has no try block, so any unchecked exception from the manager reaches the
        // caller directly.
        getVideoLiveManager().showWaterMark();
    }

    @Deprecated
    @Override
    public void hideWaterMark() {
        getVideoLiveManager().hideWaterMark();
    }

    @Override
    public void switchCamera() {
        getVideoLiveManager().switchCamera();
    }
}
