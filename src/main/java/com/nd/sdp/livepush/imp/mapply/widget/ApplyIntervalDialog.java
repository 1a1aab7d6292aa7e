/*
 * Dialog that lists evenly spaced duration values in a NumberPicker and reports the one confirmed.
 * newInstance builds the value strings, and onCreate maps the picker's indices onto them.
 */
package com.nd.sdp.livepush.imp.mapply.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import com.nd.sdp.livepush.R;

/**
 * 选择时长（小时）的对话框：从 begin 到 end，每 interval 一档；确定时把选中的值（如 "1.5"）交给监听
 */
public class ApplyIntervalDialog extends Dialog implements View.OnClickListener {

    private final String[] values;
    private NumberPicker npInterval;
    private IClickListener listener;

    private ApplyIntervalDialog(Context context, String[] values) {
        super(context);
        this.values = values;
    }

    public static ApplyIntervalDialog newInstance(Context context, float begin, float end, float interval) {
        // Example: begin 0.5, end 3 and interval 0.5 give (2.5 / 0.5) + 1 = 6 values, "0.5"
        // through "3.0". The cast truncates, so an end that is not on a step is left out.
        int count = (int) ((end - begin) / interval) + 1;
        String[] values = new String[count];
        for (int i = 0; i < count; i++) {
            values[i] = String.valueOf(begin + i * interval);
        }
        return new ApplyIntervalDialog(context, values);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.sl_mapply_interval_title);
        setContentView(R.layout.sl_mapply_dialog_interval);
        npInterval = (NumberPicker) findViewById(R.id.np_interval);
        npInterval.setMinValue(0);
        // Picker indices 0..length-1 index straight into values, and those strings are shown in
        // place of the numbers.
        npInterval.setMaxValue(values.length - 1);
        npInterval.setDisplayedValues(values);
        // The wheel stops at the ends instead of wrapping from the last value back to the first.
        npInterval.setWrapSelectorWheel(false);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    public void setListener(IClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm && listener != null) {
            // Passes the displayed string, not a number.
            listener.onResult(values[npInterval.getValue()]);
        }
        // Both buttons close the dialog; cancel reports nothing.
        dismiss();
    }

    public interface IClickListener {
        void onResult(String result);
    }
}
