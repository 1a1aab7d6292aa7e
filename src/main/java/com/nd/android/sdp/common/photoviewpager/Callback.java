package com.nd.android.sdp.common.photoviewpager;

import android.widget.ImageView;

/**
 * 看大图时与打开它的界面的联系
 */
public interface Callback {

    /**
     * @param url 图片地址
     * @return 界面上显示该图片的小图，大图加载完成前以它的图像占位；没有时为 null
     */
    ImageView getPreviewView(String url);
}
