/*
 * File helpers: isGifFile checks a file's first three bytes for the GIF signature, and copyfile
 * copies one file with Commons IO, honouring an overwrite flag. Failures are logged or turned into
 * a false result rather than thrown to the caller.
 */
package com.nd.android.sdp.im.common.lib;

import android.text.TextUtils;
import android.util.Log;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * IM 公共库的文件工具
 */
public final class Utils {

    private static final String TAG = "Utils";

    private Utils() {
    }

    /**
     * @return 文件是否为 GIF（按文件头 "GIF"，不看扩展名）；路径为空、文件不存在或读取失败时为 false
     */
    public static boolean isGifFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            byte[] head = new byte[3];
            // read may return fewer than 3 bytes, e.g. for a 2-byte file, which counts as not GIF;
            // the check ignores case, so "gif" also passes.
            return in.read(head) == 3 && "GIF".equalsIgnoreCase(new String(head, "US-ASCII"));
        } catch (IOException e) {
            // Missing or unreadable files end up here, since FileNotFoundException is an
            // IOException.
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.w(TAG, "close " + path + ": " + e);
                }
            }
        }
    }

    /**
     * 复制文件，目标所在目录不存在时建立
     *
     * @param rewrite 目标已存在时是否覆盖；不覆盖时目标保持不变
     */
    public static void copyfile(File fromFile, File toFile, Boolean rewrite) {
        if (fromFile == null || !fromFile.isFile() || toFile == null) {
            return;
        }
        // rewrite is unboxed here, so it must be non-null whenever the target already exists.
        if (toFile.exists() && !rewrite) {
            return;
        }
        try {
            FileUtils.copyFile(fromFile, toFile);
        } catch (IOException e) {
            Log.w(TAG, "copy " + fromFile + " to " + toFile + " failed: " + e);
            // A failed copy may leave a partial file, so the target is deleted, even when the
            // failure came before it was written.
            FileUtils.deleteQuietly(toFile);
        }
    }
}
