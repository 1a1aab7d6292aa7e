/*
 * A long-press menu entry offered when the image's cached file exists. On click it copies that
 * file into the public pictures folder under a timestamped name, asks the media scanner to index
 * it, and reports the path or the failure in a toast.
 */
package com.nd.sdp.android.common.ui.gallery.plugin.sdplongclick.pojo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.nd.sdp.android.common.ui.gallery.plugin.sdplongclick.R;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

import rx.Observable;

/**
 * Saves the image's file into the pictures folder.
 */
public class SaveClickItem implements ILongClickItem {

    @Override
    public Observable<Boolean> isAvailable(Context context, String uri, File file, Bitmap bitmap) {
        return Observable.just(file != null && file.exists());
    }

    @Override
    public void onClick(Context context, String uri, File file, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The name is IMG_ followed by the current epoch milliseconds, with a fixed .jpg suffix
        // whatever the file's real format.
        File target = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            FileUtils.copyFile(file, target);
            // The broadcast makes the new file appear in gallery apps without waiting for a full
            // rescan.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
            Toast.makeText(context, context.getString(R.string.common_ui_gallery_saved, target.getPath()),
                    Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            // Copy errors are caught and shown as a toast, and no scan is requested in that case.
            Toast.makeText(context, R.string.common_ui_gallery_save_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public String getLable(Context context) {
        return context.getString(R.string.common_ui_gallery_save);
    }
}
