/*
 * Supplies a session type whose capture assembler is built from the context and push
 * configuration, and which has no server controller. newInstance falls back to a configuration
 * built from the Builder's defaults when none is given.
 */
package com.nd.livepush.core;

import android.content.Context;

import com.nd.livepush.core.config.VideoLivePushConfigurationImp;
import com.nd.sdp.livepush.common.core.VideoLiveServerController;
import com.nd.sdp.livepush.common.core.VideoLiveSession;

/**
 * Video Live Session 实现类
 */
public class VideoLiveSessionImp extends VideoLiveSession<VideoLivePushConfigurationImp, VideoLiveCaptureAssemblerImp, VideoLiveServerController> {

    public VideoLiveSessionImp(Context context, String uniqueName, VideoLivePushConfigurationImp pushConfig){
        super(context, uniqueName, pushConfig);
    }

    @Override
    protected void init(Context context) {

    }

    public static VideoLiveSessionImp newInstance(Context context, String sessionID, VideoLivePushConfigurationImp pushConfig) {
        // The name passed in is used as the session's unique name.
        VideoLiveSessionImp imp = new VideoLiveSessionImp(context,sessionID,pushConfig == null ? new VideoLivePushConfigurationImp.Builder().build() : pushConfig);
        return imp;
    }

    @Override
    protected VideoLiveServerController buildServerController() {
        // Returns null, so no server controller is supplied.
        return null;
    }

    @Override
    protected VideoLiveCaptureAssemblerImp buildCaptureAssembler(Context context, VideoLivePushConfigurationImp pushConfig) {

        return new VideoLiveCaptureAssemblerImp(context, pushConfig);
    }
}
