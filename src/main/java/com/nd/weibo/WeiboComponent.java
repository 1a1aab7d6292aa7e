package com.nd.weibo;

import android.content.Context;

import com.nd.android.weiboui.business.CommentMenuManager;
import com.nd.android.weiboui.business.SquareMenuManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

/**
 * 微博组件（com.nd.social.weibo）：读取组件配置，打开微博的页面。
 */
public class WeiboComponent extends ComponentBase {

    public static final String PAGE_DETAIL = "weiboDetailPage";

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
    public static int PROPERTY_WEIBO_HIDE_VISIBLE_EMONEY_MAX_COUNT = 50;
    public static int PROPERTY_WEIBO_HIDE_VISIBLE_FLOWER_MAX_COUNT = 50;
    /** 分享出去的网页地址模板，含 ${name}、${id}、${vorg}、${orgname} */
    public static String PROPERTY_WEIBO_SHARE_WEBURL = "";
    /** 有分享组件时显示分享按钮 */
    public static boolean sIsShowShareBtn = false;

    @Override
    public void onInit() {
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
        CommentMenuManager.INSTANCE.initCommentMenuItems(getComponentConfigBean());
        SquareMenuManager.INSTANCE.initSquareMenuItems(getComponentConfigBean());
    }

    @Override
    public void afterInit() {
        sIsShowShareBtn = AppFactory.instance().getComponent("com.nd.social.socialShare") != null;
    }

    /**
     * weiboDetailPage?id=微博id：微博详情。
     */
    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        if (PAGE_DETAIL.equals(pageUri.getPageName())) {
            PageWrapper page = new PageWrapper("com.nd.android.weiboui.activity.MicroblogDetailActivity", pageUri);
            page.setParam("tweet_id", pageUri.getParamHaveURLDecoder("id"));
            return page;
        }
        return null;
    }
}
