/*
 * Places IM download files in an "im/download" directory under the app's internal files directory.
 */
package nd.sdp.android.im.core.im.imUtils;

import android.content.Context;

import java.io.File;

/**
 * IM 文件的本地位置
 */
public final class FilePathManager {

    private FilePathManager() {
    }

    /**
     * @param isTemp 是否为下载中的临时文件
     * @return 下载文件的位置（目录已建立）
     */
    public static File getDownloadFile(Context context, String name, boolean isTemp) {
        File dir = new File(context.getFilesDir(), "im/download");
        // When the directory cannot be created, files go directly into the files directory
        // instead.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            dir = context.getFilesDir();
        }
        // For example, "a.jpg" with isTemp set gives "a.jpg.tmp" in the same directory.
        return new File(dir, isTemp ? name + ".tmp" : name);
    }
}
