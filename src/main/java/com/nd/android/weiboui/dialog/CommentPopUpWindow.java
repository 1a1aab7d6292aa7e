/*
 * Shows a small drop-down with two comment sort choices and reports the tap to the detail screen's
 * callback. The current sort is marked by bolding its label. Each choice dismisses the window
 * before calling the callback.
 */
package com.nd.android.weiboui.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nd.android.weiboui.R;
import com.nd.android.weiboui.activity.MicroblogDetailActivity;
import com.nd.android.weiboui.constant.WeiboConstant;

/**
 * 评论排序的选择：按热度或按时间（按时间再选时正序与倒序互换）；当前的排序加粗。
 */
public class CommentPopUpWindow {

    private final PopupWindow mWindow;

    /**
     * @param sortType 当前排序：0 按热度，1 按时间
     * @param sequence 按时间的顺序（desc、asc）
     */
    public CommentPopUpWindow(Activity activity, int layoutId, int sortType, String sequence,
                              final MicroblogDetailActivity.PopWindowCallback callback) {
        View content = activity.getLayoutInflater().inflate(layoutId, null);
        // The last argument makes the window focusable; the background drawable set next, even
        // fully transparent, is what lets outside taps dismiss it on older Android versions.
        mWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mWindow.setBackgroundDrawable(new ColorDrawable(0));
        TextView byHot = (TextView) content.findViewById(R.id.tvSortByHot);
        TextView byTime = (TextView) content.findViewById(R.id.tvSortByTime);
        (sortType == WeiboConstant.COMMENT_SORT_BY_HOT ? byHot : byTime).getPaint().setFakeBoldText(true);
        byHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first so the menu is gone whatever the callback then does.
                mWindow.dismiss();
                callback.byHotSort();
            }
        });
        byTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
                callback.byTimeSort();
            }
        });
    }

    /**
     * 在 anchor 下方显示。
     */
    public void show(View anchor, int gravity, int offsetX) {
        // With END gravity the x offset is offsetX minus the anchor width, shifting the window
        // left, e.g. anchor width 200 and offsetX 50 give -150; any other gravity aligns it with
        // the anchor's left edge and ignores offsetX.
        mWindow.showAsDropDown(anchor, gravity == android.view.Gravity.END ? offsetX - anchor.getWidth() : 0, 0);
    }
}
