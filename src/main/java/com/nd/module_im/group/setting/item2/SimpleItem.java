/*
 * Base for rows with a text label. It uses the simple row layout, and bindViews looks up the
 * TextView given by getLabelId, which subclasses fill in setupContent.
 */
package com.nd.module_im.group.setting.item2;

import android.app.Activity;
import android.widget.TextView;

import com.nd.module_im.R;
import com.nd.sdp.imapp.fix.Hack;

/**
 * 简单Item基类
 * base class of simple item
 */
public abstract class SimpleItem extends SettingItem2 {
    protected TextView label;

    public SimpleItem(Activity activity) {
        super(activity);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.im_chat_group_setting_item_simple;
    }


    @Override
    protected void bindViews() {
        // Subclasses can point label at another TextView in their own layout by overriding
        // getLabelId.
        label = (TextView) rootView.findViewById(getLabelId());

    }

    /**
     * 标题文本控件ID
     * @return resource id
     */
    protected int getLabelId(){
        return R.id.tvLabel;
    }
}
