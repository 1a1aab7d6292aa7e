/*
 * Contract for one footer item: the host takes its view and feeds it the microblog. The host may
 * also replace the item's click handling or give it a bridge back to the footer.
 */
package com.nd.android.weiboui.widget.weibo.footerView;

import android.view.View;

import com.nd.android.weiboui.bean.MicroblogInfoExt;

/**
 * 微博底部栏中的一项。
 */
public interface IFooterItemProxy {

    /**
     * The view the host places in the footer; a composite item may return a wrapper holding
     * several buttons.
     */
    View getFooterItemView();

    void setMicroblog(MicroblogInfoExt microblog);

    /**
     * @param listener 代替本项自己的点击处理，null 为不响应点击
     */
    void setOnClickListener(View.OnClickListener listener);

    void setCallback(CustomFooterView.Bridge callback);

    void setForceCloseSelectCircle(boolean forceCloseSelectCircle);
}
