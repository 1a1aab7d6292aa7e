/*
 * One row of the group settings page: it supplies its view, takes arguments, can be enabled or
 * disabled, and is released when the page is destroyed.
 */
package com.nd.module_im.group.setting.item2;

import android.view.View;

import java.util.Map;

/**
 * 群设置页中的一行：设置页建立各行，交给参数，把视图依次加入列表
 */
public interface SettingItemHost {

    View getView();

    /**
     * @param extras 群 id（"gid"）、自己的角色（"group_member_role_info"）等
     */
    void bindArgs(Map<String, Object> extras);

    void setItemEnabled(boolean enabled);

    /**
     * 设置页销毁时释放
     */
    void release();
}
