/*
 * Base for rows drawn as a single button, using the button row layout. The button found through
 * getButtonId forwards its clicks to the item's onClick, just as the whole row does.
 */
package com.nd.module_im.group.setting.item2;

import android.app.Activity;
import android.widget.Button;

import com.nd.module_im.R;
import com.nd.sdp.imapp.fix.Hack;

/**
 * 按钮类Item
 */
public abstract class ButtonItem extends SettingItem2 {
    protected Button button;

    public ButtonItem(Activity activity) {
        super(activity);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.im_chat_group_setting_item_button;
    }


    @Override
    protected void bindViews() {
        // Runs from bindArgs after inflation. An override of getButtonId must return an id that
        // exists in this layout, or button is null and setting the listener throws.
        button = (Button) rootView.findViewById(getButtonId());
        button.setOnClickListener(this);
    }

    /**
     * get button resource id
     * @return resource id
     */
    protected int getButtonId(){
        return R.id.btnAction;
    }
}
