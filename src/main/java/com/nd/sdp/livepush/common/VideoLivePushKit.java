/*
 * Abstract facade over a VideoLiveManager. The constructor gets the manager from the subclass
 * through buildVideoLiveManager. preInit, initKit and the session methods forward to that manager,
 * and so do the listener add and remove methods. Preview, push control, camera, watermark,
 * resource stream and destruction are left to subclasses. The generic parameters bind the manager
 * type and the session config type, so attachSession, detachSession and updateSessionConfig take
 * the subclass's own config type.
 */
package com.nd.sdp.livepush.common;

import android.content.Context;
import android.view.ViewGroup;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.common.capturer.VideoLiveResourceStream;
import com.nd.sdp.livepush.common.core.VideoLiveManager;
import com.nd.sdp.livepush.common.core.config.VideoLivePushConfiguration;
import com.nd.sdp.livepush.common.core.event.OnDeviceInfoListener;
import com.nd.sdp.livepush.common.core.event.OnLivePushErrorListener;
import com.nd.sdp.livepush.common.core.event.OnLivePushInfoListener;
import com.nd.sdp.livepush.common.core.event.OnVideoLiveNetworkListener;
import com.nd.sdp.livepush.common.execption.BaseError;

/**
 * Function: 直播入口类
 *
 */
public abstract class VideoLivePushKit<VLM extends VideoLiveManager,CONFIG extends VideoLivePushConfiguration> {

    /**
     * Assigned only in the constructor from buildVideoLiveManager.
     */
    private VLM mVideoLiveManager = null;

    public VideoLivePushKit() {
        // This runs inside the superclass constructor, before the subclass's field initialisers
        // and constructor body, so an implementation of buildVideoLiveManager cannot rely on
        // subclass fields being set.
        mVideoLiveManager = buildVideoLiveManager();
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * If this returns null, the listener methods below become no-ops, while preInit, initKit and
     * the session methods throw NullPointerException because they do not check.
     */
    public abstract VLM buildVideoLiveManager();


    public abstract String sdkVersion();


    /**
     * SmartLivePushComponent.getKit calls this once, right after creating a kit.
     */
    public void preInit(Context context) {
        getVideoLiveManager().preInit(context);
    }

    public void initKit(Context context) {
        getVideoLiveManager().init(context);
    }

    /**
     * The manager builds a session from the config; detachSession later finds it by
     * config.getName(), so the name is what links attach and detach.
     */
    public void attachSession(CONFIG config) {
        getVideoLiveManager().buildSession(config);
    }

    public void detachSession(CONFIG config) {
        try {
            getVideoLiveManager().detachSession(config.getName());
        } catch (BaseError baseError) {
            baseError.printStackTrace();
        }
    }

    public void updateSessionConfig(CONFIG config) {
        getVideoLiveManager().updateSessionConfig(config);
    }

    public VLM getVideoLiveManager() {
        return mVideoLiveManager;
    }


    public abstract void destroyKit();


    public abstract void startPreview(ViewGroup container);


    public abstract void stopPreview();


    public abstract void startPush();

    public abstract void pausePush();

    public abstract void resumePush();

    public abstract void stopPush();

    public abstract void configResourceLive(VideoLiveResourceStream resourceStream);


    public abstract void switchCamera();


    public abstract void showWaterMark();


    public abstract void hideWaterMark();


    public void addNetworkListener(OnVideoLiveNetworkListener listener) {
        // Each listener method checks the manager for null and does nothing when it is missing.
        if (getVideoLiveManager() != null) {
            getVideoLiveManager().addNetworkListener(listener);
        }
    }


    public void removeNetworkListener(OnVideoLiveNetworkListener listener) {
        if (getVideoLiveManager() != null) {
            getVideoLiveManager().removeNetworkListener(listener);
        }
    }

    public void addPushErrorListener(OnLivePushErrorListener listener) {
        if (getVideoLiveManager() != null) {
            getVideoLiveManager().addPushErrorListener(listener);
        }
    }

    public void removePushErrorListener(OnLivePushErrorListener listener) {
        if (getVideoLiveManager() != null) {
            getVideoLiveManager().removePushErrorListener(listener);
        }
    }


    public void addDeviceInfoListener(OnDeviceInfoListener listener) {
        if (getVideoLiveManager() != null) {
            getVideoLiveManager().addDeviceInfoListener(listener);
        }
    }


    public  void removeDeviceInfoListener(OnDeviceInfoListener listener) {
        if (getVideoLiveManager() != null) {
            getVideoLiveManager().removeDeviceInfoListener(listener);
        }
    }

    public void addPushInfoListener(OnLivePushInfoListener listener) {
        if (getVideoLiveManager() != null) {
            getVideoLiveManager().addPushInfoListener(listener);
        }
    }

    public void removePushInfoListener(OnLivePushInfoListener listener) {
        if (getVideoLiveManager() != null) {
            getVideoLiveManager().removePushInfoListener(listener);
        }
    }

}
