/*
 * Holds the bottom action bar of weibo items, loaded from app configuration into static state that
 * every caller shares. initWeiboBottomMenuItems rebuilds the item list and one flag per action,
 * and falls back to a fixed default set when the list ends up empty. The isNeed and isToShow
 * checks combine those flags with component settings, post permission and registered components.
 * getAllCountObjectType names the counters to fetch for the buttons that can show.
 */
package com.nd.android.weiboui.business;

import android.text.TextUtils;

import com.nd.android.weiboui.utils.SquareUtil;
import com.nd.android.weiboui.utils.weibo.WeiboUtil;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;
import com.nd.weibo.GlobalSetting;
import com.nd.weibo.WeiboComponent;

import java.util.ArrayList;
import java.util.List;

public enum BottomMenuManager {
    INSTANCE;

    // 底部按钮菜单
    private static List<String> sWeiboBottomMenuItems = new ArrayList<String>(); // 用于存储配置项的数据
    /**
     * True only while the fallback list is in use. isNeedForwardFunction and isToShowForwardItem
     * switch their rule on it.
     */
    private static boolean sIsDefaultBottomMenuItems = false; // 是否是加载默认的底部菜单数据

    private static boolean isShareBottomMenuConfig = false; // 针对微博分享功能的控制开关
    private static boolean isFavoriteBottomMenuConfig = false; // 针对微博收藏功能的控制开关
    private static boolean isPraiseBottomMenuConfig = false; // 针对支持按钮功能的控制开关
    private static boolean isUpStepBottomMenuConfig = false; // 针对踩功能的控制开关
    private static boolean isCommentBottomMenuConfig = false; // 针对评论功能的控制开关
    private static boolean isForwardBottomMenuConfig = false; // 针对转发功能的控制开关

    /**
     * Rebuilds the list from config. Flags and the default marker are reset first. In the else-if
     * chain, an item containing several keywords gets only the first matching flag.
     */
    public void initWeiboBottomMenuItems(IConfigBean configBean) {
        if (configBean != null) {
            sWeiboBottomMenuItems.clear();
            sIsDefaultBottomMenuItems = false;
            isShareBottomMenuConfig = false;
            isFavoriteBottomMenuConfig = false;
            isPraiseBottomMenuConfig = false;
            isUpStepBottomMenuConfig = false;
            isCommentBottomMenuConfig = false;
            isForwardBottomMenuConfig = false;

            final String ITEMGROUP = "weiboBottomMenuItemGroup";
            final String ITEMTAG = "weiboBottomMenuItem";

            int groupCount = configBean.getGroupItemCount(ITEMGROUP);
            for (int i = 0; i < groupCount; i++) {
                String item = configBean.getProperty(ITEMGROUP, i, ITEMTAG);
                if (!TextUtils.isEmpty(item)) {
                    // A repeated item is skipped before any flag test, so it cannot run the praise
                    // and tread check a second time.
                    if (!sWeiboBottomMenuItems.contains(item)) {
                        if (item.contains("share")) {
                            isShareBottomMenuConfig = true;
                        } else if (item.contains("favorite")) {
                            isFavoriteBottomMenuConfig = true;
                        } else if (item.contains("comment")) {
                            isCommentBottomMenuConfig = true;
                        } else if (item.contains("forward")) {
                            isForwardBottomMenuConfig = true;
                        } else if (item.contains("praise")) {
                            // Praise and top_tread exclude each other. Whichever comes first wins,
                            // and the later item is left out of the list entirely; for example
                            // [top_tread, praise, comment] keeps top_tread and comment.
                            if (isUpStepBottomMenuConfig) {
                                // isUpStep and isPraise can't be used togethter(tread and praise)
                                continue;
                            }

                            isPraiseBottomMenuConfig = true;
                        } else if (item.contains("top_tread")) {
                            if (isPraiseBottomMenuConfig) {
                                // isUpStep and isPraise can't be used togethter(tread and praise)
                                continue;
                            }

                            isUpStepBottomMenuConfig = true;
                        }

                        sWeiboBottomMenuItems.add(item);
                    }
                }
            }
        }

        // This also runs when the config is null, so an empty list still gets the defaults. A null
        // config with an already filled list keeps the old items.
        if (sWeiboBottomMenuItems.isEmpty()) {
            initBottomMenuByDefault();
        }
    }

    /**
     * Defaults are favorite, forward, comment, praise in that order. sIsDefaultBottomMenuItems is
     * set back to false only when a non-null config is loaded.
     */
    private void initBottomMenuByDefault() {
        sIsDefaultBottomMenuItems = true;

        // set favorite bottom menu button
        sWeiboBottomMenuItems.add("favorite");
        isFavoriteBottomMenuConfig = true;

        // set forward bottom menu button
        sWeiboBottomMenuItems.add("forward");
        isForwardBottomMenuConfig = true;

        // set comment bottom menu button
        sWeiboBottomMenuItems.add("comment");
        isCommentBottomMenuConfig = true;

        // set praise bottom menu button
        sWeiboBottomMenuItems.add("praise");
        isPraiseBottomMenuConfig = true;
    }

    public static List<String> getWeiboBottomMenuItems() {
        return sWeiboBottomMenuItems;
    }

    public static boolean isDefaultBottomMenuItems() {
        return sIsDefaultBottomMenuItems;
    }

    public static boolean isWeiboShareBottomMenuConfig() {
        return isShareBottomMenuConfig;
    }

    /**
     * @return false when no share web url is configured or the share button is hidden
     */
    public static boolean isNeedShareFunction() {
        // Needs both a non-empty share web url and the show-share switch.
        if (!TextUtils.isEmpty(WeiboComponent.PROPERTY_WEIBO_SHARE_WEBURL) &&
                WeiboComponent.sIsShowShareBtn) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isWeiboFavoriteBottomMenuConfig() {
        return isFavoriteBottomMenuConfig;
    }

    public static boolean isNeedFavoriteFunction() {
        // Inside a virtual organization favorites are off. Otherwise they depend on the collection
        // component being registered.
        if (GlobalSetting.isInVirtualOrg()) {
            // in vorg
            return false;
        } else {
            return SquareUtil.isCmpRegister("com.nd.social.collection");
        }
    }

    public static boolean isWeiboPraiseBottomMenuConfig() {
        return isPraiseBottomMenuConfig;
    }

    public static boolean isWeiboUpStepBottomMenuConfig() {
        return isUpStepBottomMenuConfig;
    }

    public static boolean isWeiboCommentBottomMenuConfig() {
        return isCommentBottomMenuConfig;
    }

    public static boolean isWeiboForwardBottomMenuConfig() {
        return isForwardBottomMenuConfig;
    }

    /**
     * Posting rights come first: the compose button must be shown and post permission held. After
     * that, with the default list the retweet function must not be hidden, and with a configured
     * list a forward item must exist. For example, permission held with a config that has no
     * forward item gives false.
     */
    public static boolean isNeedForwardFunction() {
        boolean isNeedForwardBottomMenuConfig = false; //针对转发功能的控制开关

        if (!WeiboComponent.PROPERTY_COMPOSE_WEIBO_BUTTON_HIDE && WeiboUtil.isHavePostWeiboPermission()) {
            isNeedForwardBottomMenuConfig = true;
        }

        if (isDefaultBottomMenuItems()) {
            if (isNeedForwardBottomMenuConfig && !WeiboComponent.PROPERTY_RETWEET_FUNCTION_HIDE) {
                isNeedForwardBottomMenuConfig = true;
            } else {
                isNeedForwardBottomMenuConfig = false;
            }
        } else {
            if (isNeedForwardBottomMenuConfig && isWeiboForwardBottomMenuConfig()) {
                isNeedForwardBottomMenuConfig = true;
            } else {
                isNeedForwardBottomMenuConfig = false;
            }
        }

        return isNeedForwardBottomMenuConfig;
    }

    /**
     * Unlike isNeedForwardFunction, this ignores the compose button and post permission and looks
     * only at the list source.
     */
    public static boolean isToShowForwardItem() {
        boolean isToShowForwardItem = false;
        if (isDefaultBottomMenuItems()) {
            isToShowForwardItem = !WeiboComponent.PROPERTY_RETWEET_FUNCTION_HIDE;
        } else {
            isToShowForwardItem = isWeiboForwardBottomMenuConfig();
        }
        return isToShowForwardItem;
    }

    /**
     * 获取所有计数的字段
     */
    public static List<String> getAllCountObjectType() {
        // comment and praise are added whatever the config says. A config with share but an empty
        // share url gives comment and praise, plus tread only if top_tread was configured.
        List<String> result = new ArrayList<String>();

        result.add("comment");
        result.add("praise");
        if (BottomMenuManager.isWeiboShareBottomMenuConfig() && (BottomMenuManager.isNeedShareFunction())) {
            result.add("share");
        }
        if (BottomMenuManager.isWeiboUpStepBottomMenuConfig()) {
            result.add("tread");
        }

        return result;
    }
}
