/*
 * An editable list of long-press menu entries. add and remove return the template so calls can
 * chain, and the Factory supplies fresh templates.
 */
package com.nd.module_im.viewInterface.chat.longClick;

import android.content.Context;

import com.nd.module_im.viewInterface.chat.item.MultiCheckCallback;

import java.util.List;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * 消息长按菜单的项目
 */
public interface IMessageLongClickMenuTemplate {

    interface Factory {
        IMessageLongClickMenuTemplate newTemplate();
    }

    /**
     * 一个菜单项
     */
    interface Menu {
        /**
         * @return 菜单项视图的 id
         */
        int getId();

        /**
         * String resource used as the entry's label.
         */
        int getNameRes();

        /**
         * @return 对这条消息是否显示
         */
        boolean isEnable(Context context, ISDPMessage message);

        /**
         * @param callback 多选的回调，不能多选时为 null
         */
        void onClick(Context context, ISDPMessage message, MultiCheckCallback callback);
    }

    List<Menu> getMenus();

    IMessageLongClickMenuTemplate add(Menu menu);

    /**
     * Removes entries matching the given menu id.
     */
    IMessageLongClickMenuTemplate remove(int menuId);
}
