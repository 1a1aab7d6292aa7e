/*
 * Builds an item-log row in code as three stacked text views: item and amount, source user, and
 * time. setData fills only the item and time lines, and the source line is set separately through
 * setFromUserName. reset clears all three lines and hides the source line so the row can be
 * reused.
 */
package com.nd.android.backpacksystem.view;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.backpacksystem.sdk.bean.ItemLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 物品流水的一行：物品与数量、来源用户、时间。
 */
public class ItemLogListItemView extends LinearLayout {

    private final TextView mTvItem;
    private final TextView mTvFrom;
    private final TextView mTvTime;

    public ItemLogListItemView(Activity activity) {
        super(activity);
        setOrientation(VERTICAL);
        // Gives 12dp of side padding and half that at top and bottom, e.g. density 2 gives 24px
        // and 12px.
        int padding = (int) (activity.getResources().getDisplayMetrics().density * 12);
        setPadding(padding, padding / 2, padding, padding / 2);
        mTvItem = newText(activity, Color.rgb(33, 33, 33));
        mTvFrom = newText(activity, Color.rgb(30, 136, 229));
        mTvTime = newText(activity, Color.rgb(117, 117, 117));
    }

    private TextView newText(Activity activity, int color) {
        TextView textView = new TextView(activity);
        textView.setTextColor(color);
        addView(textView);
        return textView;
    }

    public void reset() {
        mTvItem.setText("");
        mTvFrom.setText("");
        mTvFrom.setVisibility(GONE);
        mTvTime.setText("");
    }

    public void setData(ItemLog itemLog) {
        // Positive amounts gain a plus sign, e.g. 3 gives "+3", while 0 and negative amounts print
        // as they are.
        String amount = itemLog.getAmount() > 0 ? "+" + itemLog.getAmount() : String.valueOf(itemLog.getAmount());
        mTvItem.setText(itemLog.getItem_name() + " " + amount);
        mTvTime.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(new Date(itemLog.getCreate_time())));
    }

    public void setFromUserName(String name) {
        mTvFrom.setText(name);
        // A null or empty name hides the line.
        mTvFrom.setVisibility(TextUtils.isEmpty(name) ? GONE : VISIBLE);
    }
}
