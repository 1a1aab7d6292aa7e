/*
 * A TextView that counts new chat messages. addCount raises the count and shows it, and any hidden
 * state resets the count to zero. checkVisibility shows the view only while the count is above
 * zero. The text itself is not cleared on reset; the next addCount overwrites it with "1".
 */
package com.torsavio.chatroom.impl.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.nd.sdp.imapp.fix.Hack;

/**
 * 聊天窗口新消息展示条
 */

public class HawkingLiveChatPopNewMessage extends TextView {

    private int mCount = 0;

    public HawkingLiveChatPopNewMessage(Context context) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public HawkingLiveChatPopNewMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HawkingLiveChatPopNewMessage(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisibility(final int visibility) {
        super.setVisibility(visibility);
        if (visibility != View.VISIBLE) {//不显示时，消息条置为0
            mCount = 0;
        }
    }

    public void addCount() {
        mCount++;
        // The count keeps rising past 99; only the text stops at "99+". For example, the 100th
        // call shows "99+" while getCount returns 100.
        if (mCount > 99) {//超过99以99+显示
            setText("99+");
        } else {
            setText(mCount + "");
        }
    }

    public int getCount() {
        return mCount;
    }

    public void checkVisibility() {
        // A count of 0 leads to GONE, which goes through the override above and sets the count to
        // 0 again.
        setVisibility(mCount > 0 ? View.VISIBLE : View.GONE);
    }
}
