/*
 * Android service that cannot be bound, since onBind returns null, and that leaves start handling
 * to the base class. It holds a public State field, but its lifecycle methods have empty bodies
 * and never change that field.
 */
package com.nd.sdp.livepush.imp.mlivepush;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class HostOnlineService extends Service {

    public enum State {
        Prepare,
        start,
        Pause,
        Resume,
        Complete
    }

    public State currentState;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public void prepare() {
    }

    public void start() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void cpmplete() {
    }
}
