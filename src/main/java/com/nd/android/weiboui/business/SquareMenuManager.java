/*
 * Loads the square's column list from configuration into a singleton, in the configured order. The
 * list is never empty after initSquareMenuItems runs, because it falls back to the public column.
 */
package com.nd.android.weiboui.business;

import android.text.TextUtils;

import com.nd.android.weiboui.constant.WeiboConstant;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 微博广场的栏目（配置 weibo_menu_list：public、my_follow、school_public、hot_weibo、handpick_weibo）。
 */
public enum SquareMenuManager {
    INSTANCE;

    private final List<String> mItems = new ArrayList<String>();

    public void initSquareMenuItems(IConfigBean configBean) {
        // Cleared first, so a repeated init replaces the old columns instead of appending to them.
        mItems.clear();
        if (configBean != null) {
            final String ITEMGROUP = "weibo_menu_list";
            final String ITEMTAG = "weibo_menu_list_item";
            int groupCount = configBean.getGroupItemCount(ITEMGROUP);
            for (int i = 0; i < groupCount; i++) {
                String item = configBean.getProperty(ITEMGROUP, i, ITEMTAG);
                // Blank and duplicate items are skipped; for example, hot_weibo, hot_weibo, public
                // becomes hot_weibo, public.
                if (!TextUtils.isEmpty(item) && !mItems.contains(item)) {
                    mItems.add(item);
                }
            }
        }
        // A null config, or one with no usable items, leaves exactly one column: PUBLIC.
        if (mItems.isEmpty()) {
            mItems.add(WeiboConstant.WEIBO_MENU_LIST.PUBLIC);
        }
    }

    /**
     * @return 配置的栏目，按配置顺序
     */
    public List<String> getSquareItemList() {
        // Returns the live list rather than a copy, so a caller that changes it changes what the
        // manager reports.
        return mItems;
    }

    /**
     * @return 有公开栏目时，选择范围的列表首项加上【公开】
     */
    public boolean shouldAddPublicWeiboHeader() {
        return mItems.contains(WeiboConstant.WEIBO_MENU_LIST.PUBLIC);
    }
}
