/*
 * Component entry point for the microblog feature. On init it copies component properties into
 * public static fields read across the microblog screens, then builds the comment, square, bottom
 * and action menus from the component config. Login and logout events reload or clear
 * followed-user data, afterInit records whether a share component exists, and getPage maps three
 * page names to their activities. The static fields change only in onInit, so code reading them
 * earlier sees the declared defaults.
 */
package com.nd.weibo;

import android.content.Context;
import android.text.TextUtils;

import com.nd.android.weiboui.activity.MicroblogDetailActivity;
import com.nd.android.weiboui.activity.MicroblogHomePageActivity;
import com.nd.android.weiboui.activity.MicroblogSquareActivity;
import com.nd.android.weiboui.business.ActionMenuManager;
import com.nd.android.weiboui.business.BottomMenuManager;
import com.nd.android.weiboui.business.CommentMenuManager;
import com.nd.android.weiboui.business.FriendshipUserManager;
import com.nd.android.weiboui.business.SquareMenuManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

import utils.ListenerUtils.SocialLoginListenerUtils;

/**
 * 微博组件（com.nd.social.weibo）：读取组件配置，打开微博的页面。
 */
public class WeiboComponent extends ComponentBase {

    /**
     * Page names matched in getPage; the detail name is also the target of links stored with
     * favourites.
     */
    public static final String PAGE_DETAIL = "weiboDetailPage";
    public static final String PAGE_SQUARE_LIST = "weiboSquareList";
    public static final String PAGE_HOME = "weiboHomePage";

    /** 发布范围列表的地址，空时用默认地址 */
    public static String PROPERTY_CIRCLE_LIST_URL = "";
    /** 详情页隐藏右上角按钮 */
    public static boolean PROPERTY_DETAIL_RIGHT_BUTTON_HIDE = false;
    /** 隐藏发微博按钮 */
    public static boolean PROPERTY_COMPOSE_WEIBO_BUTTON_HIDE = false;
    /** 隐藏转发功能（默认底部菜单时） */
    public static boolean PROPERTY_RETWEET_FUNCTION_HIDE = false;
    /** 显示微博来源（设备） */
    public static boolean PROPERTY_SOURCE_SHOW = true;
    /** 广场的评论弹幕 */
    public static boolean PROPERTY_WEIBO_BARRAGE_ENABLE = true;
    /** 可以发隐私（部分隐藏）微博 */
    public static boolean PROPERTY_WEIBO_HIDE_VISIBLE_ENABLE = false;
    /**
     * Both stay 50 until onInit reads weibo_hide_visible_emoney_max_count and
     * weibo_hide_visible_flower_max_count.
     */
    public static int PROPERTY_WEIBO_HIDE_VISIBLE_EMONEY_MAX_COUNT = 50;
    public static int PROPERTY_WEIBO_HIDE_VISIBLE_FLOWER_MAX_COUNT = 50;
    /** 分享出去的网页地址模板，含 ${name}、${id}、${vorg}、${orgname} */
    public static String PROPERTY_WEIBO_SHARE_WEBURL = "";
    /** 公开范围的标题，空时用默认标题 */
    public static String PROPERTY_PUBLIC_MICROBLOG_TITLE = "";
    /** 发布时可以选择谁能看见 */
    public static boolean PROPERTY_WEIBO_FRIENDS_PRIVACY = true;
    /** 隐藏广场的消息入口（赞过我的） */
    public static boolean PROPERTY_WEIBO_MESSAGE_BOX_HIDE = false;
    /** 广场显示应用入口（页面配置服务中的广场页） */
    public static boolean PROPERTY_SQUARE_VIEW_SHOW = true;
    /** 按赞数显示微博的热度 */
    public static boolean PROPERTY_HOT_LEVEL_SHOW = false;
    /** 热度一、二、三级的赞数 */
    public static int[] PROPERTY_HOT_LEVELS = {20, 50, 90};
    /** 有分享组件时显示分享按钮 */
    public static boolean sIsShowShareBtn = false;

    @Override
    public void onInit() {
        // Each default passed here equals its field's initial value, so a missing property leaves
        // the field as declared.
        PROPERTY_CIRCLE_LIST_URL = getProperty("weibo_circle_list_url", "");
        PROPERTY_DETAIL_RIGHT_BUTTON_HIDE = getPropertyBool("detailRightButtonHide", false);
        PROPERTY_COMPOSE_WEIBO_BUTTON_HIDE = getPropertyBool("composeWeiboBtnHide", false);
        PROPERTY_RETWEET_FUNCTION_HIDE = getPropertyBool("retweetFunctionHide", false);
        PROPERTY_SOURCE_SHOW = getPropertyBool("sourceShow", true);
        PROPERTY_WEIBO_BARRAGE_ENABLE = getPropertyBool("weibo_barrage_enable", true);
        PROPERTY_WEIBO_HIDE_VISIBLE_ENABLE = getPropertyBool("weibo_hide_visible_enable", false);
        PROPERTY_WEIBO_HIDE_VISIBLE_EMONEY_MAX_COUNT = getPropertyInt("weibo_hide_visible_emoney_max_count", 50);
        PROPERTY_WEIBO_HIDE_VISIBLE_FLOWER_MAX_COUNT = getPropertyInt("weibo_hide_visible_flower_max_count", 50);
        PROPERTY_WEIBO_SHARE_WEBURL = getProperty("weibo_share_weburl", "");
        PROPERTY_PUBLIC_MICROBLOG_TITLE = getProperty("public_microblog_title", "");
        PROPERTY_WEIBO_FRIENDS_PRIVACY = getPropertyBool("weibo_friends_privacy", true);
        PROPERTY_WEIBO_MESSAGE_BOX_HIDE = getPropertyBool("weiboMessageBoxHide", false);
        PROPERTY_SQUARE_VIEW_SHOW = getPropertyBool("squareViewShow", true);
        PROPERTY_HOT_LEVEL_SHOW = getPropertyBool("microblog_hot_level_show", false);
        // A fresh array whose indexes 0 to 2 hold the like counts for levels one to three, 20, 50
        // and 90 by default.
        PROPERTY_HOT_LEVELS = new int[]{getPropertyInt("microblog_hot_level_one", 20),
                getPropertyInt("microblog_hot_level_two", 50), getPropertyInt("microblog_hot_level_three", 90)};
        // All four menu managers get the same component config bean, after the properties above
        // are set.
        CommentMenuManager.INSTANCE.initCommentMenuItems(getComponentConfigBean());
        SquareMenuManager.INSTANCE.initSquareMenuItems(getComponentConfigBean());
        BottomMenuManager.INSTANCE.initWeiboBottomMenuItems(getComponentConfigBean());
        ActionMenuManager.INSTANCE.initActionMenuItems(getComponentConfigBean());
    }

    /**
     * 登录后：通知游客打开的微博界面，取关注的人（隐私微博的关注解锁用）。
     */
    @Override
    public void loginEvent(MapScriptable param) {
        // The base handling runs first, then followed users are reloaded and login listeners are
        // told.
        super.loginEvent(param);
        FriendshipUserManager.Instance.loadData();
        SocialLoginListenerUtils.getInstance().notifyLogin();
    }

    @Override
    public void logOutEvent(MapScriptable param) {
        super.logOutEvent(param);
        // Only the in-memory followed-user cache is dropped on logout.
        FriendshipUserManager.Instance.clearMemoryCache();
    }

    @Override
    public void afterInit() {
        // Null from getComponent means no share component, so the share button stays hidden.
        sIsShowShareBtn = AppFactory.instance().getComponent("com.nd.social.socialShare") != null;
    }

    /**
     * weiboDetailPage?id=微博id：微博详情；weiboSquareList：广场（主页的发现页签）；
     * weiboHomePage[?uid=用户id]：用户的微博主页，没有 uid 时为当前用户的。
     */
    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        if (PAGE_DETAIL.equals(pageUri.getPageName())) {
            PageWrapper page = new PageWrapper(MicroblogDetailActivity.class.getName(), pageUri);
            // The id query value is URL-decoded and passed to the detail activity as tweet_id.
            page.setParam("tweet_id", pageUri.getParamHaveURLDecoder("id"));
            return page;
        }
        if (PAGE_SQUARE_LIST.equals(pageUri.getPageName())) {
            // The square page takes no parameters.
            return new PageWrapper(MicroblogSquareActivity.class.getName(), pageUri);
        }
        if (PAGE_HOME.equals(pageUri.getPageName())) {
            PageWrapper page = new PageWrapper(MicroblogHomePageActivity.class.getName(), pageUri);
            String uid = pageUri.getParamHaveURLDecoder("uid");
            // A missing or empty uid falls back to the current user's id, which is 0 when nobody
            // is logged in.
            page.setParam("uid", TextUtils.isEmpty(uid) ? String.valueOf(GlobalSetting.getUid()) : uid);
            return page;
        }
        // Any other page name gets null, so this component resolves no page for it.
        return null;
    }
}
