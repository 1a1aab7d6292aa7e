/*
 * Sets a view's top margin to the picker's top padding dimension so wheels and labels line up
 * below the same offset.
 */
package com.nd.sdp.android.common.ui.timepicker.util;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.nd.sdp.android.common.ui.timepicker.R;

public class TimePickerViewUtil {
	
	public static void setViewTopMargin(Context context, View view) {
		// Works only when the view's layout params are LinearLayout params, otherwise the cast
		// fails.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        lp.topMargin = (int) context.getResources().getDimension(R.dimen.nd_time_picker_top_padding);
        view.setLayoutParams(lp);
	}
}
