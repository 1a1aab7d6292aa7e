/*
 * Runs one audio recording session in a dialog that cannot be cancelled. show checks the record
 * permission, builds the dialog once and asks RecorderManager to prepare. Only when preparation
 * succeeds does the dialog appear, the start time get taken and a main-thread tick begin. The tick
 * updates the volume image and the remaining seconds, and when the time limit is reached it ends
 * the recording as a send. finish is the single exit: it stops the tick, closes the dialog, and
 * either cancels the recorder or releases it and hands an AudioInfo to the listener.
 */
package com.nd.android.social.audiorecorder.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.android.common.widget.recorder.library.R;
import com.nd.android.social.audiorecorder.bean.AudioInfo;
import com.nd.module_birthdaywishes.view.utils.RecorderManager;

import java.io.File;

/**
 * 录音弹窗：显示后开始录音，音量随声音变化；点“发送”结束并交出录音，点叉取消；
 * 到最长时长时自动结束。
 */
public class AudioRecordDialog {

    /**
     * 少于 1 秒的录音不交出
     */
    private static final int MIN_DURATION_MS = 1000;
    /**
     * Refresh interval for the volume and the countdown, so the time limit is noticed within about
     * 200 ms of being reached.
     */
    private static final int TICK_MS = 200;
    /**
     * The tick picks an image by level minus one. The number of images is also passed to the
     * recorder as the upper bound for the voice level.
     */
    private static final int[] VOLUME_DRAWABLES = {
            R.drawable.audio_record_volume_1, R.drawable.audio_record_volume_2, R.drawable.audio_record_volume_3,
            R.drawable.audio_record_volume_4, R.drawable.audio_record_volume_5, R.drawable.audio_record_volume_6,
            R.drawable.audio_record_volume_7};

    public interface IOnRecordDialogResultListener {
        void onRecordDialogResult(AudioInfo audioInfo);
    }

    private final Activity mActivity;
    /**
     * Bound to the main looper, so the tick runs on the UI thread and may touch views.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IOnRecordDialogResultListener mListener;
    /**
     * In seconds. It stays 60 unless setMaxAudioDuration changes it, and the tick reads it on
     * every run.
     */
    private int mMaxAudioDuration = 60;
    private Dialog mDialog;
    private RecorderManager mRecorder;
    private long mStartTime;
    private ImageView mIvVolume;
    private TextView mTvRemaining;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // elapsedRealtime does not jump when the wall clock is changed, so the measured length
            // stays correct.
            long elapsed = SystemClock.elapsedRealtime() - mStartTime;
            // With the default 60 s the limit is 60000 ms. Reaching it sends the recording, just
            // as the send button would.
            if (elapsed >= mMaxAudioDuration * 1000L) {
                Toast.makeText(mActivity, R.string.audio_record_too_long, Toast.LENGTH_SHORT).show();
                finish(true);
                return;
            }
            int level = mRecorder.getVoiceLevel(VOLUME_DRAWABLES.length);
            // A level of 3 shows the third image, at index 2. Levels above the number of images
            // are capped at the last image.
            mIvVolume.setImageResource(VOLUME_DRAWABLES[Math.min(level, VOLUME_DRAWABLES.length) - 1]);
            // Shows whole seconds left followed by a double-quote mark. After 12.5 s of a 60 s
            // limit, elapsed / 1000 is 12, so the text is 48 and the mark.
            mTvRemaining.setText((mMaxAudioDuration - elapsed / 1000) + "\"");
            // The tick posts itself again, so it keeps running until finish removes it.
            mHandler.postDelayed(this, TICK_MS);
        }
    };

    public AudioRecordDialog(Activity activity) {
        mActivity = activity;
    }

    public void setOnRecordDialogResultListener(IOnRecordDialogResultListener listener) {
        mListener = listener;
    }

    /**
     * @param seconds 最长录音时长（秒）
     */
    public void setMaxAudioDuration(int seconds) {
        mMaxAudioDuration = seconds;
    }

    /**
     * 显示弹窗并开始录音。
     *
     * @param anchor 未用：弹窗居中显示
     */
    public void show(View anchor) {
        // Without the record permission only a toast is shown, and no dialog or recorder is set
        // up.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(mActivity, R.string.audio_record_no_record_permission, Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog and its views are built on the first show only and then reused. It is not
        // cancelable, so the back key cannot close it without going through finish.
        if (mDialog == null) {
            mDialog = new Dialog(mActivity);
            mDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            mDialog.setContentView(R.layout.audio_record_popup);
            mDialog.setCancelable(false);
            mIvVolume = (ImageView) mDialog.findViewById(R.id.volume_view);
            mTvRemaining = (TextView) mDialog.findViewById(R.id.tvRemaining);
            mDialog.findViewById(R.id.ivCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(mActivity, R.string.audio_record_oper_cancel, Toast.LENGTH_SHORT).show();
                    finish(false);
                }
            });
            mDialog.findViewById(R.id.tvReleaseHint).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish(true);
                }
            });
        }
        // Each show makes a recorder for a file named audio_record in the app cache directory. The
        // listener is attached before preparing, so the result reaches mPrepareListener.
        mRecorder = RecorderManager.getRecorderManager(new File(mActivity.getCacheDir(), "audio_record").getAbsolutePath());
        mRecorder.setOnRecorderManagerListener(mPrepareListener);
        mRecorder.prepareRecorder();
    }

    private final RecorderManager.RecorderManagerListener mPrepareListener = new RecorderManager.RecorderManagerListener() {
        @Override
        public void wellPrepared() {
            // The start time is taken only once the recorder is ready, so preparation time is not
            // counted in the length.
            mStartTime = SystemClock.elapsedRealtime();
            mDialog.show();
            mHandler.post(mTick);
        }

        @Override
        public void failPrepared() {
            // On failure only the toast appears. No dialog is shown and no tick starts.
            Toast.makeText(mActivity, R.string.audio_record_failed, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 结束录音；send 为 true 且录音够长时交出录音，否则删去录音文件。
     */
    private void finish(boolean send) {
        // Removing the tick first stops a pending run from calling finish again afterwards.
        mHandler.removeCallbacks(mTick);
        mDialog.dismiss();
        long elapsed = SystemClock.elapsedRealtime() - mStartTime;
        // For example, pressing send after 800 ms is below the 1000 ms minimum, so it is handled
        // as a cancel.
        if (send && elapsed < MIN_DURATION_MS) {
            Toast.makeText(mActivity, R.string.audio_record_too_short, Toast.LENGTH_SHORT).show();
            send = false;
        }
        if (!send) {
            // The cancel path, which the close button also takes, hands nothing to the listener.
            mRecorder.cancel();
            return;
        }
        // The recorder is released before its path is read and checked.
        mRecorder.release();
        String path = mRecorder.getPath();
        // A missing path or missing file shows a toast, and the listener is not called.
        if (path == null || !new File(path).exists()) {
            Toast.makeText(mActivity, R.string.audio_record_file_not_exist, Toast.LENGTH_SHORT).show();
            return;
        }
        if (mListener != null) {
            // Whole seconds, rounded down, but never below 1. 1.9 s gives 1 and 59.7 s gives 59.
            mListener.onRecordDialogResult(new AudioInfo(path, (int) Math.max(1, elapsed / 1000)));
        }
    }
}
