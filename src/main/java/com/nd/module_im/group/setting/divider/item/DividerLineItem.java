/*
 * Divider line between single group setting rows. Beyond calling the DividerItemBase constructor,
 * its only own behavior is returning the line divider layout resource from getLayoutId.
 */
package com.nd.module_im.group.setting.divider.item;

import android.content.Context;

import com.nd.module_im.R;
import com.nd.module_im.group.setting.divider.DividerItemBase;
import com.nd.sdp.imapp.fix.Hack;

/**
 * 普通用于分隔的分隔线
 */
public class DividerLineItem extends DividerItemBase {

    public DividerLineItem(Context context) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.im_chat_group_setting_divider_item;
    }
}
