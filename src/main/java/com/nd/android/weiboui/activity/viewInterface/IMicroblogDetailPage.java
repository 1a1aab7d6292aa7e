package com.nd.android.weiboui.activity.viewInterface;

import com.nd.android.cmtirt.bean.counter.CmtIrtObjectCounter;

/**
 * 微博详情页。
 */
public interface IMicroblogDetailPage {

    /**
     * @param isFirstTime 进入页面时的第一次，只刷新底部栏
     */
    void refreshCounter(CmtIrtObjectCounter counter, boolean isFirstTime);
}
