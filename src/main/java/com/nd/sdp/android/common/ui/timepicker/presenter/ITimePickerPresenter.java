package com.nd.sdp.android.common.ui.timepicker.presenter;

import java.util.Calendar;

public interface ITimePickerPresenter {

    /**
     * Builds every wheel, starting from the year wheel and working down.
     */
    void init();

    /**
     * 当field更新回调
     * @param field 当前滚动的Field,参见 {@link Calendar}
     * @param value 当前滚动的Field相对最小值的偏移
     */
    void onChanged(int field, int value);

    /**
     * 更新当前时间，刷新界面
     */
    void update(Calendar newCalendar);

    /**
     * 获得当前选择的Calendar
     * @return 当前选择的时间
     */
    Calendar getDateResult();
}
