/*
 * Opens the recording screen for a result, passing along the options it should record with.
 */
package com.nd.android.social.mediaRecorder;

import android.app.Activity;
import android.content.Intent;

import com.nd.android.social.mediaRecorder.internal.RecorderOption;

/**
 * 打开录像页面；结果以附加数据 video_info（VideoInfo）回到 requestCode。
 */
public final class MediaRecorderFactory {

    private MediaRecorderFactory() {
    }

    /**
     * A null option is allowed, because the screen then falls back to a 480 by 360 default.
     */
    public static void toRecordVideoActivity(Activity activity, RecorderOption option, int requestCode) {
        Intent intent = new Intent(activity, RecordVideoActivity.class);
        intent.putExtra(RecordVideoActivity.EXTRA_OPTION, option);
        activity.startActivityForResult(intent, requestCode);
    }
}
