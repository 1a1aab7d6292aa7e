/*
 * Maps a drawable id through the system skin context before setting it as the menu item's icon; a
 * null item is skipped.
 */
package com.nd.module_collections.ui.utils;

import android.view.MenuItem;

import com.nd.android.skin.loader.PageContext;

/**
 * 按当前皮肤设置菜单图标。
 */
public final class MenuIconUtils {

    private MenuIconUtils() {
    }

    public static void setIcon(MenuItem item, int drawableRes) {
        if (item != null) {
            item.setIcon(PageContext.getSystemSkinContext().convertResourceId(drawableRes));
        }
    }
}
