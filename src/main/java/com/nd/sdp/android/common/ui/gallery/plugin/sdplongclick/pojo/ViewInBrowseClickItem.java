package com.nd.sdp.android.common.ui.gallery.plugin.sdplongclick.pojo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.nd.sdp.android.common.ui.gallery.plugin.sdplongclick.R;

import java.io.File;

import rx.Observable;

/**
 * Opens a web image in the browser.
 */
public class ViewInBrowseClickItem implements ILongClickItem {

    @Override
    public Observable<Boolean> isAvailable(Context context, String uri, File file, Bitmap bitmap) {
        // The prefix test is case-sensitive. A null uri, a local path or a content uri hides the
        // entry.
        return Observable.just(uri != null && (uri.startsWith("http://") || uri.startsWith("https://")));
    }

    @Override
    public void onClick(Context context, String uri, File file, Bitmap bitmap) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // NEW_TASK lets the intent start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public String getLable(Context context) {
        return context.getString(R.string.common_ui_gallery_browser);
    }
}
