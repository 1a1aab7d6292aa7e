/*
 * Enum singleton that initializes the global ImageLoader with the default configuration from the
 * application context. It does nothing when the loader is already initialized, so init may be
 * called repeatedly.
 */
package com.nd.android.sdp.common.photoviewpager.iml;

import com.nd.smartcan.appfactory.AppFactory;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 看大图所用的图片加载器：未初始化时以默认设置初始化
 */
public enum ImageLoaderIniter {
    INSTANCE;

    public void init() {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(
                    AppFactory.instance().getApplicationContext()));
        }
    }
}
