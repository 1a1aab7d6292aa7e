/*
 * Shows a live camera preview with one toggle button and records an MP4 clip into the app cache
 * directory. The click handler checks mRecorder: when it is null a click starts a recording, and
 * otherwise a click stops it, so mRecorder doubles as the recording-state flag. start() configures
 * MediaRecorder from the options and stamps the start time. stop() measures elapsed whole seconds,
 * releases the recorder, and then either deletes a too-short clip or returns a VideoInfo and
 * finishes. onDestroy releases any recorder still held.
 */
package com.nd.android.social.mediaRecorder;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.nd.android.social.mediaRecorder.bean.VideoInfo;
import com.nd.android.social.mediaRecorder.internal.RecorderOption;

import java.io.File;
import java.io.IOException;

/**
 * 录像页面：预览摄像头，点“录制”开始、点“停止”结束；到最长时长自动结束，
 * 短于最短时长的录像丢弃。
 */
public class RecordVideoActivity extends Activity {

    /**
     * Key under which the launcher puts the RecorderOption; it is package-private, so only code in
     * this package can reference it when building the launch intent.
     */
    static final String EXTRA_OPTION = "recorder_option";
    /**
     * Result extra key that carries the VideoInfo of a kept clip back to the caller.
     */
    public static final String RESULT_VIDEO_INFO = "video_info";
    private static final String TAG = "RecordVideoActivity";

    private RecorderOption mOption;
    private SurfaceView mPreview;
    private Button mBtnRecord;
    /**
     * Non-null from its creation in start() until the next releaseRecorder(); the button toggle
     * relies on this to tell recording from idle.
     */
    private MediaRecorder mRecorder;
    private File mFile;
    /**
     * Taken from elapsedRealtime just after recording begins, so stop() measures with a clock that
     * wall-clock changes do not affect.
     */
    private long mStartTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOption = (RecorderOption) getIntent().getSerializableExtra(EXTRA_OPTION);
        if (mOption == null) {
            // Without an option the screen records at 480x360, with the option's default 60 s
            // maximum and 1 s minimum.
            mOption = new RecorderOption(480, 360);
        }
        FrameLayout root = new FrameLayout(this);
        mPreview = new SurfaceView(this);
        root.addView(mPreview);
        mBtnRecord = new Button(this);
        mBtnRecord.setText(R.string.media_recorder_start);
        mBtnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecorder == null) {
                    start();
                } else {
                    stop();
                }
            }
        });
        root.addView(mBtnRecord, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL));
        setContentView(root);
    }

    private void start() {
        // Each take gets a file name from the current time in milliseconds, so repeated takes get
        // separate files unless two start in the same millisecond.
        mFile = new File(getCacheDir(), "video_" + System.currentTimeMillis() + ".mp4");
        mRecorder = new MediaRecorder();
        try {
            // MediaRecorder needs its setters called in this order: sources, then output format,
            // then encoders, size and output, then prepare() and start(). An out-of-order call
            // throws IllegalStateException, which the catch below handles.
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setVideoSize(mOption.getWidth(), mOption.getHeight());
            // Converts seconds to milliseconds, so the default 60 becomes 60000 ms.
            mRecorder.setMaxDuration(mOption.getMaxVideoDuration() * 1000);
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            mRecorder.setPreviewDisplay(mPreview.getHolder().getSurface());
            mRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    // When the maximum is reached, this sends the clip through stop(), so it is
                    // kept and returned just as after a manual stop.
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                        stop();
                    }
                }
            });
            mRecorder.prepare();
            mRecorder.start();
            // Stamped only after start() succeeds, so setup time is not counted in the duration.
            mStartTime = SystemClock.elapsedRealtime();
            mBtnRecord.setText(R.string.media_recorder_stop);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "start: ", e);
            releaseRecorder();
            Toast.makeText(this, R.string.audio_record_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void stop() {
        // Integer division truncates: 2.9 s of recording yields duration 2, and 0.8 s yields 0.
        int duration = (int) ((SystemClock.elapsedRealtime() - mStartTime) / 1000);
        try {
            // MediaRecorder.stop() throws RuntimeException when no valid data was captured, for
            // example right after starting; the error is logged and the code still releases the
            // recorder and checks the duration.
            mRecorder.stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "stop: ", e);
        }
        releaseRecorder();
        mBtnRecord.setText(R.string.media_recorder_start);
        // Example: with a minimum of 1, a take of 0.8 s gives duration 0, so the file is deleted,
        // the screen stays open and the user can record again.
        if (duration < mOption.getMinVideoDuration()) {
            mFile.delete();
            Toast.makeText(this, R.string.media_recorder_too_short, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        // The reported width and height are the requested size from the options, not values read
        // back from the file.
        data.putExtra(RESULT_VIDEO_INFO, new VideoInfo(mFile.getAbsolutePath(), duration, mOption.getWidth(), mOption.getHeight()));
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Does nothing when no recorder is held, so the start() failure path, stop() and onDestroy can
     * all call it.
     */
    private void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the camera and microphone if the screen closes while still recording.
        releaseRecorder();
        super.onDestroy();
    }
}
