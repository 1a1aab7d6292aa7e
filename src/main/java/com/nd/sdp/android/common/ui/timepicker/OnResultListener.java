/*
 * The callback through which a time picker hands back its selection as TimePickerResult values.
 */
package com.nd.sdp.android.common.ui.timepicker;

import com.nd.sdp.android.common.ui.timepicker.data.TimePickerResult;

/**
 * 选择结果回调；选择“不限”时没有参数
 */
public interface OnResultListener {
    void onResult(TimePickerResult... result);
}
