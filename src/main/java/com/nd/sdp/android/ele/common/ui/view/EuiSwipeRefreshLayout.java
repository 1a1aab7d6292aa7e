/*
 * A pull-to-refresh layout whose progress colour comes from a resource; the one-argument
 * constructor goes through the two-argument one so both set the colour.
 */
package com.nd.sdp.android.ele.common.ui.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.nd.sdp.android.common.res.R;

/**
 * e-learning 界面的下拉刷新，进度圈用主题色。
 */
public class EuiSwipeRefreshLayout extends SwipeRefreshLayout {

    public EuiSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public EuiSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(R.color.color14);
    }
}
