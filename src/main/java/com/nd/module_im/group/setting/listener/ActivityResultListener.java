package com.nd.module_im.group.setting.listener;

import android.content.Intent;

/**
 * Activity结果监听器接口
 */
public interface ActivityResultListener {
    /**
     *  Activity回调结果通知该方法
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
