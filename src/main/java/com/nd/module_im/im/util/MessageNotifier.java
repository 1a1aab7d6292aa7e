/*
 * Watches incoming IM messages and posts a system notification for messages from others. No
 * notification is posted when notifications are off, when the conversation is the one on screen,
 * or when the conversation is muted. The notify, sound and vibrate switches are read from a
 * per-user preferences file; notify defaults to on, and sound and vibrate default to the values
 * given to setDefaults. On Android 8 and later, a channel is created for each sound and vibrate
 * combination before posting. Tapping the notification opens the chat for that conversation, and
 * only the receive callback does any work.
 */
package com.nd.module_im.im.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.nd.android.coresdk.common.ICommonObserver;
import com.nd.android.coresdk.message.impl.IMMessage;
import com.nd.module_im.R;
import com.nd.module_im.im.activity.ChatActivity;
import com.nd.module_im.im.fragment.ChatFragment;
import com.nd.module_im.im.widget.friendDetail.SwitchCompatNoDisturb;
import com.nd.smartcan.accountclient.UCManager;

import nd.sdp.android.im.core.im.messageImpl.SDPMessageImpl;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * 新消息通知：收到他人的消息时（通知开着、会话未免打扰、不在该会话的聊天界面）发出系统通知，
 * 按设置带声音、振动；设置存在当前用户的偏好中（默认取页面 new_msg_notify_setting 的配置）
 */
public final class MessageNotifier implements ICommonObserver {

    /**
     * Preference keys read by get and written by set.
     */
    public static final String KEY_NOTIFY = "notify";
    public static final String KEY_VOICE = "voice";
    public static final String KEY_VIBRATE = "vibrate";
    private static final String CHANNEL = "im_message";

    /**
     * Fallbacks for voice and vibrate when the user has never set them. Both are false until
     * setDefaults is called.
     */
    private static boolean sDefaultVoice;
    private static boolean sDefaultVibrate;
    /**
     * Static, so the chat screen can record which conversation is on screen. Each incoming message
     * is compared against it.
     */
    private static String sShownConversationId;

    private final Context mContext;

    public MessageNotifier(Context context) {
        // The application context is kept, so this long-lived observer holds no activity.
        mContext = context.getApplicationContext();
    }

    /**
     * 页面配置的默认声音、振动
     */
    public static void setDefaults(boolean voice, boolean vibrate) {
        sDefaultVoice = voice;
        sDefaultVibrate = vibrate;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("im_notify_" + UCManager.getInstance().getCurrentUserId(), Context.MODE_PRIVATE);
    }

    public static boolean get(Context context, String key) {
        // Notify defaults to true, voice falls back to sDefaultVoice, and any other key falls back
        // to sDefaultVibrate. Example: with nothing stored, get(ctx, "voice") returns
        // sDefaultVoice.
        boolean defaultValue = KEY_NOTIFY.equals(key) || (KEY_VOICE.equals(key) ? sDefaultVoice : sDefaultVibrate);
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void set(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * @param conversationId 正在显示的聊天的会话，离开时为 null
     */
    public static void setShownConversation(String conversationId) {
        sShownConversationId = conversationId;
    }

    @Override
    public void onMessageReceived(IMMessage message) {
        String conversationId = message.getConversationId();
        // conversationId is null-checked before equals is called on it and before its hashCode is
        // used below.
        if (message.isFromSelf() || !get(mContext, KEY_NOTIFY) || conversationId == null
                || conversationId.equals(sShownConversationId)
                || SwitchCompatNoDisturb.isNoDisturb(mContext, conversationId)) {
            return;
        }
        ISDPMessage sdpMessage = SDPMessageImpl.wrap(message);
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean voice = get(mContext, KEY_VOICE);
        boolean vibrate = get(mContext, KEY_VIBRATE);
        // 声音与振动由通知渠道决定（Android 8 起），每种组合一个渠道
        String channelId = CHANNEL + (voice ? "_voice" : "") + (vibrate ? "_vibrate" : "");
        if (Build.VERSION.SDK_INT >= 26) {
            // Runs for every message. The system accepts a repeat create for an existing id, but
            // that does not change the existing channel's sound or vibration.
            NotificationChannel channel = new NotificationChannel(channelId,
                    mContext.getString(R.string.im_chat_new_msg_notify), NotificationManager.IMPORTANCE_DEFAULT);
            if (!voice) {
                // Channels play a default sound, so silence has to be set explicitly.
                channel.setSound(null, null);
            }
            channel.enableVibration(vibrate);
            manager.createNotificationChannel(channel);
        }
        Intent intent = new Intent(mContext, ChatActivity.class);
        // This extra lets the chat screen open the right conversation.
        intent.putExtra(ChatFragment.KEY_CONVERSATION_ID, conversationId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // These defaults take effect only before Android 8, where channels do not exist.
        int defaults = (voice ? NotificationCompat.DEFAULT_SOUND : 0) | (vibrate ? NotificationCompat.DEFAULT_VIBRATE : 0);
        // The conversation id's hash is used both as the notification id and as the PendingIntent
        // request code. A newer message in the same conversation therefore replaces its earlier
        // notification, and FLAG_UPDATE_CURRENT does not mix extras across conversations.
        manager.notify(conversationId.hashCode(), new NotificationCompat.Builder(mContext, channelId)
                .setSmallIcon(R.drawable.im_chat_default_avatar)
                .setContentTitle(mContext.getString(R.string.im_chat_new_message))
                .setContentText(MessageUtils.getSummary(mContext, sdpMessage))
                .setDefaults(defaults)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(mContext, conversationId.hashCode(), intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build());
    }

    /**
     * The remaining observer callbacks do nothing here.
     */
    @Override
    public void onMessageSend(IMMessage message) {
    }

    @Override
    public void onMessageDeleted(IMMessage message, String conversationId) {
    }

    @Override
    public void onMessageRecalled(IMMessage message) {
    }

    @Override
    public void onIMConnectionStatusChanged(int status) {
    }

    @Override
    public void onForceOffLine() {
    }
}
