/*
 * Flags that choose which parts a microblog view shows and which actions it handles. Plain fields
 * with list-view defaults are read by the views built from it. createDetailConfig gives the
 * detail-page set.
 */
package com.nd.android.weiboui.widget.weibo;

/**
 * 一个微博视图显示哪些部分、响应哪些操作。
 */
public class ViewConfig {

    /** 用户信息视图的组件标识 */
    public String componentKey = "com.nd.social.weibo";
    public boolean isMicroblogDetail;
    public boolean isNeedFooterBar = true;
    /** 点底部栏时改为打开详情 */
    public boolean isBlockFooter;
    public boolean isShowBarrage;
    public boolean isShowGlancesNum;
    public boolean isShowReward = true;
    public boolean isShowLocation = true;
    public boolean isNeedHandlePraiseState = true;
    public boolean isNeedShowCircle = true;
    public boolean isNeedShowRightTopFlag = true;
    public boolean isNeedShowRightTopEyeFlag;
    public boolean isCanClickAvatar = true;
    public boolean isNeedLoadForwardBroadcast;
    /** 关闭发布时选择圈子 */
    public boolean forceCloseSelectCircle;

    /**
     * 详情页：显示浏览数，底部栏与右上角菜单由详情页自己提供。
     */
    public static ViewConfig createDetailConfig() {
        // Starts from the defaults and changes only four flags. Everything else, footer blocking
        // and reward included, stays as in a list.
        ViewConfig config = new ViewConfig();
        config.isMicroblogDetail = true;
        config.isNeedFooterBar = false;
        config.isShowGlancesNum = true;
        config.isNeedShowRightTopFlag = false;
        return config;
    }
}
