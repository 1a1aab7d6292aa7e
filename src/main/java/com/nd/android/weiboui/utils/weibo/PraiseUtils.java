/*
 * Maps a praise count to a hot level by counting how many configured thresholds it reaches. That
 * level shows or hides a hot badge, and a toast appears when praise crosses into a higher level.
 * When the hot-level display switch is off, every count maps to level 0, so no badge and no toast
 * appear.
 */
package com.nd.android.weiboui.utils.weibo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nd.android.weiboui.R;
import com.nd.android.weiboui.utils.common.ToastUtils;
import com.nd.weibo.WeiboComponent;

/**
 * 微博的热度：赞数到了配置的一、二、三级时，微博右上角显示热度标记；赞到新的一级时提示。
 */
public final class PraiseUtils {

    private PraiseUtils() {
    }

    /**
     * @return 热度级别（0 为未到一级）
     */
    private static int getHotLevel(int praiseCount) {
        int level = 0;
        if (WeiboComponent.PROPERTY_HOT_LEVEL_SHOW) {
            // Counts every threshold reached rather than stopping at the first miss, so threshold
            // order does not matter. For example, thresholds 10, 50 and 100 with 60 praises give
            // level 2.
            for (int threshold : WeiboComponent.PROPERTY_HOT_LEVELS) {
                if (praiseCount >= threshold) {
                    level++;
                }
            }
        }
        return level;
    }

    public static void showToastAfterPraise(Context context, int oldCount, int newCount) {
        int level = getHotLevel(newCount);
        // Only a rise in level toasts. Staying within a level, or falling after an unpraise, shows
        // nothing.
        if (level > getHotLevel(oldCount)) {
            ToastUtils.display(context, context.getString(R.string.weibo_format_hot_level, level));
        }
    }

    /**
     * @param container 微博的视图
     * @param icon      热度标记
     */
    public static void setTwBgAndIconByPraiseCount(int praiseCount, View container, ImageView icon) {
        int level = getHotLevel(praiseCount);
        if (level == 0) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageResource(R.drawable.weibo_icon_hot);
            // setImageLevel picks the image for this level from the hot drawable.
            icon.setImageLevel(level);
            icon.setVisibility(View.VISIBLE);
        }
    }
}
