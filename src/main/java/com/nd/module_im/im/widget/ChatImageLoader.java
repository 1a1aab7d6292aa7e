/*
 * Returns the shared Universal Image Loader instance after initialising CsSelfImageLoader with the
 * application context, which is done again on every call.
 */
package com.nd.module_im.im.widget;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.selfimageloader.CsSelfImageLoader;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 聊天图片的加载器（内容服务地址经 ServerHostUtils 改指）
 */
public final class ChatImageLoader {

    private ChatImageLoader() {
    }

    public static ImageLoader getImageLoader() {
        CsSelfImageLoader.getInstance().init(AppFactory.instance().getApplicationContext());
        return ImageLoader.getInstance();
    }
}
