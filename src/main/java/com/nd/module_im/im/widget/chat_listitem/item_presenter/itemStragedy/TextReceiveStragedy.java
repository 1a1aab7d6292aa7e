/*
 * Link color for received messages, given as a color resource id that the caller must resolve into
 * a color value.
 */
package com.nd.module_im.im.widget.chat_listitem.item_presenter.itemStragedy;

import android.content.Context;

import com.nd.module_im.R;

public class TextReceiveStragedy implements ITextStragedy {
    @Override
    public int getLinkColor(Context context) {
        return R.color.im_chat_link_receive;
    }
}
