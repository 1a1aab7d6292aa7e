/*
 * Sets a menu item's icon to the drawable id that the system skin context maps the given resource
 * to. A null item is ignored.
 */
package com.nd.module_cloudalbum.ui.util;

import android.view.MenuItem;

import com.nd.android.skin.loader.PageContext;

/**
 * 按当前皮肤设置图标。
 */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    public static void setMenuIconFromSkin(MenuItem item, int drawableRes) {
        if (item != null) {
            item.setIcon(PageContext.getSystemSkinContext().convertResourceId(drawableRes));
        }
    }
}
