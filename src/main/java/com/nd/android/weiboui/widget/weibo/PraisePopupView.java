/*
 * Popup for repeat praising. It offers +1, +3 and +5 within the praises still allowed, plus a
 * cancel-all item when the user has already praised. Items are built fresh on each showWindow. A
 * tapped item dismisses the window and then calls the listener, if one is set.
 */
package com.nd.android.weiboui.widget.weibo;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nd.android.cmtirt.bean.counter.CmtIrtObjectCounter;
import com.nd.android.weiboui.R;

/**
 * 长按赞按钮弹出的多次赞：按剩余次数给出 +1、+3、+5，已赞过时可以取消全部的赞。
 */
public class PraisePopupView {

    /**
     * Offered amounts, in display order.
     */
    private static final int[] TIMES = {1, 3, 5};

    private final Context mContext;
    private PraisePopupListener mListener;

    public interface PraisePopupListener {
        void onPraiseEffectInvoke(int repeatTimes);

        void onPraiseCancelAll();
    }

    public PraisePopupView(Context context) {
        mContext = context;
    }

    public void setListener(PraisePopupListener listener) {
        mListener = listener;
    }

    public void showWindow(View anchor, CmtIrtObjectCounter counter) {
        LinearLayout content = new LinearLayout(mContext);
        content.setBackgroundColor(0xFFFFFFFF);
        final PopupWindow window = new PopupWindow(content, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // A background drawable, even a transparent one, lets the popup close on an outside tap.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Without a counter only +1 can be offered. Example: with 4 remaining, +1 and +3 are shown
        // and +5 is not.
        int remain = counter == null ? TIMES[0] : counter.getPraisedRemain();
        for (final int times : TIMES) {
            if (times <= remain) {
                addItem(content, window, "+" + times, new Runnable() {
                    @Override
                    public void run() {
                        mListener.onPraiseEffectInvoke(times);
                    }
                });
            }
        }
        if (counter != null && counter.getPraisedAlready() > 0) {
            addItem(content, window, mContext.getString(R.string.weibo_cancel), new Runnable() {
                @Override
                public void run() {
                    mListener.onPraiseCancelAll();
                }
            });
        }
        // If no amount fits and nothing can be cancelled, no popup is shown.
        if (content.getChildCount() > 0) {
            window.showAsDropDown(anchor);
        }
    }

    private void addItem(LinearLayout content, final PopupWindow window, String text, final Runnable action) {
        TextView item = new TextView(mContext);
        int padding = mContext.getResources().getDimensionPixelOffset(R.dimen.weibo_margin_large);
        item.setPadding(padding, padding, padding, padding);
        item.setText(text);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before running the action, so the window closes even when no listener
                // is set.
                window.dismiss();
                if (mListener != null) {
                    action.run();
                }
            }
        });
        content.addView(item);
    }
}
