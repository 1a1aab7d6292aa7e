/*
 * Recursively deletes a directory's contents depth first, optionally removes the directory itself,
 * and reports whether every deletion succeeded.
 */
package com.nd.smartcan.commons.util.system.io;

import java.io.File;

/**
 * 文件操作。
 */
public final class FileHelper {

    private FileHelper() {
    }

    /**
     * 删除目录下的内容
     *
     * @param deleteSelf 是否也删除目录本身
     * @return 是否全部删除
     */
    public static boolean deleteDir(File dir, boolean deleteSelf) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        boolean ok = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // The &= operator does not short-circuit, so every child is tried even after one
                // has failed.
                ok &= child.isDirectory() ? deleteDir(child, true) : child.delete();
            }
        }
        return deleteSelf ? dir.delete() && ok : ok;
    }
}
