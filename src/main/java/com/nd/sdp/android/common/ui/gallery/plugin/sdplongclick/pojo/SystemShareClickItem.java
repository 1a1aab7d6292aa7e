package com.nd.sdp.android.common.ui.gallery.plugin.sdplongclick.pojo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.FileProvider;

import com.nd.sdp.android.common.ui.gallery.plugin.sdplongclick.R;

import java.io.File;

import rx.Observable;

/**
 * Shares the image's file through the system's share sheet.
 */
public class SystemShareClickItem implements ILongClickItem {

    @Override
    public Observable<Boolean> isAvailable(Context context, String uri, File file, Bitmap bitmap) {
        return Observable.just(file != null && file.exists());
    }

    @Override
    public void onClick(Context context, String uri, File file, Bitmap bitmap) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/*");
        // From Android 7 a file:// URI may not leave the app: the cached file goes out as a
        // content:// URI of the app's FileProvider, readable by the app the user picks.
        send.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, getLable(context));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    @Override
    public String getLable(Context context) {
        return context.getString(R.string.common_ui_gallery_share);
    }
}
