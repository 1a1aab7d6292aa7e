package com.nd.smartcan.frame.log;

import com.nd.smartcan.frame.util.AppContextUtils;

import java.io.File;

/**
 * 应用日志文件：备份的日志在应用文件目录的 log/backup 下。
 */
public final class ConfigureLog4J {

    private static final ConfigureLog4J INSTANCE = new ConfigureLog4J();

    private ConfigureLog4J() {
    }

    public static ConfigureLog4J getInstance() {
        return INSTANCE;
    }

    /**
     * 把备份的日志文件移到目录 dir
     */
    public void moveBackupLogs(String dir) {
        File backup = new File(AppContextUtils.getContext().getFilesDir(), "log/backup");
        File target = new File(dir);
        File[] files = backup.listFiles();
        if (files == null) {
            return;
        }
        target.mkdirs();
        for (File file : files) {
            file.renameTo(new File(target, file.getName()));
        }
    }
}
