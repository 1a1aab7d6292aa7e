/*
 * Enum singleton that fetches the system vibrator from the first context passed in, caches it,
 * ignores later contexts, and plays one of two fixed patterns until stopVibrate or release cancels
 * it.
 */
package com.nd.sdp.livepush.core.base;

import android.content.Context;
import android.os.Vibrator;

import com.nd.sdp.imapp.fix.Hack;

/**
 * 振动工具类
 */
public enum ToneUtils {
    instance;

    private static String TAG = ToneUtils.class.getSimpleName();

    private Vibrator vibrator;

    ToneUtils() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    private void initVibratorEngine(Context context) {
        if (vibrator == null) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
    }


    public void startVibrate(Context context, int repeat) {
        initVibratorEngine(context);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }

        long[] pattern;
        // With repeat 0 the device waits 1200 ms, vibrates 1000 ms and loops from index 0 until
        // cancelled. Any other value is the Android repeat index into the six-entry pattern, so -1
        // gives three 300 ms pulses once.
        if (repeat == 0) {
            pattern = new long[]{1200, 1000};
        } else {
            pattern = new long[]{0, 300, 0, 300, 0, 300};
        }

        vibrator.vibrate(pattern, repeat);
    }


    public void stopVibrate() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    public synchronized void release() {
        stopVibrate();
    }
}
