/*
 * Shows a list of Info items, one per page, in a ViewPager on black; tapping a page closes the
 * activity. The list comes from the Intent. The preview callback is read from the static
 * PhotoViewPagerManager.sOptions, which startView sets and this activity clears when it finishes.
 * Each page loads its image with Universal Image Loader and shows the caller's thumbnail drawable
 * until the full image arrives.
 */
package com.nd.android.sdp.common.photoviewpager;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nd.android.sdp.common.photoviewpager.pojo.Info;
import com.nd.smartcan.appfactory.utils.ServerHostUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 看大图：左右翻看，点击图片关闭。大图加载完成前显示打开它的界面上的小图。
 */
public class PhotoViewPagerActivity extends AppCompatActivity {

    static final String KEY_INFOS = "infos";

    private List<Info> mInfos;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null if the extra is missing; the adapter then reports zero pages.
        mInfos = (List<Info>) getIntent().getSerializableExtra(KEY_INFOS);
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(0xFF000000);
        pager.setAdapter(new InfoAdapter());
        setContentView(pager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared options only when the activity is really finishing, so a recreation
        // after a configuration change keeps the callback.
        if (isFinishing()) {
            PhotoViewPagerManager.sOptions = null;
        }
    }

    private class InfoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mInfos == null ? 0 : mInfos.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Info info = mInfos.get(position);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Read when each page is created, so pages built after sOptions is cleared get no
            // preview.
            PhotoViewOptions options = PhotoViewPagerManager.sOptions;
            ImageView preview = options == null || options.getCallback() == null ? null
                    : options.getCallback().getPreviewView(info.getUrl());
            DisplayImageOptions.Builder display = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true);
            // The thumbnail is used only if its view still holds a drawable.
            if (preview != null && preview.getDrawable() != null) {
                display.showImageOnLoading(preview.getDrawable());
            }
            // Falls back to the preview URL when the full URL is empty.
            String url = TextUtils.isEmpty(info.getUrl()) ? info.getPreviewUrl() : info.getUrl();
            // Passes the chosen address through ServerHostUtils.toServerUrl before loading. Images
            // are cached both in memory and on disk.
            ImageLoader.getInstance().displayImage(ServerHostUtils.toServerUrl(url), imageView, display.build());
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its ImageView itself.
            return view == object;
        }
    }
}
