/*
 * Shows an audio message as a text bubble naming its transmitted file. A tap fires the app-wide
 * event_ims_chat_start_play_audio with an empty map, then hands the message to the
 * OnAudioClickListener if one is set. Playback itself is left to that listener.
 */
package com.nd.module_im.im.widget.chat_listitem;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nd.android.coresdk.message.body.impl.transmitMessageBody.TransmitBody;
import com.nd.module_im.R;
import com.nd.module_im.im.util.MessageUtils;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * 语音消息：点击交给监听播放，并告知其他组件（event_ims_chat_start_play_audio）
 */
public class ChatItemView_Audio extends BaseChatItemView {

    /**
     * 点击语音消息
     */
    public interface OnAudioClickListener {
        void onAudioClick(ISDPMessage message);
    }

    private OnAudioClickListener mOnAudioClick;

    public ChatItemView_Audio(Context context, boolean isSend) {
        super(context, isSend);
    }

    @Override
    protected View createContentView(Context context) {
        TextView text = new TextView(context);
        text.setId(R.id.tv_chat_audio);
        text.setBackgroundResource(R.drawable.im_chat_bubble);
        text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // No message is bound yet, so neither the event nor the listener runs.
                if (mMessage == null) {
                    return;
                }
                // The event fires before the listener, and it fires even when no listener is set.
                AppFactory.instance().triggerEvent(v.getContext(), "event_ims_chat_start_play_audio", new MapScriptable());
                if (mOnAudioClick != null) {
                    mOnAudioClick.onAudioClick(mMessage);
                }
            }
        });
        return text;
    }

    public void setOnAudioClick(OnAudioClickListener onAudioClick) {
        mOnAudioClick = onAudioClick;
    }

    @Override
    protected void bindContent(ISDPMessage message) {
        // Without a transmit body the name argument is empty, so the string is formatted with an
        // empty name.
        TransmitBody body = MessageUtils.getTransmitBody(message);
        ((TextView) mContentView).setText(getContext().getString(R.string.im_chat_audio_message,
                body == null ? "" : body.getName()));
    }
}
