package com.nd.module_cloudalbum.ui.activity.abs;

/**
 * 云相册各页面的基类。
 */
public abstract class CloudalbumAnalyzeActivity extends CloudalbumAbsActivity {
}
