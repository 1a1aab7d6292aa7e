/*
 * Opens PhotoPickerActivity for a result and passes the PickerConfig as a serializable extra. The
 * caller reads the selected paths and the original flag in its onActivityResult, under the request
 * code it passed in.
 */
package com.nd.android.sdp.common;

import android.app.Activity;
import android.content.Intent;

import com.nd.android.sdp.common.photopicker.PhotoPickerActivity;
import com.nd.android.sdp.common.photopicker.PickerConfig;

/**
 * 选图入口：打开选图界面，结果 Intent 中 {@link PhotoPickerActivity#KEY_SELECTED_PHOTOS}
 * 为选中的文件路径，{@link PhotoPickerActivity#KEY_ORIGINAL} 为是否发送原图
 */
public final class PhotoPickerManger {

    private PhotoPickerManger() {
    }

    public static void startPhotoPicker(Activity activity, int requestCode, PickerConfig config) {
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        intent.putExtra(PhotoPickerActivity.KEY_CONFIG, config);
        activity.startActivityForResult(intent, requestCode);
    }
}
