/*
 * Switch bound to one conversation's no-disturb flag. The flag is a boolean keyed by conversation
 * id in a preferences file per current user. setConversation loads it and starts saving changes,
 * and release stops the saving.
 */
package com.nd.module_im.im.widget.friendDetail;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.nd.module_im.common.widget.ExtendSwitchCompat;
import com.nd.smartcan.accountclient.UCManager;

/**
 * 会话的免打扰开关：状态存在当前用户的偏好中，免打扰的会话不发新消息通知
 */
public class SwitchCompatNoDisturb extends ExtendSwitchCompat {

    private String mConversationId;

    public SwitchCompatNoDisturb(Context context) {
        super(context);
    }

    public SwitchCompatNoDisturb(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static SharedPreferences prefs(Context context) {
        // One preferences file per user id, so the same conversation id keeps a separate flag for
        // each account signed in on the device.
        return context.getSharedPreferences("im_no_disturb_" + UCManager.getInstance().getCurrentUserId(),
                Context.MODE_PRIVATE);
    }

    /**
     * @return 会话是否免打扰
     */
    public static boolean isNoDisturb(Context context, String conversationId) {
        // Conversations never toggled read as false.
        return prefs(context).getBoolean(conversationId, false);
    }

    public void setConversation(String conversationId) {
        mConversationId = conversationId;
        // The initial state is applied before this listener is attached, so loading the saved flag
        // does not write it back through this listener.
        setCheckedFromCode(isNoDisturb(getContext(), conversationId));
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // mConversationId is read when the switch changes, not when the listener is made,
                // so the flag is saved under the latest conversation passed in. apply writes
                // asynchronously.
                prefs(getContext()).edit().putBoolean(mConversationId, isChecked).apply();
            }
        });
    }

    /**
     * After release, toggling the switch no longer changes the stored flag.
     */
    public void release() {
        setOnCheckedChangeListener(null);
    }
}
