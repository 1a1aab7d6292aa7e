/*
 * Contract for a picker whose wheels show text items: field, item list and selected index, plus
 * the result.
 */
package com.nd.sdp.android.common.ui.timepicker.view;

import com.nd.sdp.android.common.ui.timepicker.data.TimePickerResult;

import java.util.List;

public interface ILunarView {
    void onChanged(int field, List<String> itemList, int curItemIndex);

    public TimePickerResult getDateResult();
}
