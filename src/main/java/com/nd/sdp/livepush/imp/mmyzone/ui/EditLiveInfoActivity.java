/*
 * Opens a screen holding the Broadcast passed in its intent, asks for camera, audio-recording and
 * external-storage permissions, and hands off to SmartLivePushMainActivity once they are granted.
 * startThisActivity packs the Broadcast into the intent, initDataUponLoadXML reads it back into
 * broadcast, and onPermissionsResult passes it on. Whatever the permission result, this activity
 * finishes.
 */
package com.nd.sdp.livepush.imp.mmyzone.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.nd.sdp.livepush.R;
import com.nd.sdp.livepush.core.mlivepush.entity.Broadcast;
import com.nd.sdp.livepush.imp.base.PermissionCheckActivity;
import com.nd.sdp.livepush.imp.base.toast.RemindUtils;
import com.nd.sdp.livepush.imp.mlivepush.ui.SmartLivePushMainActivity;

public class EditLiveInfoActivity extends PermissionCheckActivity {

    private static final String INTENT_KEY_BROADCAST = "INTENT_KEY_BROADCAST";
    private Broadcast broadcast;

    @Override
    public boolean initDataUponLoadXML(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // With no extras, broadcast stays null and is passed on as null.
            broadcast = (Broadcast) extras.getSerializable(INTENT_KEY_BROADCAST);
        }
        return super.initDataUponLoadXML(savedInstanceState);
    }

    @Override
    public void initComponent(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutResID() {
        return R.layout.sl_mpush_activity_edit_live_info;
    }

    @Override
    public boolean hasInnerFragment() {
        return false;
    }

    @Override
    public String getThisActivityName() {
        return null;
    }



    public static void startThisActivity(Context context,Broadcast obj) {
        Intent intent = new Intent(context, EditLiveInfoActivity.class);
        // A null obj adds no extra, so the opened activity reads no Broadcast.
        if (obj != null) {
            intent.putExtra(INTENT_KEY_BROADCAST, obj);
        }

        // 如果在非UI组件上调用的startThisActivity，必要要加这个flag
        if (context == context.getApplicationContext()) {
            // The flag is added only when context is the application context itself; an Activity
            // context starts the screen in the caller's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);

    }

    @Override
    public String[] registerPermission() {
        // Each of these three permissions has its own denial message in onPermissionsResult.
        return new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    }

    @Override
    public void onPermissionsResult(boolean result, String permission) {
        // On denial a message is shown only for these three names, while a null or other
        // permission shows nothing; the activity then finishes either way.
        if (!result) {
            if (permission != null) {
                if (permission.equals(Manifest.permission.CAMERA)) {
                    RemindUtils.instance.showMessage(this.getApplication(), R.string.sl_permission_miss_camera);
                } else if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                    RemindUtils.instance.showMessage(this.getApplication(), R.string.sl_permission_miss_record);
                } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    RemindUtils.instance.showMessage(this.getApplication(), R.string.sl_permission_miss_external_storage);
                }
            }
        } else {
            // On grant this activity closes and the main push screen opens with the same
            // broadcast, and the return skips the second finish below.
            EditLiveInfoActivity.this.finish();
            SmartLivePushMainActivity.startThisActivity(EditLiveInfoActivity.this,broadcast);
            return;
        }
        finish();
    }
}
