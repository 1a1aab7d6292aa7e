/*
 * Process-wide recorder that writes AMR narrowband audio from the microphone into one directory.
 * Callers get the shared instance, register a listener that is held only weakly, then call
 * prepareRecorder, which creates a uniquely named file, starts recording and reports success or
 * failure. While recording, getVoiceLevel turns the peak amplitude into a display level; release
 * stops and frees the recorder, cancel also deletes the file, and getPath returns the file of the
 * last prepared recording.
 */
package com.nd.module_birthdaywishes.view.utils;

import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * 提供录音方法
 */

@SuppressWarnings({"deprecation", "SynchronizeOnNonFinalField"})
public class RecorderManager {
    private static final String TAG = "RecorderManager";

    private MediaRecorder mMediaRecorder;
    private String mCurPath;
    private static String sDir;

    public interface RecorderManagerListener {
        void wellPrepared();
        void failPrepared();
    }

    private WeakReference<RecorderManagerListener> mListenerWk;

    private RecorderManager(String dir) {
        sDir = dir;
    }

    private static RecorderManager sRecorderManager;

    /**
     * 获取录音实例
     * @param dir 生成文件存放路径
     * @return
     */
    public static RecorderManager getRecorderManager(String dir) {
        // Only the first call constructs the instance, so the directory passed on later calls is
        // ignored and the first one stays in use.
        if (sRecorderManager == null) {
            synchronized (RecorderManager.class) {
                sRecorderManager = new RecorderManager(dir);
            }
        }
        return sRecorderManager;
    }

    private String generateName() {
        return UUID.randomUUID().toString() + ".amr";
    }


    public void setOnRecorderManagerListener(RecorderManagerListener listener) {
        // Held weakly, so a listener no longer referenced elsewhere is simply not called.
        mListenerWk = new WeakReference<>(listener);
    }

    public void prepareRecorder() {
        File dir = new File(sDir);
        if (!dir.exists()){
            dir.mkdirs();
        }
        String name = generateName();
        File file = new File(dir, name);
        // The path is stored before recording starts, so it is set even when preparation fails.
        mCurPath = file.getAbsolutePath();
        try {

            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFile(mCurPath);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            if (mListenerWk != null && mListenerWk.get() != null) {
                mListenerWk.get().wellPrepared();
            }
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "prepareRecorder: ", e);
            if (mListenerWk != null && mListenerWk.get() != null) {
                mListenerWk.get().failPrepared();
            }
        }
    }

    /**
     * 采样值
     * @param baseSize 取值范围
     * @return
     */
    public int getVoiceLevel(int baseSize) {
        if (baseSize >= 1 && mMediaRecorder != null) {
            try {
                //mMediaRecorder.getMaxAmplitude():0-32767
                double ratio = (double) mMediaRecorder.getMaxAmplitude() / 20;
                double db = 0;//分贝
                if (ratio > 1)
                    db = 20 * Math.log10(ratio);
                //归一化
                int maxDb = (int) (20 * Math.log10(32767 / 20));
                db = Math.min(db, maxDb - 1);
                return (int) ((db * baseSize) / maxDb) + 1;
            } catch (IllegalStateException e) {
                Log.e(TAG, "getVoiceLevel: ", e);
            }
        }
        return 1;
    }

    public void pause() {
        if (mMediaRecorder != null) {
        }
    }

    public void release() {
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.setOnErrorListener(null);
                mMediaRecorder.setOnInfoListener(null);
                mMediaRecorder.setPreviewDisplay(null);
                // Failures from stop and reset are logged and ignored so that release below still
                // runs and the field is cleared.
                mMediaRecorder.stop();
                mMediaRecorder.reset();
            } catch (IllegalStateException e) {
                Log.e(TAG, "release: ",e );
            } catch (RuntimeException e) {
                Log.e(TAG, "release: ", e);
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    public void cancel() {
        release();
        // The path is cleared only when the file existed; otherwise getPath keeps returning it.
        if (mCurPath != null) {
            File file = new File(mCurPath);
            if (file.exists()) {
                file.delete();
                mCurPath = null;
            }
        }
    }

    public String getPath() {
        return mCurPath;
    }
}
