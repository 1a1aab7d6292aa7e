/*
 * Offers two static helpers for weibo views. One returns the mood view proxy from the view
 * factory. The other builds a full weibo view from a props string and reports its natural height
 * in dip.
 */
package com.nd.android.weiboui.business;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.nd.android.weiboui.utils.weibo.WeiboUtil;
import com.nd.android.weiboui.widget.weibo.MicroblogViewFactory;
import com.nd.smartcan.commons.util.helper.Tools;

public class ControlParticleFunctionSupport {
    private static final String TAG = ControlParticleFunctionSupport.class.getSimpleName();


    public static MicroblogViewFactory.MicroblogMoodViewProxy getWeiboView(@NonNull Context context) {
        return MicroblogViewFactory.getMicroblogMoodView(context);
    }

    /**
     * 获取视图的高度 pixel to dip
     */
    public static int getHeightView(@NonNull Context context, String props) {
        // Returns 0 when props are empty or no view can be built. Measuring with UNSPECIFIED on
        // both axes gives the content's own size rather than one bounded by a parent.
        int height = 0;
        if (!TextUtils.isEmpty(props)) {
            View view = WeiboUtil.generateWeiboView(context, WeiboUtil.getMicroblogInfo(props), true);
            if (view != null) {
                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                view.measure(widthSpec, heightSpec);
                height = Tools.pxToDip(context, view.getMeasuredHeight());
            }
        }
        return height;
    }
}
