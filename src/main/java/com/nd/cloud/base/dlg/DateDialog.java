/*
 * Wraps a DateView in a title-less dialog. The constructor stores the starting date, onCreate
 * inflates the layout and moves the wheels to that date, and the confirm click reads the wheels
 * back and passes year, zero-based month and day to the listener.
 */
package com.nd.cloud.base.dlg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.nd.cloud.base.R;
import com.nd.cloud.base.view.datetime.DateView;

import java.util.Calendar;
import java.util.Date;

/**
 * 选择日期的对话框：确定时把选中的日期交给监听。
 */
public class DateDialog extends Dialog implements View.OnClickListener {

    private final Date mDate;
    private final DateView.OnDateSelectListener mOnDateSelectListener;
    private DateView mDateView;

    /**
     * @param date 初始日期，null 为今天
     */
    public DateDialog(Context context, Date date, DateView.OnDateSelectListener l) {
        super(context);
        mDate = date;
        mOnDateSelectListener = l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.co_base_dlg_date);
        mDateView = (DateView) findViewById(R.id.dv_date);
        // With a null date nothing is set, so the wheels stay on the current date that DateView
        // sets in its constructor.
        if (mDate != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(mDate);
            mDateView.setDate(c);
        }
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.btn_confirm && mOnDateSelectListener != null) {
            // Calendar.MONTH is zero-based, so a date in March reaches the listener as month 2.
            // Cancel, or a null listener, skips the callback.
            Calendar c = mDateView.getDate();
            mOnDateSelectListener.onDateSelected(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }
    }
}
