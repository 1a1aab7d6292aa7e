/*
 * Supplies a wheel view with labelled week entries held as HistoryTimeInfo items built by
 * DateUtils. Each constructor picks a different way of building that list: by year, by a start and
 * end time, or from an earliest time with a start flag. Item text and timestamps are read from the
 * list by index.
 */
package com.nd.android.weiboui.adapter.historyselect;

import android.content.Context;

import com.nd.android.weiboui.R;
import com.nd.android.weiboui.bean.HistoryTimeInfo;
import com.nd.android.weiboui.utils.common.DateUtils;
import com.nd.android.weiboui.utils.weibo.WeiboLogTool;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.social.wheelview.wheel.adapter.AbstractWheelTextAdapter;

import java.util.List;

public class MonthWeekAdapter extends AbstractWheelTextAdapter {
    private final String TAG = MonthWeekAdapter.class.getName();

    private List<HistoryTimeInfo> mTextTimeList;

    public MonthWeekAdapter(Context context, int yearnum) {
        super(context);
        mTextTimeList = DateUtils.getWeekArray(context, yearnum);

    }

    public MonthWeekAdapter(Context context, long startWeekTime, long endWeekTime) {
        super(context);
        WeiboLogTool.i(TAG, "endWeekTime的值为：" + endWeekTime);
        mTextTimeList = DateUtils.getWeekArray(context, startWeekTime, endWeekTime);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public MonthWeekAdapter(Context context, long earlistWeekTime, boolean isStart) {
        super(context);
        mTextTimeList = DateUtils.getWeekArray(context, earlistWeekTime, isStart);
    }

    @Override
    public CharSequence getItemText(int i) {
        return mTextTimeList.get(i).getText();
    }

    @Override
    public int getItemsCount() {

        return mTextTimeList.size();
    }

    /**
     * Builds the same month/week label the items carry and searches the list in order. No match
     * returns 0, the same result as a match on the first item, so callers cannot tell the two
     * apart.
     */
    public int getIndex(int month, int week) {
        int index = 0;
        String weekString = context.getString(R.string.weibo_format_month_week, month, week);
        for (HistoryTimeInfo info : mTextTimeList) {
            if (info.getText().equals(weekString)) {
                index = mTextTimeList.indexOf(info);
                break;
            }
        }
        return index;
    }

    /**
     * Gives the timestamp stored with item i, where i is the same index used for getItemText.
     */
    public long getTimestramp(int i) {
        return mTextTimeList.get(i).getTimestramp();
    }

}
