/*
 * Checks ChineseCalendar conversions and the TimePickerDialog built by
 * Builder.withDateOfSonarLunar. day builds a midnight Calendar from a 1-based month, and lunar
 * renders that day as the joined texts of three getChinese calls. The dialog tests show the
 * dialog, switch it to the lunar tab, and move wheels found by id in the decor view, reading the
 * tv_date_above header after each change. The positive button must deliver exactly one
 * TimePickerResult. The last test puts min and max bounds on either side of the 2020 leap month.
 */
package com.nd.sdp.android.common.ui.timepicker;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.nd.sdp.android.common.ui.timepicker.builder.Builder;
import com.nd.sdp.android.common.ui.timepicker.data.ChineseCalendar;
import com.nd.sdp.android.common.ui.timepicker.data.TimePickerResult;
import com.nd.sdp.android.common.ui.timepicker.view.TimePickerDialog;
import com.nd.social.wheelview.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Gregorian/lunar date picker choosing a date, and the lunar conversion it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class TimePickerTest {

    /**
     * clear() resets every field, so the time stays at midnight and only the date differs between
     * calls. The month argument is 1-based: day(2020, 5, 23) sets Calendar month 4, which is May.
     */
    private static Calendar day(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    private static String lunar(int year, int month, int day) {
        ChineseCalendar calendar = new ChineseCalendar(day(year, month, day));
        // The three texts are joined in this order and compared as one string.
        return calendar.getChinese(801) + calendar.getChinese(802) + calendar.getChinese(803);
    }

    @Test
    public void convertsBetweenGregorianAndLunarDates() {
        // The first day of the 2020 lunar year falls on January 25.
        assertEquals("庚子年正月初一", lunar(2020, 1, 25));
        // 2020 has a leap month after the fourth, and May 23 is its first day.
        assertEquals("庚子年闰四月初一", lunar(2020, 5, 23));
        // The day before the new year belongs to the previous lunar year and is its thirtieth of
        // the last month.
        assertEquals("己亥年腊月三十", lunar(2020, 1, 24));
        assertEquals("癸卯年闰二月初一", lunar(2023, 3, 22));
        assertEquals("甲辰年正月初一", lunar(2024, 2, 10));
        assertEquals("庚辰年正月初一", lunar(2000, 2, 5));

        // lunar fields set one by one, in the picker's order, give the Gregorian date
        ChineseCalendar calendar = new ChineseCalendar(day(2021, 3, 1));
        calendar.set(803, 15);
        calendar.set(801, 2020);
        calendar.set(802, -4);
        // Worked check: the assertion above makes May 23 the first day of this leap month, and
        // June 6 is fourteen days later, which is its fifteenth.
        assertEquals(2020, calendar.get(Calendar.YEAR));
        assertEquals(Calendar.JUNE, calendar.get(Calendar.MONTH));
        assertEquals(6, calendar.get(Calendar.DAY_OF_MONTH));
        // Reading the field back returns the same negative value it was set to.
        assertEquals(-4, calendar.get(802));
    }

    @Test
    public void choosesALunarDateInTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The dialog opens on May 23 2020, the first day of the leap month.
        TimePickerDialog dialog = Builder.withDateOfSonarLunar()
                .setCurrentDate(day(2020, 5, 23))
                .buildDialog(activity);
        final List<TimePickerResult> results = new ArrayList<>();
        dialog.setOnResultListener(new OnResultListener() {
            @Override
            public void onResult(TimePickerResult... result) {
                for (TimePickerResult one : result) {
                    results.add(one);
                }
            }
        });
        dialog.show();
        // Runs posted work so the dialog's views are built before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        // Switches to the lunar picker; the header shows the lunar date and weekday.
        dialog.findViewById(R.id.rb_lunar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("庚子年闰四月初一 星期六", ((TextView) dialog.findViewById(R.id.tv_date_above)).getText().toString());
        // the lunar picker is the second of the two; its day wheel moves two days on
        List<WheelView> days = new ArrayList<>();
        collectDayWheels(dialog.getWindow().getDecorView(), days);
        // From 初一, moving two places gives 初三. The weekday follows: Saturday May 23 plus two days
        // is Monday May 25.
        days.get(1).setCurrentItem(days.get(1).getCurrentItem() + 2);
        assertEquals("庚子年闰四月初三 星期一", ((TextView) dialog.findViewById(R.id.tv_date_above)).getText().toString());

        // The result string holds the Gregorian date and the lunar text, separated by a slash, and
        // getSonarCalendar holds the Gregorian day.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(1, results.size());
        assertEquals("2020-05-25/庚子年闰四月初三", results.get(0).getResultString());
        assertEquals("2020-05-25", new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .format(results.get(0).getSonarCalendar().getTime()));
    }

    /**
     * A depth-first walk in child order that collects each day wheel and does not descend into a
     * wheel once it matches. Because of that order, index 1 is the later of the two pickers in the
     * tree.
     */
    private static void collectDayWheels(android.view.View view, List<WheelView> days) {
        if (view instanceof WheelView && view.getId() == R.id.wv_day_of_month) {
            days.add((WheelView) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectDayWheels(((android.view.ViewGroup) view).getChildAt(i), days);
            }
        }
    }

    @Test
    public void choosesLunarMonthsUpToAndFromALeapYearsBounds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the last day that can be chosen is in the leap fourth month of 2020
        TimePickerDialog dialog = Builder.withDateOfSonarLunar()
                .setMinCalendar(day(2019, 1, 1))
                .setMaxCalendar(day(2020, 6, 10))
                .setCurrentDate(day(2020, 5, 23))
                .buildDialog(activity);
        // The max bound of June 10 lies inside the leap month, so the leap month must stay
        // selectable as the current month.
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.rb_lunar).performClick();
        assertEquals("庚子年闰四月初一 星期六", ((TextView) dialog.findViewById(R.id.tv_date_above)).getText().toString());
        dialog.dismiss();

        // the first day that can be chosen is in the fifth month of 2020, after its leap month
        dialog = Builder.withDateOfSonarLunar()
                .setMinCalendar(day(2020, 7, 1))
                .setMaxCalendar(day(2021, 12, 31))
                .setCurrentDate(day(2020, 7, 1))
                .buildDialog(activity);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.rb_lunar).performClick();
        // July 1 2020 falls after the leap month, in the fifth month.
        assertEquals("庚子年五月十一 星期三", ((TextView) dialog.findViewById(R.id.tv_date_above)).getText().toString());
        List<WheelView> months = new ArrayList<>();
        collectWheels(dialog.getWindow().getDecorView(), R.id.wv_month_of_year, months);
        // Index 1 is the lunar picker's month wheel, found by the same tree order as the day
        // wheels. Moving it one place goes to the sixth month and keeps day 十一.
        months.get(1).setCurrentItem(months.get(1).getCurrentItem() + 1);
        assertEquals("庚子年六月十一 星期五", ((TextView) dialog.findViewById(R.id.tv_date_above)).getText().toString());
    }

    /**
     * The same walk as collectDayWheels, with the wheel id passed in.
     */
    private static void collectWheels(android.view.View view, int id, List<WheelView> wheels) {
        if (view instanceof WheelView && view.getId() == id) {
            wheels.add((WheelView) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectWheels(((android.view.ViewGroup) view).getChildAt(i), id, wheels);
            }
        }
    }
}
