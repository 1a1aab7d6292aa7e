/*
 * Bundles a unique name, a push config, a capture assembler and a server controller for one
 * stream. The constructor fixes the order: the subclass's init, then the server controller, then
 * the assembler built from the given config. Both components are final, so updatePushConfig swaps
 * only the config and never rebuilds the assembler.
 */
package com.nd.sdp.livepush.common.core;

import android.content.Context;

import com.nd.sdp.livepush.common.core.config.VideoLivePushConfiguration;

/**
 * 一路直播会话：推流配置、捕获组装器与服务端控制
 */
public abstract class VideoLiveSession<PC extends VideoLivePushConfiguration, A extends VideoLiveCaptureAssembler<PC>,
        SC extends VideoLiveServerController> {

    protected Context context;
    private final String uniqueName;
    private PC pushConfig;
    private final A captureAssembler;
    private final SC serverController;

    public VideoLiveSession(Context context, String uniqueName, PC pushConfig) {
        this.context = context;
        this.uniqueName = uniqueName;
        this.pushConfig = pushConfig;
        // Called from the constructor, before subclass field initializers have run, so overrides
        // of init must not rely on those fields.
        init(context);
        serverController = buildServerController();
        // The result may be null. updatePushConfig and VideoLiveManager both check for null before
        // using it.
        captureAssembler = buildCaptureAssembler(context, pushConfig);
    }

    protected abstract void init(Context context);

    protected abstract SC buildServerController();

    protected abstract A buildCaptureAssembler(Context context, PC pushConfig);

    public String getUniqueName() {
        return uniqueName;
    }

    public PC getPushConfig() {
        return pushConfig;
    }

    /**
     * 更新推流配置，组装器此后按新配置推流
     */
    public void updatePushConfig(PC config) {
        pushConfig = config;
        if (captureAssembler != null) {
            // Writes the assembler's field directly, so the session and its assembler hold the
            // same config object.
            captureAssembler.pushConfig = config;
        }
    }

    public A getInnerCaptureAssembler() {
        return captureAssembler;
    }

    public SC getServerController() {
        return serverController;
    }
}
