/*
 * Builds a view intent for an attachment and guesses its MIME type from the file extension.
 */
package com.nd.sdf.activityui.utils;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * 打开活动附件。
 */
public final class ActFileHelp {

    private ActFileHelp() {
    }

    /**
     * @param path 附件的地址或本地路径
     * @return 按扩展名找应用查看附件的 Intent
     */
    public static Intent openFile(String path) {
        // Strings containing :// are parsed as uris, and anything else is treated as a local file
        // path.
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new java.io.File(path));
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        String type = extension == null ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        return intent;
    }
}
