/*
 * Starts PhotoViewPagerActivity with the Info list as a serializable extra and keeps the options
 * in the static sOptions, which the activity reads. Starting a second viewer replaces the options
 * of the first.
 */
package com.nd.android.sdp.common.photoviewpager;

import android.app.Activity;
import android.content.Intent;

import com.nd.android.sdp.common.photoviewpager.pojo.Info;

import java.util.ArrayList;

/**
 * 看大图的入口
 */
public final class PhotoViewPagerManager {

    /** 正在显示的大图界面的选项（回调不能放进 Intent） */
    static PhotoViewOptions sOptions;

    private PhotoViewPagerManager() {
    }

    /**
     * 打开大图界面，从第一张开始左右翻看
     */
    public static void startView(Activity activity, ArrayList<Info> infos, PhotoViewOptions options) {
        // Set before the activity starts, so its pages find the options from the first page on.
        sOptions = options;
        Intent intent = new Intent(activity, PhotoViewPagerActivity.class);
        intent.putExtra(PhotoViewPagerActivity.KEY_INFOS, infos);
        activity.startActivity(intent);
    }
}
