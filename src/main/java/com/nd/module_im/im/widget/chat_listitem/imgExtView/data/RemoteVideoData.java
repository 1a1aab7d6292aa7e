/*
 * Gallery video page for a video on the content service. When playback is requested, it uses a
 * local download if one exists and otherwise the remote URI.
 */
package com.nd.module_im.im.widget.chat_listitem.imgExtView.data;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.nd.sdp.android.common.ui.gallery.page.video.GalleryVideo;
import com.nd.sdp.android.common.ui.gallery.page.video.loader.IGalleryVideoLoader;

import java.io.File;

import rx.Observable;

/**
 * 图库中内容服务上的视频：已下载到本地时播放文件，否则播放下载地址
 */
public class RemoteVideoData extends GalleryVideo implements IMessageGalleryData {

    private final Uri mVideoUri;
    private final String mLocalMsgId;
    private final String mDownloadPath;

    /**
     * thumbnailUri is a field inherited from GalleryVideo. The other values are kept for
     * getPlayUri and getLocalMsgId.
     */
    private RemoteVideoData(Uri thumb, Uri video, String localMsgId, String downloadPath) {
        thumbnailUri = thumb;
        mVideoUri = video;
        mLocalMsgId = localMsgId;
        mDownloadPath = downloadPath;
    }

    /**
     * @param downloadPath 下载后的本地文件，可为 null
     */
    public static RemoteVideoData create(Uri thumb, Uri video, String localMsgId, String downloadPath, String md5) {
        // Only the thumbnail, video, message id and download path are handed to the constructor.
        return new RemoteVideoData(thumb, video, localMsgId, downloadPath);
    }

    @Override
    public Observable<Uri> getPlayUri(Context context, IGalleryVideoLoader.Callback callback) {
        // The file check runs when getPlayUri is called, not when the Observable is subscribed.
        // For example, with downloadPath set to a file that does not exist yet, the remote URI is
        // emitted, and a download that finishes later does not change that value.
        if (!TextUtils.isEmpty(mDownloadPath) && new File(mDownloadPath).exists()) {
            return Observable.just(Uri.fromFile(new File(mDownloadPath)));
        }
        // Reached when downloadPath is null or empty, or when the file is missing.
        return Observable.just(mVideoUri);
    }

    @Override
    public String getLocalMsgId() {
        return mLocalMsgId;
    }
}
