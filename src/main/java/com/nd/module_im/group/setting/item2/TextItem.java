/*
 * Base for rows with a label and a second text field. It uses the text row layout and, after
 * SimpleItem binds the label, looks up the TextView with id tvText for subclasses to fill.
 */
package com.nd.module_im.group.setting.item2;

import android.app.Activity;
import android.widget.TextView;

import com.nd.module_im.R;
import com.nd.sdp.imapp.fix.Hack;

/**
 * 文本消息Item
 */
public abstract class TextItem extends SimpleItem {
    protected TextView textView;

    public TextItem(Activity activity) {
        super(activity);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.im_chat_group_setting_item_text;
    }


    @Override
    protected void bindViews() {
        super.bindViews();
        textView = (TextView) rootView.findViewById(R.id.tvText);

    }
}
