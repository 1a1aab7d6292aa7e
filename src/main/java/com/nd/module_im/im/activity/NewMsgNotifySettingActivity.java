/*
 * Binds three switches to the notification, sound and vibration settings that MessageNotifier
 * stores under its KEY_ constants. Each switch loads from its own key and writes straight back to
 * it.
 */
package com.nd.module_im.im.activity;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.nd.module_im.R;
import com.nd.module_im.common.activity.BaseIMCompatActivity;
import com.nd.module_im.common.widget.ExtendSwitchCompat;
import com.nd.module_im.im.util.MessageNotifier;

/**
 * 新消息通知（页面 new_msg_notify_setting）：通知、声音、振动三个开关
 */
public class NewMsgNotifySettingActivity extends BaseIMCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_chat_activity_new_msg_notify_setting);
        bind(R.id.sc_notify_new_msg, MessageNotifier.KEY_NOTIFY);
        bind(R.id.sc_notify_voice, MessageNotifier.KEY_VOICE);
        bind(R.id.sc_notify_vibrate, MessageNotifier.KEY_VIBRATE);
    }

    private void bind(int id, final String key) {
        ExtendSwitchCompat view = (ExtendSwitchCompat) findViewById(id);
        // setCheckedFromCode loads the stored value before the listener is attached, so loading
        // never triggers a write.
        view.setCheckedFromCode(MessageNotifier.get(this, key));
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every change is saved at once; there is no save button or undo.
                MessageNotifier.set(NewMsgNotifySettingActivity.this, key, isChecked);
            }
        });
    }
}
