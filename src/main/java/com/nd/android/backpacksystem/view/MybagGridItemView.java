/*
 * Builds a backpack grid cell in code: a frame holding a vertical, centred column with the icon
 * and three text lines. setItemData fills the cell from an Item and starts the icon download, and
 * setEmptyData blanks it. Both set the two backgrounds, so a recycled cell keeps nothing from its
 * last use.
 */
package com.nd.android.backpacksystem.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.backpacksystem.sdk.bean.Item;
import com.nd.smartcan.appfactory.utils.ServerHostUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 背包格子：图标、名称、数量与有效期；外框与内框各用一张背景。
 */
public class MybagGridItemView extends FrameLayout {

    private final LinearLayout mContent;
    private final ImageView mIvIcon;
    private final TextView mTvName;
    private final TextView mTvAmount;
    private final TextView mTvDate;

    public MybagGridItemView(Activity activity) {
        super(activity);
        // This 8dp value is the inner padding and, times 6, the icon's width and height, e.g.
        // density 3 gives 24px of padding and a 72px icon.
        int padding = (int) (activity.getResources().getDisplayMetrics().density * 8);
        mContent = new LinearLayout(activity);
        mContent.setOrientation(LinearLayout.VERTICAL);
        mContent.setGravity(Gravity.CENTER_HORIZONTAL);
        mContent.setPadding(padding, padding, padding, padding);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mIvIcon = new ImageView(activity);
        mContent.addView(mIvIcon, new LinearLayout.LayoutParams(padding * 6, padding * 6));
        mTvName = newText(activity, Color.rgb(33, 33, 33));
        mTvAmount = newText(activity, Color.rgb(229, 57, 53));
        mTvDate = newText(activity, Color.rgb(117, 117, 117));
    }

    private TextView newText(Activity activity, int color) {
        TextView textView = new TextView(activity);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        mContent.addView(textView);
        return textView;
    }

    /**
     * @param outerRes   外框背景
     * @param innerRes   内框背景
     * @param dateFormat 有效期的日期格式
     */
    public void setItemData(int outerRes, int innerRes, Item item, String dateFormat) {
        setBackgroundResource(outerRes);
        mContent.setBackgroundResource(innerRes);
        mTvName.setText(item.getName());
        mTvAmount.setText("x" + item.getAmount());
        // Only a positive expiry is formatted as a date; 0 or less leaves the line empty.
        if (item.getExpire_time() > 0) {
            mTvDate.setText(new SimpleDateFormat(dateFormat, Locale.getDefault()).format(new Date(item.getExpire_time())));
        } else {
            mTvDate.setText("");
        }
        // Cleared before loading, so a recycled cell never shows its previous icon while the new
        // one downloads or when the item has none.
        mIvIcon.setImageDrawable(null);
        if (item.getIcon() != null && item.getIcon().length() > 0) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            // Initialises the shared ImageLoader with a default configuration on first use, when
            // nothing else has initialised it.
            if (!imageLoader.isInited()) {
                imageLoader.init(ImageLoaderConfiguration.createDefault(getContext().getApplicationContext()));
            }
            // The icon value is turned into a full server url before loading.
            imageLoader.displayImage(ServerHostUtils.toServerUrl(item.getIcon()), mIvIcon);
        }
    }

    /**
     * 补齐整行的空格子：只有背景。
     */
    public void setEmptyData(int outerRes, int innerRes) {
        setBackgroundResource(outerRes);
        mContent.setBackgroundResource(innerRes);
        mIvIcon.setImageDrawable(null);
        mTvName.setText("");
        mTvAmount.setText("");
        mTvDate.setText("");
    }
}
