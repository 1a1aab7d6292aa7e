/*
 * Forwards debug and error messages with their tag to Logger unchanged.
 */
package utils;

import com.nd.smartcan.commons.util.logger.Logger;

/**
 * 社交组件的日志。
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void d(String tag, String msg) {
        Logger.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Logger.e(tag, msg);
    }
}
