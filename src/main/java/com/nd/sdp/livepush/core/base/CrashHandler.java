/*
 * Singleton that init installs as the default uncaught-exception handler. On a crash it logs the
 * error and writes the stack trace to a file named by the current time. It then passes the crash
 * to the handler that was installed before it.
 */
package com.nd.sdp.livepush.core.base;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * 调试时记录未捕获的异常：写入应用目录 live_crash/ 下的日志文件，再交给原来的处理者
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler defaultHandler;
    private File crashDir;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // crashDir doubles as the installed flag. A second init returns early, so the handler
        // never records itself as its own predecessor, which would recurse forever.
        if (crashDir != null) {
            return;
        }
        // getDir creates the directory if needed. Android stores it under the app's private data
        // as app_live_crash.
        crashDir = context.getDir("live_crash", Context.MODE_PRIVATE);
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        ApkLogger.get().loges("CrashHandler", "uncaught in " + thread.getName(), throwable);
        try {
            // Files are named crash-<epoch millis>.log, so each crash at a different millisecond
            // gets its own file.
            PrintWriter writer = new PrintWriter(new FileWriter(new File(crashDir, "crash-" + System.currentTimeMillis() + ".log")));
            throwable.printStackTrace(writer);
            writer.close();
        } catch (IOException e) {
            // Only write failures are caught here, and the crash is still passed on below.
            ApkLogger.get().loges("CrashHandler", e);
        }
        if (defaultHandler != null) {
            // Passing the crash on keeps the earlier handler's behaviour.
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
