/*
 * Small static helpers for yyyy-MM-dd formatting, next-day formatting, all-digit checks and
 * null-tolerant TextView text.
 */
package com.nd.module_birthdaywishes.sdk.utils;

import android.text.TextUtils;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与文本的小工具。
 */
public final class DateFormatUtils {

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    private DateFormatUtils() {
    }

    /**
     * @return date 的日期，如 2026-12-17
     */
    public static String formatDate(Date date) {
        // A new SimpleDateFormat is made per call because that class is not thread-safe; Locale.US
        // keeps the digits ASCII whatever the device language.
        return new SimpleDateFormat(DATE_PATTERN, Locale.US).format(date);
    }

    /**
     * @return date 次日的日期
     */
    public static String formatNextDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding one day rolls over months and years, so the last day of December becomes the
        // first of January of the next year, in the device's default time zone.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return formatDate(calendar.getTime());
    }

    /**
     * @return text 非空且全为数字
     */
    public static boolean isNumeric(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            // Character.isDigit accepts any Unicode decimal digit, so full-width digits also pass.
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 设置文本，null 显示为空。
     */
    public static void setText(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text == null ? "" : text);
        }
    }
}
