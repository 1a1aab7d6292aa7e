/*
 * Base activity that adds a helper for setting a menu item's icon from the current skin.
 */
package com.nd.commonResource.activity;

import android.view.MenuItem;

import com.nd.sdp.android.common.res.CommonBaseCompatActivity;
import com.nd.sdp.android.common.res.utils.CommonSkinUtils;

/**
 * 社交类模块页面的基类。
 */
public class SocialBaseCompatActivity extends CommonBaseCompatActivity {

    /**
     * 用当前皮肤的图片 drawableRes 作菜单项图标。
     */
    protected void setMenuIconFromSkin(MenuItem item, int drawableRes) {
        // A null item, e.g. one missing from the menu, is ignored.
        if (item != null) {
            item.setIcon(CommonSkinUtils.getDrawable(this, drawableRes));
        }
    }
}
