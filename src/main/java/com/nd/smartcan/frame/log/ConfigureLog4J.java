/*
 * Packs the app's log directory into a timestamped zip under a directory the caller chooses, then
 * deletes the files in log/backup. add walks the tree recursively and stores each file under its
 * path relative to the log directory.
 */
package com.nd.smartcan.frame.log;

import com.nd.smartcan.frame.util.AppContextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 应用日志文件：日志在应用文件目录的 log 下，备份的日志在 log/backup 下。
 */
public final class ConfigureLog4J {

    private static final ConfigureLog4J INSTANCE = new ConfigureLog4J();

    private ConfigureLog4J() {
    }

    public static ConfigureLog4J getInstance() {
        return INSTANCE;
    }

    /**
     * 把日志打包为目录 dir 下的 log_时间.zip（备份的日志移入包中）
     */
    public void moveBackupLogs(String dir) throws IOException {
        File logDir = new File(AppContextUtils.getContext().getFilesDir(), "log");
        File target = new File(dir);
        // The mkdirs result is ignored; if the directory cannot be created, opening the zip stream
        // below throws an IOException.
        target.mkdirs();
        // Names follow log_yyyyMMddHHmmss.zip, so two calls within the same second write to the
        // same file name.
        String name = "log_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + ".zip";
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(target, name)));
        try {
            add(zip, logDir, "");
        } finally {
            // Closing in finally ends the archive even if adding a file fails; backups are deleted
            // only after zipping succeeds, because an exception skips the loop below.
            zip.close();
        }
        File[] backups = new File(logDir, "backup").listFiles();
        if (backups != null) {
            for (File file : backups) {
                // Deletes the entries directly inside backup; a subdirectory there is removed only
                // if it is empty.
                file.delete();
            }
        }
    }

    private static void add(ZipOutputStream zip, File dir, String prefix) throws IOException {
        File[] files = dir.listFiles();
        // listFiles returns null for a missing or unreadable directory, and then nothing is added.
        if (files == null) {
            return;
        }
        byte[] buffer = new byte[8192];
        for (File file : files) {
            if (file.isDirectory()) {
                // Subdirectories recurse with their name and a slash added to the prefix, for
                // example backup/old.log.
                add(zip, file, prefix + file.getName() + "/");
                continue;
            }
            zip.putNextEntry(new ZipEntry(prefix + file.getName()));
            InputStream in = new FileInputStream(file);
            try {
                int n;
                // Copies in 8 KB chunks until read returns -1.
                while ((n = in.read(buffer)) > 0) {
                    zip.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            zip.closeEntry();
        }
    }
}
