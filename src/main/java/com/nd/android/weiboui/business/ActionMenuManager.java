/*
 * Reads the "more" action menu of a weibo item from app configuration and turns it into the labels
 * of a popup menu. initActionMenuItems must run first to fill the shared static list and flags.
 * buildActionMenuList then walks that list for one weibo and adds collect or cancel-collect and
 * call-praise entries. It always ends with delete for the user's own weibo, or report for anyone
 * else's.
 */
package com.nd.android.weiboui.business;

import android.content.Context;
import android.text.TextUtils;

import com.nd.android.weiboui.R;
import com.nd.android.weiboui.bean.FavoriteInfo;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;
import com.nd.weibo.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

public enum ActionMenuManager {
    INSTANCE;

    // 微博更多按钮菜单
    private static List<String> mActionMenuItems = new ArrayList<String>(); // 用于存储配置项的数据

    /**
     * Only initActionMenuItems writes these flags, and it only ever sets them to true, so once a
     * matching item has been seen they stay true for later calls.
     */
    private static boolean isFavoriteBottomMenuConfig = false; // 针对微博收藏功能的控制开关
    private static boolean isCallPraiseBottomMenuConfig = false; // 针对喊好支持的控制开关

    /**
     * Keeps the config order and drops empty and repeated items. A null config leaves the previous
     * list as it is.
     */
    public void initActionMenuItems(IConfigBean configBean) {
        if (configBean != null) {
            mActionMenuItems.clear();

            final String ITEMGROUP = "weiboMoreActionMenuItemGroup";
            final String ITEMTAG = "weiboMoreActionMenuItem";

            int groupCount = configBean.getGroupItemCount(ITEMGROUP);
            for (int i = 0; i < groupCount; i++) {
                String item = configBean.getProperty(ITEMGROUP, i, ITEMTAG);
                if (!TextUtils.isEmpty(item)) {
                    if (!mActionMenuItems.contains(item)) {
                        if (item.contains("favorite")) {
                            isFavoriteBottomMenuConfig = true;
                        } else if (item.contains("callTop")) {
                            isCallPraiseBottomMenuConfig = true;
                        }

                        mActionMenuItems.add(item);
                    }
                }
            }
        }
    }

    public static List<String> getActionMenuItems() {
        return mActionMenuItems;
    }

    /**
     * Entries follow the config order; for example [callTop, favorite] on someone else's weibo
     * that is not yet collected gives call praise, collect, report. Only items equal to favorite
     * or callTop (ignoring case) add entries, and favorite also needs
     * isFavoriteBottomMenuConfig().
     */
    public static String[] buildActionMenuList(Context mContext, MicroblogInfoExt mMicroblogInfo) {
        boolean isMine = false;
        if (mMicroblogInfo.getUid() == GlobalSetting.getUid()) {
            isMine = true;
        }

        List<String> menulst = new ArrayList<String>();
        for (String item : mActionMenuItems) {
            if ("favorite".equalsIgnoreCase(item) && isFavoriteBottomMenuConfig()) {
                FavoriteInfo mFavoriteInfo = mMicroblogInfo.getFavoriteInfo();

                if (mFavoriteInfo.isFavorite()) { // 已经是收藏了，显示取消收藏
                    menulst.add(mContext.getString(R.string.weibo_cancel_collect));
                } else {
                    menulst.add(mContext.getString(R.string.weibo_collect));
                }
            } else if ("callTop".equalsIgnoreCase(item)) {
                menulst.add(mContext.getString(R.string.weibo_call_praise));
            }
        }

        if (isMine) {
            menulst.add(mContext.getString(R.string.weibo_delete_weibo));
        } else {
            menulst.add(mContext.getString(R.string.weibo_report_weibo));
        }

        String[] menu = new String[menulst.size()];
        menulst.toArray(menu);
        return menu;
    }

    /**
     * True only when a favorite item was configured and BottomMenuManager reports that the
     * collection component can be used.
     */
    public static boolean isFavoriteBottomMenuConfig() {
        return isFavoriteBottomMenuConfig && BottomMenuManager.isNeedFavoriteFunction();
    }

    public static boolean isCallPraiseBottomMenuConfig() {
        return isCallPraiseBottomMenuConfig;
    }
}
