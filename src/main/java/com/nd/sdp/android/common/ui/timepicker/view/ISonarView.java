/*
 * Contract for a numeric-wheel picker: field, item range and selected index, plus the date result;
 * DateOfSonarView implements it.
 */
package com.nd.sdp.android.common.ui.timepicker.view;

import com.nd.sdp.android.common.ui.timepicker.data.TimePickerResult;

public interface ISonarView {
    void onChanged(int field, int minItem, int maxItem, int curItemIndex);

    public TimePickerResult getDateResult();
}
