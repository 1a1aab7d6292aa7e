/*
 * Base for label rows that also show an icon. It swaps in the image row layout and, after
 * SimpleItem binds the label, looks up the ImageView with id ivImage for subclasses to fill.
 */
package com.nd.module_im.group.setting.item2;

import android.app.Activity;
import android.widget.ImageView;

import com.nd.module_im.R;
import com.nd.sdp.imapp.fix.Hack;

/**
 * 有图标的Item类型
 */
public abstract class ImageItem extends SimpleItem {
    protected ImageView imageView;

    public ImageItem(Activity activity) {
        super(activity);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.im_chat_group_setting_item_image;
    }


    @Override
    protected void bindViews() {
        super.bindViews();
        imageView = (ImageView) rootView.findViewById(R.id.ivImage);

    }
}
