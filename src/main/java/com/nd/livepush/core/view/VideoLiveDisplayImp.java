/*
 * Creates a SurfaceView that fills its parent and registers itself as the holder's callback. Each
 * surface created, changed and destroyed event is then forwarded, in the order the callbacks were
 * added, to every added IVideoLiveDisplayCallback. getDisplayView hands the view out for placing
 * in a container, and getSurface reads the holder's current surface. A callback added after
 * surfaceCreated has fired does not receive that earlier event.
 */
package com.nd.livepush.core.view;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.nd.sdp.livepush.common.core.view.VideoLiveDisplay;

import java.util.ArrayList;
import java.util.List;

/**
 * 推流预览：一个铺满容器的 SurfaceView，把其 Surface 的创建、变化、销毁转告回调
 */
public class VideoLiveDisplayImp implements VideoLiveDisplay, SurfaceHolder.Callback {

    private final SurfaceView surfaceView;
    /**
     * A plain ArrayList with no synchronization. addVideoLiveDisplayCallback rejects duplicates by
     * equals, so one callback is notified at most once per event.
     */
    private final List<IVideoLiveDisplayCallback> callbacks = new ArrayList<IVideoLiveDisplayCallback>();

    public VideoLiveDisplayImp(Context context) {
        surfaceView = new SurfaceView(context);
        surfaceView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
    }

    public void addVideoLiveDisplayCallback(IVideoLiveDisplayCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /**
     * Reads the holder on each call, so the result reflects the current surface rather than one
     * captured at construction.
     */
    public Surface getSurface() {
        return surfaceView.getHolder().getSurface();
    }

    @Override
    public View getDisplayView() {
        return surfaceView;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        for (IVideoLiveDisplayCallback callback : callbacks) {
            callback.surfaceCreated(holder.getSurface(), holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        for (IVideoLiveDisplayCallback callback : callbacks) {
            callback.surfaceChanged(holder.getSurface(), holder, format, width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        for (IVideoLiveDisplayCallback callback : callbacks) {
            callback.surfaceDestroyed(holder);
        }
    }

    /**
     * 预览 Surface 的状态回调
     */
    public interface IVideoLiveDisplayCallback {

        void surfaceCreated(Surface surface, SurfaceHolder holder);

        void surfaceChanged(Surface surface, SurfaceHolder holder, int format, int width, int height);

        void surfaceDestroyed(SurfaceHolder holder);
    }
}
