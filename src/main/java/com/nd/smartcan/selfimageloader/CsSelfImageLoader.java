/*
 * Sets up the shared Universal Image Loader once, with a downloader that rewrites each network
 * image address through ServerHostUtils before fetching it. init is synchronized and does nothing
 * when the loader is already initialised, so repeated calls, or a call after another init
 * elsewhere, keep the existing configuration.
 */
package com.nd.smartcan.selfimageloader;

import android.content.Context;

import com.nd.smartcan.appfactory.utils.ServerHostUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;

/**
 * 内容服务图片的加载：初始化 Universal Image Loader（已初始化时不变），网络图片地址在下载时
 * 经 ServerHostUtils 改指设置的服务。
 */
public final class CsSelfImageLoader {

    private static final CsSelfImageLoader INSTANCE = new CsSelfImageLoader();

    private CsSelfImageLoader() {
    }

    public static CsSelfImageLoader getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (!ImageLoader.getInstance().isInited()) {
            // The application context is used so the process-wide loader holds no Activity.
            Context appContext = context.getApplicationContext();
            ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(appContext)
                    .imageDownloader(new BaseImageDownloader(appContext) {
                        @Override
                        protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                            // Only network fetches pass through here; other schemes go through the
                            // base downloader unchanged.
                            return super.getStreamFromNetwork(ServerHostUtils.toServerUrl(imageUri), extra);
                        }
                    }).build());
        }
    }
}
