/*
 * Shows one picture full screen in a zoomable view, launched with either a Photo parcel or a local
 * file path and title. For a Photo, the normal-size image url is loaded and shown as a GIF only
 * when its disk-cache copy is already a GIF. The shared loading listener drives the progress
 * widget. When a Photo's image completes, the listener shows it again with no listener, this time
 * as a GIF if the now-cached file is one. A local path is prefixed with the file scheme and shown
 * as a GIF or a still image according to the path.
 */
package com.nd.module_cloudalbum.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.nd.android.sdp.im.common.lib.Utils;
import com.nd.module_cloudalbum.R;
import com.nd.module_cloudalbum.sdk.bean.Photo;
import com.nd.module_cloudalbum.ui.activity.abs.CloudalbumAnalyzeActivity;
import com.nd.module_cloudalbum.ui.util.CommonUtils;
import com.nd.module_cloudalbum.ui.util.ImageUtils;
import com.nd.sdp.android.common.res.widget.NdLoading;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

/**
 * 点击图片查看大图Activity
 */
public class CloudalbumBigPhotoActivity extends CloudalbumAnalyzeActivity {

    public static final String EXTRA_PHOTO         = "photo";
    public static final String EXTRA_PHOTO_URL   = "url";
    public static final String EXTRA_PHOTO_TITLE = "title";

    // UI references.
    private PhotoView mPhotoView;
    private Toolbar mToolbar;

    private String mTitle;
    private NdLoading mNdLoading;

    private Photo mPhoto;
    private String mUrl;

    /**
     * Opens the viewer for a local file; initData prefixes the file scheme, so the url passed here
     * should be a plain path.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, CloudalbumBigPhotoActivity.class);
        intent.putExtra(EXTRA_PHOTO_URL, url);
        intent.putExtra(EXTRA_PHOTO_TITLE, title);
        context.startActivity(intent);
    }

    /**
     * Opens the viewer for a Photo, whose image source is turned into its normal-size url in
     * initData.
     */
    public static void start(Context context, Photo photo) {
        Intent intent = new Intent(context, CloudalbumBigPhotoActivity.class);
        intent.putExtra(EXTRA_PHOTO, photo);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cloudalbum_activity_photo_detail);

        if (getIntent() == null) {
            finish();
            return;
        }

        mPhoto = getIntent().getParcelableExtra(EXTRA_PHOTO);
        mUrl   = getIntent().getStringExtra(EXTRA_PHOTO_URL);
        mTitle = getIntent().getStringExtra(EXTRA_PHOTO_TITLE);

        // Finishes only when photo, url and title are all missing, so a title alone is enough to
        // stay open.
        if (mPhoto == null && TextUtils.isEmpty(mUrl) && TextUtils.isEmpty(mTitle)) {
            finish();
            return;
        }

        initToolBar();
        initView();
        initData();
    }

    private void initData() {
            // load photo
            // gif image support
            if (mPhoto != null && mPhoto.getImage() != null) {
                String url = CommonUtils.getImageNormalUrl(mPhoto.getImage().getSrc());
                if (!TextUtils.isEmpty(url)) {
                    File cacheFile = DiskCacheUtils.findInCache(url, ImageLoader.getInstance().getDiskCache());
                    if (cacheFile != null && Utils.isGifFile(cacheFile.getAbsolutePath())) {
                        ImageUtils.displayGifImage(mPhotoView, url, mImgLoadingLintener);
                    } else {
                        ImageUtils.displayImage(mPhotoView, url, ImageUtils.mNoBgOptions, mImgLoadingLintener);
                    }
                }
            }
        // The GIF test runs on the bare path before the file scheme is added, and both branches
        // add the same prefix.
        if (!TextUtils.isEmpty(mUrl)) {
            if (Utils.isGifFile(mUrl)){
                mUrl = "file://" + mUrl;
                ImageUtils.displayGifImage(mPhotoView, mUrl, mImgLoadingLintener);
            }
            else {
                mUrl = "file://" + mUrl;
                ImageUtils.displayImage(mPhotoView, mUrl, ImageUtils.mNoBgOptions, mImgLoadingLintener);
            }
        }
    }

    private void initView() {
        mPhotoView = (PhotoView) findViewById(R.id.pv_photoview);
        mNdLoading = (NdLoading) findViewById(R.id.pv_ndLoading);
    }

    /**
     * 初始化Toolbar
     */
    private void initToolBar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home falls through to the default case, and every item is reported as handled
            // without reaching the superclass.
            case android.R.id.home:
                finish();
            default:
                break;
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private final ImageUtils.ImgLoadingListener mImgLoadingLintener = new ImageUtils.ImgLoadingListener() {
        @Override
        public void onLoadingStarted(String url, View view) {
            mNdLoading.startLoading();
        }

        @Override
        public void onLoadingFailed(String url, View view, FailReason failReason) {
            mNdLoading.finishLoading(false, null);
        }

        @Override
        public void onLoadingCancelled(String url, View view) {
            mNdLoading.finishLoading(false, null);
        }

        @Override
        public void onProgressUpdate(String url, View view, long current, long total) {
            // Progress is forwarded only when total is positive.
            if (total > 0) {
                mNdLoading.updateProgress(current, total);
            }
        }

        @Override
        public void onLoadingProgress(long current, long total) {
        }

        @Override
        public void onLoadingComplete(String url, View view, Bitmap loadedImage) {
            // The progress widget is finished the same way on completion, failure and
            // cancellation.
            mNdLoading.finishLoading(false, null);

            // all share the same imageview for the whole activity
            if(mPhoto != null && mPhoto.getImage() != null) {
                String src = CommonUtils.getImageNormalUrl(mPhoto.getImage().getSrc());
                if(!TextUtils.isEmpty(src)) {
                    File cacheFile = DiskCacheUtils.findInCache(src, ImageLoader.getInstance().getDiskCache());
                    if (cacheFile != null && Utils.isGifFile(cacheFile.getAbsolutePath())) {
                        // 动态图
                        ImageUtils.displayGifImage(mPhotoView, src, null);

                    } else {
                        // 静态图正常显示
                        ImageUtils.displayImage(mPhotoView, src, ImageUtils.mNoBgOptions, null);
                    }
                }
            }

        }
    };

}
