package com.nd.sdp.android.common.ui.gallery.plugin.sdplongclick.pojo;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import rx.Observable;

/**
 * An entry of the gallery's long-press menu, for the image at uri (its cached file and bitmap).
 */
public interface ILongClickItem {

    /**
     * @return whether the entry is offered for this image (run on an io thread)
     */
    Observable<Boolean> isAvailable(Context context, String uri, File file, Bitmap bitmap);

    void onClick(Context context, String uri, File file, Bitmap bitmap);

    String getLable(Context context);
}
