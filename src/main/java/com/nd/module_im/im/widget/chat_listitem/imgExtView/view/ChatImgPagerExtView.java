/*
 * Overlay placed on the gallery: a white text button at the bottom end that opens the
 * conversation's image list activity.
 */
package com.nd.module_im.im.widget.chat_listitem.imgExtView.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nd.module_im.R;
import com.nd.module_im.im.activity.ChatImageListActivity;

/**
 * 图库上的“图片列表”按钮：打开会话的图片列表
 */
public class ChatImgPagerExtView extends FrameLayout {

    public ChatImgPagerExtView(final Activity activity, final String conversationId) {
        super(activity);
        TextView button = new TextView(activity);
        button.setId(R.id.tv_gallery_pic_list);
        button.setText(R.string.im_chat_image_list_title);
        // Opaque white in ARGB.
        button.setTextColor(0xffffffff);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity and conversation id are captured from the constructor arguments, so
                // each overlay always opens the list for the conversation it was built with.
                ChatImageListActivity.start(activity, conversationId, 0);
            }
        });
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }
}
