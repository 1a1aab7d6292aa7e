/*
 * Base for rows with a label and a toggle, using the switch row layout. It registers itself as the
 * switch's checked-change listener so subclasses react in onCheckedChanged. Its empty onClick
 * means tapping the row outside the switch does nothing.
 */
package com.nd.module_im.group.setting.item2;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import com.nd.module_im.R;
import com.nd.module_im.common.widget.ExtendSwitchCompat;
import com.nd.sdp.imapp.fix.Hack;

/**
 * 开关Item
 */
public abstract class SwitchItem extends SimpleItem implements CompoundButton.OnCheckedChangeListener {
    protected ExtendSwitchCompat switchView;

    public SwitchItem(Activity activity) {
        super(activity);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.im_chat_group_setting_item_switch;
    }


    @Override
    protected void bindViews() {
        // SimpleItem binds the label first, then the switch is looked up in the same layout.
        super.bindViews();

        switchView = (ExtendSwitchCompat) rootView.findViewById(R.id.scSwitch);
        switchView.setOnCheckedChangeListener(this);
    }

    /**
     * 开关item不处理整个条目的点击事件
     */
    @Override
    public void onClick(View v) {
    }
}
