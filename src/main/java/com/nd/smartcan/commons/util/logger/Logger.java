/*
 * Static wrappers over android.util.Log that send every level through write; the Class overloads
 * use the class's simple name as the tag.
 */
package com.nd.smartcan.commons.util.logger;

import android.util.Log;

/**
 * 日志输出。
 */
public final class Logger {

    private Logger() {
    }

    public static void v(String tag, String msg) {
        write(Log.VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void d(Class<?> cls, String msg) {
        d(cls.getSimpleName(), msg);
    }

    public static void i(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    public static void w(Class<?> cls, String msg) {
        w(cls.getSimpleName(), msg);
    }

    public static void e(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    /**
     * @param level android.util.Log 的级别
     */
    public static void write(int level, String tag, String msg) {
        // String.valueOf turns a null message into the text "null", so a missing message is logged
        // as text rather than passed to Log.println as null.
        Log.println(level, tag, String.valueOf(msg));
    }
}
