/*
 * Holds one process-wide player for voice clips and lets a screen stop it when the screen is left.
 */
package com.nd.android.weiboui.utils.recorder;

import android.media.MediaPlayer;

/**
 * 微博中语音的播放器。
 */
public final class RecordPlayerManager {

    private static final RecordPlayerManager INSTANCE = new RecordPlayerManager();

    private MediaPlayer mPlayer;

    private RecordPlayerManager() {
    }

    public static RecordPlayerManager getInstance() {
        return INSTANCE;
    }

    /**
     * 停下正在放的语音（离开界面时）。
     */
    public synchronized void stopMusic() {
        // Releasing and clearing under the lock makes repeated calls harmless, because the second
        // call finds null and does nothing.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
