/*
 * Sorts a file path into Video or Other, using the text after its last dot compared against a
 * fixed list of video extensions.
 */
package com.nd.android.sdp.module_file_explorer.helper;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 按文件扩展名判断文件类别（视频或其他）
 */
public final class FileCategoryHelper {

    public enum FileCategory {
        Video, Other
    }

    private static final List<String> VIDEOS = Arrays.asList("mp4", "3gp", "mov", "avi", "mkv", "wmv", "flv",
            "webm", "m4v", "mpg", "mpeg", "ts", "rm", "rmvb");

    private FileCategoryHelper() {
    }

    /**
     * @return 路径的扩展名（不分大小写）对应的类别，没有扩展名或不认识时为 Other
     */
    public static FileCategory getCategoryFromPath(String path) {
        if (TextUtils.isEmpty(path) || path.lastIndexOf('.') < 0) {
            return FileCategory.Other;
        }
        // Everything after the last dot counts. "clip.MP4" gives mp4 and so Video. "dir.v1/file"
        // gives "v1/file" and so Other. "name." gives an empty extension and so Other.
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        return VIDEOS.contains(extension) ? FileCategory.Video : FileCategory.Other;
    }
}
