package com.nd.android.sdp.common.photopicker.event;

import android.view.View;

/**
 * 点击网格中的一张图片
 */
public interface OnPhotoClickListener {

    /**
     * @param position   网格中的位置（有拍照格时含拍照格）
     * @param showCamera 是否有拍照格
     */
    void onClick(View v, int position, boolean showCamera);
}
